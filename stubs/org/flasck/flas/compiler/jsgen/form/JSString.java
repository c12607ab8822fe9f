// Stand-in for the host compiler.
package org.flasck.flas.compiler.jsgen.form;

public class JSString implements JSExpr {
	private final String text;

	public JSString(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return "\"" + text + "\"";
	}
}
