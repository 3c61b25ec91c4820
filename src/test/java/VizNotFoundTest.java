/*
 * Loads meldetro.viz-not-found and calls each of its four functions with zero and then with two
 * arguments. Each function takes only rest arguments, so both calls reach doInvoke and throw
 * UnsupportedOperationException.
 */
import clojure.java.api.Clojure;
import clojure.lang.IFn;
import org.junit.Test;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class VizNotFoundTest {
	
	@Test
	public void everyFunctionSaysRhizomeIsMissing() {
		Clojure.var("clojure.core", "require").invoke(Clojure.read("meldetro.viz-not-found"));
		for (String name : new String[] {"view-tree", "tree->image", "view-image", "save-image"}) {
			IFn f = Clojure.var("meldetro.viz-not-found", name);
			assertTrue(assertThrows(UnsupportedOperationException.class, () -> f.invoke()).getMessage().contains("add rhizome to your project's dependencies"));
			// The second call checks that extra arguments leave the error unchanged.
			assertTrue(assertThrows(UnsupportedOperationException.class, () -> f.invoke(1, 2)).getMessage().contains("rhizome"));
		}
	}
	
}
