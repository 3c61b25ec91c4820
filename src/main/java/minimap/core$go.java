package minimap;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.ArrayList;

/**
 * go []: logs in with the minimap.server, minimap.login and minimap.password system properties,
 * searches with minimap.query as a Gmail query, and returns each message found merged with its
 * fetched body. Logs out also when a step fails.
 */
public final class core$go extends AFunction {
	
	public static final Var const__0 = RT.var("minimap.core", "login");
	public static final Var const__1 = RT.var("minimap.core", "search");
	public static final Var const__2 = RT.var("minimap.core", "fetch");
	public static final Var const__3 = RT.var("minimap.core", "logout");
	public static final Var const__4 = RT.var("clojure.core", "merge");
	public static final Keyword const__5 = RT.keyword(null, "gmail");
	
	public Object invoke() {
		// If login throws there is no session, so the finally below does not run.
		Object session = ((IFn)const__0.getRawRoot()).invoke(System.getProperty("minimap.server"), System.getProperty("minimap.login"), System.getProperty("minimap.password"));
		try {
			ArrayList<Object> msgs = new ArrayList<>();
			// A missing minimap.query gives :gmail nil, which search treats as no query, so every
			// message is returned. In merge, the fetched :text and :html win over any keys of the
			// same name.
			for (ISeq s = RT.seq(((IFn)const__1.getRawRoot()).invoke(session, RT.map(const__5, System.getProperty("minimap.query")))); s != null; s = s.next())
				msgs.add(((IFn)const__4.getRawRoot()).invoke(s.first(), ((IFn)const__2.getRawRoot()).invoke(session, s.first())));
			return PersistentList.create(msgs);
		} finally {
			((IFn)const__3.getRawRoot()).invoke(session);
		}
	}
	
}
