// Stand-in for the host compiler.
package org.flasck.flas.compiler.jsgen.form;

import org.flasck.flas.parsedForm.NamedType;

public class JSOfClass implements JSExpr {
	private final NamedType type;

	public JSOfClass(NamedType type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return type.name().uniqueName();
	}
}
