/*
 * Initializes the minimap.core Clojure namespace when the JVM first initializes this class,
 * defining six vars. Their metadata describes an IMAP session workflow: login or authenticate
 * return a session, search lists messages without bodies, fetch reads text parts of one message,
 * logout takes the session, and go takes no arguments. The static initializer runs __init0 to set
 * the constant fields, pushes namespace and loader bindings, runs load, and pops the bindings
 * afterward. Only metadata and root bindings are set here; the functions' behavior lives in the
 * classes that load instantiates.
 */
package minimap;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Holds the namespace's constants in public static fields so that load and __init0 share them; the
 * class has no instance state.
 */
public class core__init {
	
	/**
	 * Switches *ns* to minimap.core with in-ns before running the loading function, so that
	 * function and the transaction below run with this namespace current. Each of the six vars
	 * then gets its metadata first and a fresh function object as its root, so its :arglists and
	 * :doc are in place when the root is bound.
	 */
	public static void load() throws Exception {
		((IFn)const__0.getRawRoot()).invoke(const__1);
		new core$loading__4958__auto__().invoke();
		// const__1 is minimap.core, never clojure.core, so this transaction always runs, and any
		// ref changes it makes commit together.
		if(!const__1.equals(const__2))
		{
			LockingTransaction.runInTransaction(new core$fn__2608());
		}
		// login metadata holds :arglists ([server login password]) and a :doc saying the returned
		// session is mutable. authenticate below carries the same :doc but takes [server username
		// token].
		const__3.setMeta((IPersistentMap)const__12);
		const__3.bindRoot(new core$login());
		const__13.setMeta((IPersistentMap)const__16);
		const__13.bindRoot(new core$authenticate());
		// search's :doc says the query is a map that may hold a web-style search string under a
		// key, and that results carry headers but no body data.
		const__17.setMeta((IPersistentMap)const__20);
		const__17.bindRoot(new core$search());
		// fetch's :doc requires the msg map to contain at least :uid and :bodystructure, and says
		// it returns the first text/plain and text/html body parts.
		const__21.setMeta((IPersistentMap)const__24);
		const__21.bindRoot(new core$fetch());
		const__25.setMeta((IPersistentMap)const__28);
		const__25.bindRoot(new core$logout());
		// go's :arglists is a list holding one empty vector, ([]), so tools reading the metadata
		// show it as taking no arguments; logout above takes a single session.
		const__29.setMeta((IPersistentMap)const__32);
		const__29.bindRoot(new core$go());
	}
	
	public static Var const__0;
	public static AFn const__1;
	public static AFn const__2;
	public static Var const__3;
	/**
	 * Keyword, line and arglist constants mirror the map entries; load reads only the Var fields
	 * and the AFn symbols and maps.
	 */
	public static Keyword const__4;
	public static Keyword const__5;
	public static Object const__6;
	public static Keyword const__7;
	public static Object const__8;
	public static Keyword const__9;
	public static Object const__10;
	public static Keyword const__11;
	/**
	 * Each AFn map is the full metadata for one var, in the order login, authenticate, search,
	 * fetch, logout, go: const__12, 16, 20, 24, 28 and 32.
	 */
	public static AFn const__12;
	public static Var const__13;
	public static Object const__14;
	public static Object const__15;
	public static AFn const__16;
	public static Var const__17;
	public static Object const__18;
	public static Object const__19;
	public static AFn const__20;
	public static Var const__21;
	public static Object const__22;
	public static Object const__23;
	public static AFn const__24;
	public static Var const__25;
	public static Object const__26;
	public static Object const__27;
	public static AFn const__28;
	public static Var const__29;
	public static Object const__30;
	public static Object const__31;
	public static AFn const__32;

	/**
	 * Must run before load. Each RT.map call takes alternating keys and values; for example, the
	 * login map pairs :file with minimap/core.clj, :column with 1 and :line with 7, then adds
	 * :arglists and :doc. The logout and go maps stop after :arglists, so those vars carry no
	 * :doc.
	 */
	public static void __init0() {
		const__0 = RT.var("clojure.core", "in-ns");
		const__1 = Symbol.intern(null, "minimap.core");
		const__2 = Symbol.intern(null, "clojure.core");
		const__3 = RT.var("minimap.core", "login");
		const__4 = RT.keyword(null, "file");
		const__5 = RT.keyword(null, "column");
		const__6 = 1;
		const__7 = RT.keyword(null, "line");
		const__8 = 7;
		const__9 = RT.keyword(null, "arglists");
		const__10 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[]{Symbol.intern(null, "server"), Symbol.intern(null, "login"), Symbol.intern(null, "password")}) }));
		const__11 = RT.keyword(null, "doc");
		const__12 = (AFn)RT.map(RT.keyword(null, "file"), "minimap/core.clj", RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 7, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[]{Symbol.intern(null, "server"), Symbol.intern(null, "login"), Symbol.intern(null, "password")}) })), RT.keyword(null, "doc"), "Returns an imap session connected to the given account.\n  Session is mutable, since anyway imap is a super stateful protocol");
		const__13 = RT.var("minimap.core", "authenticate");
		const__14 = 14;
		const__15 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[]{Symbol.intern(null, "server"), Symbol.intern(null, "username"), Symbol.intern(null, "token")}) }));
		const__16 = (AFn)RT.map(RT.keyword(null, "file"), "minimap/core.clj", RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 14, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[]{Symbol.intern(null, "server"), Symbol.intern(null, "username"), Symbol.intern(null, "token")}) })), RT.keyword(null, "doc"), "Returns an imap session connected to the given account.\n  Session is mutable, since anyway imap is a super stateful protocol");
		const__17 = RT.var("minimap.core", "search");
		const__18 = 21;
		const__19 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[]{Symbol.intern(null, "session"), Symbol.intern(null, "query")}) }));
		const__20 = (AFn)RT.map(RT.keyword(null, "file"), "minimap/core.clj", RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 21, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[]{Symbol.intern(null, "session"), Symbol.intern(null, "query")}) })), RT.keyword(null, "doc"), "Returns a list of messages with their headers and basic information,\n  but no body data.\n  Right now query is a map that can contain a :gmail key with a gmail search\n  query that you would type in the web app, like 'label:Her'");
		const__21 = RT.var("minimap.core", "fetch");
		const__22 = 31;
		const__23 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[]{Symbol.intern(null, "session"), Symbol.intern(null, "msg")}) }));
		const__24 = (AFn)RT.map(RT.keyword(null, "file"), "minimap/core.clj", RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 31, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[]{Symbol.intern(null, "session"), Symbol.intern(null, "msg")}) })), RT.keyword(null, "doc"), "Fetches the first text/plain and text/html parts of the body of the msg.\n  The provided msg map must contain at least :uid and :bodystructure");
		const__25 = RT.var("minimap.core", "logout");
		const__26 = 48;
		const__27 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[]{Symbol.intern(null, "session")}) }));
		const__28 = (AFn)RT.map(RT.keyword(null, "file"), "minimap/core.clj", RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 48, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[]{Symbol.intern(null, "session")}) })));
		const__29 = RT.var("minimap.core", "go");
		const__30 = 52;
		const__31 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[]{}) }));
		const__32 = (AFn)RT.map(RT.keyword(null, "file"), "minimap/core.clj", RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 52, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[]{}) })));
	}
	
	static
	{
		try {
			__init0();
			// Pushes thread bindings of *ns* and the loader, using this class's own loader. in-ns
			// needs the *ns* binding to set!, so load cannot run before this.
			clojure.lang.Compiler.pushNSandLoader(Class.forName("minimap.core__init").getClassLoader());
			try {
				load();
			} finally {
				// Restores the caller's bindings whether load returns or throws.
				Var.popThreadBindings();
			}
		} catch (Throwable thrown) {
			// Lets the original failure escape the static initializer without a checked-exception
			// wrapper. The JVM then raises ExceptionInInitializerError for non-Error throwables,
			// and later uses of the class fail with NoClassDefFoundError.
			throw sneakyThrow(thrown);
		}
	}
	
	// Rethrows any throwable, checked or not, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
