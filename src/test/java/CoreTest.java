/*
 * Starts the local TLS IMAP server of GmailStandIn once, points the gimaps provider at it, loads
 * minimap.core through the Clojure API and calls its vars as plain IFn objects. Results are
 * keyword maps, read through get. searchWithGmailQuery and fetchNestedAndPlainMessages log out in
 * finally, so a failed assertion still closes the connection.
 */
import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import jakarta.mail.AuthenticationFailedException;
import jakarta.mail.Folder;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

// minimap.core through Clojure, against the Gmail stand-in with the messages of stubs/mail
public class CoreTest {
	
	static final String USER = "me@example.com";
	static IFn login, authenticate, search, fetch, logout, go;
	
	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the listener take a free port. login builds its Session from system
		// properties, so this must be set before any test logs in.
		System.setProperty("mail.gimaps.port", "" + GmailStandIn.start(0, USER, "secret", "stubs/mail"));
		// These two properties make the gimaps provider accept the listener's certificate and skip
		// matching its name against localhost.
		System.setProperty("mail.gimaps.ssl.trust", "*");
		System.setProperty("mail.gimaps.ssl.checkserveridentity", "false");
		Clojure.var("clojure.core", "require").invoke(Clojure.read("minimap.core"));
		login = Clojure.var("minimap.core", "login");
		authenticate = Clojure.var("minimap.core", "authenticate");
		search = Clojure.var("minimap.core", "search");
		fetch = Clojure.var("minimap.core", "fetch");
		logout = Clojure.var("minimap.core", "logout");
		go = Clojure.var("minimap.core", "go");
	}
	
	/**
	 * Keyword.intern returns the keyword the maps use as keys, so a plain Map lookup by name
	 * works.
	 */
	static Object get(Object map, String key) {
		return ((Map<?, ?>)map).get(Keyword.intern(key));
	}
	
	static List<Object> subjects(Object msgs) {
		return ((List<?>)msgs).stream().map(m -> get(m, "subject")).collect(Collectors.toList());
	}
	
	@Test
	public void loginSearchFetchLogout() {
		Object session = login.invoke("localhost", USER, "secret");
		List<?> all = (List<?>)search.invoke(session, RT.map());
		// An empty map has no :gmail key, so search returns all three messages in the order they
		// were appended.
		assertEquals(List.of("Lunch on Friday", "Invoice 42", "Photos from the trip"), subjects(all));
		assertEquals("Ana <ana@example.com>", get(all.get(0), "from"));
		assertEquals(1L, get(all.get(0), "uid"));
		Object body = fetch.invoke(session, all.get(0));
		// The é comes through only if fetch undoes the part's transfer encoding and applies its
		// charset.
		assertEquals("See you at the café at noon.", get(body, "text"));
		assertEquals("<p>See you at the café at noon.</p>", get(body, "html"));
		logout.invoke(session);
		assertFalse(((Folder)session).getStore().isConnected());
		// The checked AuthenticationFailedException reaches the caller unwrapped, because connect
		// rethrows it with sneakyThrow.
		assertThrows(AuthenticationFailedException.class, () -> login.invoke("localhost", USER, "wrong"));
	}
	
	@Test
	public void authenticateWithToken() {
		Object session = authenticate.invoke("localhost", USER, "secret");
		assertTrue(((Folder)session).isOpen());
		logout.invoke(session);
		// refused by AUTHENTICATE XOAUTH2, not by LOGIN
		assertTrue(assertThrows(AuthenticationFailedException.class, () -> authenticate.invoke("localhost", USER, "wrong")).getMessage().startsWith("AUTHENTICATE"));
	}
	
	@Test
	public void searchWithGmailQuery() {
		Object session = login.invoke("localhost", USER, "secret");
		try {
			// The listener rewrites label:Her into a HEADER X-Gmail-Labels search, so only the two
			// messages with that label match.
			assertEquals(List.of("Lunch on Friday", "Photos from the trip"), subjects(search.invoke(session, RT.map(Keyword.intern("gmail"), "label:Her"))));
		} finally {
			logout.invoke(session);
		}
	}
	
	@Test
	public void fetchNestedAndPlainMessages() {
		Object session = login.invoke("localhost", USER, "secret");
		try {
			List<?> all = (List<?>)search.invoke(session, RT.map());
			Object nested = fetch.invoke(session, all.get(2));
			assertEquals("The photos are attached.", get(nested, "text"));
			assertEquals("<p>The photos are attached.</p>", get(nested, "html"));
			Object plain = fetch.invoke(session, all.get(1));
			assertEquals("Invoice 42 is due at the end of the month.", get(plain, "text"));
			// This message has no text/html part, so :html maps to nil.
			assertNull(get(plain, "html"));
		} finally {
			logout.invoke(session);
		}
	}
	
	@Test
	public void goPrintsTheFoundMessagesWithTheirBodies() {
		System.setProperty("minimap.server", "localhost");
		System.setProperty("minimap.login", USER);
		System.setProperty("minimap.password", "secret");
		System.setProperty("minimap.query", "label:Her");
		// No logout is needed here, because go closes its session in its own finally block.
		List<?> found = (List<?>)go.invoke();
		assertEquals(List.of("Lunch on Friday", "Photos from the trip"), subjects(found));
		assertEquals("See you at the café at noon.", get(found.get(0), "text"));
		// The :html of found.get(1) comes from fetch, which shows that go merged each body into
		// its search result.
		assertEquals("<p>The photos are attached.</p>", get(found.get(1), "html"));
	}
	
}
