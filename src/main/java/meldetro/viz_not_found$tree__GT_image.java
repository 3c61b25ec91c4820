package meldetro;

import clojure.lang.RestFn;

/**
 * tree->image [& args]: rhizome is not in the project's dependencies, so it only throws an error that says so.
 */
public final class viz_not_found$tree__GT_image extends RestFn {
	
	public Object doInvoke(Object args) {
		throw new UnsupportedOperationException("Rendering a tree to an image needs rhizome: add rhizome to your project's dependencies");
	}
	
	public int getRequiredArity() {
		// Required arity 0, so calls with no arguments or with several all land in doInvoke.
		return 0;
	}
	
}
