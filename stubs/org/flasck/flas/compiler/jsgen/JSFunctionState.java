// Stand-in for the host compiler.
package org.flasck.flas.compiler.jsgen;

import java.util.HashMap;
import java.util.Map;

import org.flasck.flas.compiler.jsgen.form.JSExpr;
import org.flasck.flas.parsedForm.IntroduceVar;

public class JSFunctionState {
	private final Map<String, JSExpr> introductions = new HashMap<>();

	public void addIntroduction(IntroduceVar var, JSExpr expr) {
		introductions.put(var.var, expr);
	}

	public JSExpr introduction(String var) {
		return introductions.get(var);
	}
}
