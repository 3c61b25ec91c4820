package minimap;

import clojure.lang.AFunction;
import clojure.lang.Util;
import jakarta.mail.Folder;

/**
 * logout [session]: closes the session's folder and its store.
 */
public final class core$logout extends AFunction {
	
	public Object invoke(Object session) {
		try {
			Folder folder = (Folder)session;
			// false means no expunge; the folder is closed before its store.
			folder.close(false);
			folder.getStore().close();
			return null;
		} catch (Exception e) {
			throw Util.sneakyThrow(e);
		}
	}
	
}
