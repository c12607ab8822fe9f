// Stand-in for the host compiler.
package org.flasck.flas.compiler.jsgen.form;

public class JSLiteral implements JSExpr {
	private final String text;

	public JSLiteral(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
