/*
 * Initializes the meldetro.viz-not-found Clojure namespace when the JVM first initializes this
 * class. The static initializer fills the constant fields through __init0, pushes namespace and
 * class-loader thread bindings, then calls load. load switches into the namespace and attaches
 * metadata and a function object to each var. The constants must be set before load runs, since
 * load reads them, and the bindings are popped even if load fails. The namespace symbol's :doc
 * describes the namespace as a stub that gives a meaningful error when a library is missing from
 * the project's dependencies.
 */
package meldetro;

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
 * Loads the meldetro.viz-not-found namespace when this class is initialized and defines four
 * vars, each declared with the arglist [& args] so it accepts any number of arguments.
 */
public class viz_not_found__init {
	
	/**
	 * Calls clojure.core/in-ns with the namespace symbol first, so *ns* is this namespace while
	 * the loading function and the transaction run. Each var gets its metadata before its root is
	 * bound, so its :arglists are in place by the time the function becomes reachable through the
	 * var.
	 */
	public static void load() throws Exception {
		((IFn)const__0.getRawRoot()).invoke(const__1);
		new viz_not_found$loading__4958__auto__().invoke();
		// Symbol.equals compares only namespace and name, so the :doc metadata on const__1 does
		// not affect this test. The transaction runs for every namespace other than clojure.core,
		// and any refs it alters commit atomically.
		if(!const__1.equals(const__2))
		{
			LockingTransaction.runInTransaction(new viz_not_found$fn__1730());
		}
		const__3.setMeta((IPersistentMap)const__11);
		const__3.bindRoot(new viz_not_found$view_tree());
		const__12.setMeta((IPersistentMap)const__15);
		const__12.bindRoot(new viz_not_found$tree__GT_image());
		const__16.setMeta((IPersistentMap)const__19);
		const__16.bindRoot(new viz_not_found$view_image());
		const__20.setMeta((IPersistentMap)const__23);
		const__20.bindRoot(new viz_not_found$save_image());
	}
	
	public static Var const__0;
	/**
	 * Namespace symbol carrying the :doc string in its metadata; it is passed to in-ns and
	 * compared with const__2.
	 */
	public static AFn const__1;
	public static AFn const__2;
	public static Var const__3;
	/**
	 * Keyword, position and arglist constants set by __init0 alongside the prebuilt maps; load
	 * reads only the Var and AFn fields.
	 */
	public static Keyword const__4;
	public static Keyword const__5;
	public static Object const__6;
	public static Keyword const__7;
	public static Object const__8;
	public static Keyword const__9;
	public static Object const__10;
	public static AFn const__11;
	public static Var const__12;
	public static Object const__13;
	public static Object const__14;
	public static AFn const__15;
	public static Var const__16;
	public static Object const__17;
	public static Object const__18;
	public static AFn const__19;
	public static Var const__20;
	public static Object const__21;
	public static Object const__22;
	public static AFn const__23;

	/**
	 * Must run before load. It interns each var in meldetro.viz-not-found, creating it if absent,
	 * and builds the metadata maps with RT.map, whose arguments alternate key and value.
	 */
	public static void __init0() {
		const__0 = RT.var("clojure.core", "in-ns");
		const__1 = (AFn)Symbol.intern(null, "meldetro.viz-not-found").withMeta(RT.map(RT.keyword(null, "doc"), "This file is a stub, so that a meaningful error will be returned if rhizome is not in your project's dependencies"));
		const__2 = Symbol.intern(null, "clojure.core");
		const__3 = RT.var("meldetro.viz-not-found", "view-tree");
		const__4 = RT.keyword(null, "file");
		const__5 = RT.keyword(null, "column");
		const__6 = 1;
		const__7 = RT.keyword(null, "line");
		const__8 = 4;
		const__9 = RT.keyword(null, "arglists");
		const__10 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[]{Symbol.intern(null, "&"), Symbol.intern(null, "args")}) }));
		const__11 = (AFn)RT.map(RT.keyword(null, "file"), "meldetro/viz_not_found.clj", RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 4, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[]{Symbol.intern(null, "&"), Symbol.intern(null, "args")}) })));
		const__12 = RT.var("meldetro.viz-not-found", "tree->image");
		const__13 = 9;
		const__14 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[]{Symbol.intern(null, "&"), Symbol.intern(null, "args")}) }));
		const__15 = (AFn)RT.map(RT.keyword(null, "file"), "meldetro/viz_not_found.clj", RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 9, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[]{Symbol.intern(null, "&"), Symbol.intern(null, "args")}) })));
		const__16 = RT.var("meldetro.viz-not-found", "view-image");
		const__17 = 14;
		const__18 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[]{Symbol.intern(null, "&"), Symbol.intern(null, "args")}) }));
		const__19 = (AFn)RT.map(RT.keyword(null, "file"), "meldetro/viz_not_found.clj", RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 14, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[]{Symbol.intern(null, "&"), Symbol.intern(null, "args")}) })));
		const__20 = RT.var("meldetro.viz-not-found", "save-image");
		const__21 = 19;
		const__22 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[]{Symbol.intern(null, "&"), Symbol.intern(null, "args")}) }));
		const__23 = (AFn)RT.map(RT.keyword(null, "file"), "meldetro/viz_not_found.clj", RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 19, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[]{Symbol.intern(null, "&"), Symbol.intern(null, "args")}) })));
	}
	
	static
	{
		try {
			__init0();
			// pushNSandLoader pushes thread bindings for the current namespace and the loader,
			// taken from this class's own loader. in-ns changes *ns* with set!, which needs such a
			// thread binding, so load would fail without this step.
			clojure.lang.Compiler.pushNSandLoader(Class.forName("meldetro.viz_not_found__init").getClassLoader());
			try {
				load();
			} finally {
				// Pops the bindings pushed above whether load returns or throws, leaving the
				// caller's thread bindings as they were.
				Var.popThreadBindings();
			}
		} catch (Throwable thrown) {
			// A static initializer may not throw checked exceptions, so sneakyThrow rethrows the
			// original Throwable; the throw keyword only satisfies the compiler, since sneakyThrow
			// never returns. The JVM reports any non-Error as ExceptionInInitializerError.
			throw sneakyThrow(thrown);
		}
	}
	
	// Rethrows any throwable, checked or not, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
