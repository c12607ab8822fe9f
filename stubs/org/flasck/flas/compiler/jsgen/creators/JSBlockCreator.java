// Stand-in for the host compiler.
package org.flasck.flas.compiler.jsgen.creators;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.flasck.flas.compiler.jsgen.form.JSExpr;
import org.flasck.flas.compiler.jsgen.form.JSLiteral;
import org.flasck.flas.compiler.jsgen.form.JSString;

public class JSBlockCreator {
	protected final List<String> stmts = new ArrayList<>();

	public JSExpr module(JSExpr runner, String name, String javaName) {
		return new JSLiteral(runner + ".module(" + string(name) + ", " + string(javaName) + ")");
	}

	public void assertable(JSExpr on, String assertion, JSExpr... args) {
		stmts.add(on + ".assertable(" + string(assertion) + ", " + list(args) + ");");
	}

	public JSExpr introduceVar(String var) {
		stmts.add("const _" + var + " = new BoundVar(" + string(var) + ");");
		return new JSLiteral("_" + var);
	}

	public JSExpr string(String s) {
		return new JSString(s);
	}

	public JSExpr makeArray(JSExpr... items) {
		return new JSLiteral("[" + list(items) + "]");
	}

	private static String list(JSExpr[] items) {
		return Stream.of(items).map(String::valueOf).collect(Collectors.joining(", "));
	}
}
