package meldetro;

import clojure.lang.RestFn;

/**
 * view-tree [& args]: rhizome is not in the project's dependencies, so it only throws an error that says so.
 */
public final class viz_not_found$view_tree extends RestFn {
	
	public Object doInvoke(Object args) {
		throw new UnsupportedOperationException("Viewing a tree needs rhizome: add rhizome to your project's dependencies");
	}
	
	public int getRequiredArity() {
		// Required arity 0: any number of arguments, none included, reaches doInvoke and throws.
		return 0;
	}
	
}
