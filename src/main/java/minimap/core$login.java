package minimap;

import clojure.lang.AFunction;
import clojure.lang.Util;
import jakarta.mail.Folder;
import jakarta.mail.Store;
import jakarta.mail.Session;

import java.util.Properties;

/**
 * login [server login password]: signs in with the password over TLS (gimaps) and returns the
 * account's [Gmail]/All Mail folder, open read-only. The mail.gimaps.* system properties apply.
 */
public final class core$login extends AFunction {
	
	public Object invoke(Object server, Object login, Object password) {
		// These are the live system properties, so mail.gimaps.port and the ssl settings a caller
		// sets take effect.
		return connect(System.getProperties(), server, login, password);
	}
	
	// Shared with authenticate, whose properties ask for XOAUTH2
	static Object connect(Properties props, Object server, Object login, Object secret) {
		try {
			Store store = Session.getInstance(props).getStore("gimaps");
			store.connect((String)server, (String)login, (String)secret);
			// All Mail holds every message, so a Gmail query searches the whole account
			Folder folder = store.getFolder("[Gmail]/All Mail");
			// Read-only: nothing in the folder is changed, flags included.
			folder.open(Folder.READ_ONLY);
			return folder;
		} catch (Exception e) {
			throw Util.sneakyThrow(e);
		}
	}
	
}
