package minimap;

import clojure.lang.AFunction;

import java.util.Properties;

/**
 * authenticate [server username token]: the session of login, signed in with SASL XOAUTH2 and an
 * OAuth2 access token.
 */
public final class core$authenticate extends AFunction {
	
	public Object invoke(Object server, Object username, Object token) {
		// A clone, so XOAUTH2 is asked for only by this session and not by later logins.
		Properties props = (Properties)System.getProperties().clone();
		props.setProperty("mail.gimaps.auth.mechanisms", "XOAUTH2");
		return core$login.connect(props, server, username, token);
	}
	
}
