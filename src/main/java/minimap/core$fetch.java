package minimap;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import jakarta.mail.internet.MimeUtility;
import org.eclipse.angus.mail.imap.IMAPFolder;
import org.eclipse.angus.mail.imap.protocol.BODY;
import org.eclipse.angus.mail.imap.protocol.BODYSTRUCTURE;

/**
 * fetch [session msg]: {:text ... :html ...}, the first text/plain and text/html parts of the
 * message with the msg's :uid, decoded; nil for a part it lacks.
 */
public final class core$fetch extends AFunction {
	
	public static final Keyword const__0 = RT.keyword(null, "uid");
	public static final Keyword const__1 = RT.keyword(null, "bodystructure");
	public static final Keyword const__2 = RT.keyword(null, "text");
	public static final Keyword const__3 = RT.keyword(null, "html");
	
	public Object invoke(Object session, Object msg) {
		try {
			IMAPFolder folder = (IMAPFolder)session;
			// getMessageByUID gives null for a uid no longer in the folder, and that ends in a
			// NullPointerException.
			int msgno = folder.getMessageByUID(((Number)RT.get(msg, const__0)).longValue()).getMessageNumber();
			Object[] bodies = new Object[2];
			fetch(folder, msgno, (BODYSTRUCTURE)RT.get(msg, const__1), null, bodies);
			return RT.map(const__2, bodies[0], const__3, bodies[1]);
		} catch (Exception e) {
			throw Util.sneakyThrow(e);
		}
	}
	
	// Depth-first; a multipart's children are numbered 1, 2, ... under its own section, and the
	// body of a single-part message is section 1. Only the chosen sections are downloaded.
	static void fetch(IMAPFolder folder, int msgno, BODYSTRUCTURE part, String section, Object[] bodies) throws Exception {
		if (part.isMulti()) {
			for (int i = 0; i < part.bodies.length; i++)
				fetch(folder, msgno, part.bodies[i], (section == null ? "" : section + ".") + (i + 1), bodies);
			return;
		}
		// Slot 0 takes text/plain and slot 1 text/html; the first part found in depth order fills
		// a slot, and later ones are skipped.
		int i = !"text".equalsIgnoreCase(part.type) ? -1 : "plain".equalsIgnoreCase(part.subtype) ? 0 : "html".equalsIgnoreCase(part.subtype) ? 1 : -1;
		if (i < 0 || bodies[i] != null)
			return;
		String number = section == null ? "1" : section;
		// peekBody uses BODY.PEEK, so the \Seen flag is not set.
		BODY body = (BODY)folder.doCommand(p -> p.peekBody(msgno, number));
		String charset = part.cParams == null ? null : part.cParams.get("charset");
		// MIME defaults: 7bit transfer encoding and us-ascii charset when the part names none.
		byte[] bytes = MimeUtility.decode(body.getByteArrayInputStream(), part.encoding == null ? "7bit" : part.encoding).readAllBytes();
		bodies[i] = new String(bytes, MimeUtility.javaCharset(charset == null ? "us-ascii" : charset));
	}
	
}
