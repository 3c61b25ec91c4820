package minimap;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * What ns expands to under with-loading-context: refers clojure.core into the namespace while
 * Compiler/LOADER is bound to this class's loader.
 */
public final class core$loading__4958__auto__ extends AFunction {
	
	public static final Var const__0 = RT.var("clojure.core", "refer");
	public static final AFn const__1 = Symbol.intern(null, "clojure.core");
	
	public Object invoke() {
		Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
		try {
			return ((IFn)const__0.getRawRoot()).invoke(const__1);
		} finally {
			// Popping in finally keeps the push paired even when refer throws; an unpopped frame
			// would leave LOADER bound on this thread.
			Var.popThreadBindings();
		}
	}
	
}
