// Stand-in for the host compiler.
package org.flasck.flas.parsedForm.st;

import java.util.ArrayList;
import java.util.List;

public class SystemTestStage {
	public final List<Object> steps = new ArrayList<>();

	public void other(Object step) {
		steps.add(step);
	}
}
