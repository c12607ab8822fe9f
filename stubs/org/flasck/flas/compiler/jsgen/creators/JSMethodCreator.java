// Stand-in for the host compiler.
package org.flasck.flas.compiler.jsgen.creators;

import java.util.ArrayList;
import java.util.List;

import org.flasck.flas.compiler.jsgen.form.JSExpr;

public class JSMethodCreator extends JSBlockCreator {
	private final String name;
	private final List<String> args = new ArrayList<>();
	private String returns = "";

	public JSMethodCreator(String name) {
		this.name = name;
	}

	public void argument(String type, String var) {
		args.add(var + " /* " + type + " */");
	}

	public void returnsType(String type) {
		returns = " /* " + type + " */";
	}

	public void returnVoid() {
		stmts.add("return;");
	}

	public void returnObject(JSExpr e) {
		stmts.add("return " + e + ";");
	}

	@Override
	public String toString() {
		return "\t" + name + "(" + String.join(", ", args) + ")" + returns + " {\n\t\t" + String.join("\n\t\t", stmts) + "\n\t}\n";
	}
}
