// Stand-in for the host compiler.
package org.flasck.flas.parsedForm;

import org.flasck.flas.blockForm.InputPosition;
import org.flasck.flas.parser.ut.TestStepNamer;

public class IntroduceVar {
	public final String var;

	public IntroduceVar(InputPosition location, TestStepNamer namer, String var, boolean vararg) {
		this.var = var;
	}
}
