/*
 * Builds message maps from two kinds of server calls. One batched FETCH gets the envelope and UID
 * of every found message, then one BODYSTRUCTURE command runs for each message. The document's
 * fetch later uses the :uid and :bodystructure values to download only the text parts it picks.
 */
package minimap;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Util;
import jakarta.mail.FetchProfile;
import jakarta.mail.Message;
import jakarta.mail.UIDFolder;
import jakarta.mail.internet.InternetAddress;
import org.eclipse.angus.mail.gimap.GmailRawSearchTerm;
import org.eclipse.angus.mail.imap.IMAPFolder;

import java.util.ArrayList;

/**
 * search [session query]: the messages that the :gmail query of the map finds (X-GM-RAW), or all
 * of them without one, each a map of its uid, headers and body structure, with no body data.
 */
public final class core$search extends AFunction {
	
	public static final Keyword const__0 = RT.keyword(null, "gmail");
	public static final Keyword const__1 = RT.keyword(null, "uid");
	public static final Keyword const__2 = RT.keyword(null, "subject");
	public static final Keyword const__3 = RT.keyword(null, "from");
	public static final Keyword const__4 = RT.keyword(null, "to");
	public static final Keyword const__5 = RT.keyword(null, "date");
	public static final Keyword const__6 = RT.keyword(null, "bodystructure");
	
	public Object invoke(Object session, Object query) {
		try {
			IMAPFolder folder = (IMAPFolder)session;
			// A nil query map and a map without :gmail both give nil here, so the search falls
			// back to every message in the folder.
			Object gmail = RT.get(query, const__0);
			Message[] found = gmail == null ? folder.getMessages() : folder.search(new GmailRawSearchTerm((String)gmail));
			FetchProfile profile = new FetchProfile();
			profile.add(FetchProfile.Item.ENVELOPE);
			profile.add(UIDFolder.FetchProfileItem.UID);
			// Prefetching lets getSubject, getFrom, getSentDate and getUID below read cached data
			// instead of making one round trip each.
			folder.fetch(found, profile);
			ArrayList<Object> msgs = new ArrayList<>();
			for (Message m : found) {
				// The raw BODYSTRUCTURE kept in the map is the tree that fetch walks to pick
				// section numbers.
				Object bodystructure = folder.doCommand(p -> p.fetchBodyStructure(m.getMessageNumber()));
				msgs.add(RT.map(const__1, folder.getUID(m), const__2, m.getSubject(), const__3, InternetAddress.toString(m.getFrom()), const__4, InternetAddress.toString(m.getRecipients(Message.RecipientType.TO)), const__5, m.getSentDate(), const__6, bodystructure));
			}
			return PersistentList.create(msgs);
		} catch (Exception e) {
			// sneakyThrow rethrows checked mail exceptions as they are, without wrapping and
			// without declaring them.
			throw Util.sneakyThrow(e);
		}
	}
	
}
