// Stand-in for the host compiler.
package org.flasck.flas.compiler.jsgen;

import java.util.stream.Collectors;

import org.flasck.flas.commonBase.ApplyExpr;
import org.flasck.flas.commonBase.Expr;
import org.flasck.flas.commonBase.StringLiteral;
import org.flasck.flas.compiler.jsgen.creators.JSBlockCreator;
import org.flasck.flas.compiler.jsgen.form.JSExpr;
import org.flasck.flas.compiler.jsgen.form.JSLiteral;
import org.flasck.flas.compiler.jsgen.form.JSString;
import org.flasck.flas.parsedForm.UnresolvedVar;
import org.flasck.flas.repository.NestedVisitor;
import org.flasck.flas.repository.RepositoryVisitor;

public class ExprGeneratorJS implements RepositoryVisitor {
	private final JSFunctionState state;
	private final NestedVisitor sv;

	public ExprGeneratorJS(JSFunctionState state, NestedVisitor sv, JSBlockCreator block, boolean isExpectation) {
		this.state = state;
		this.sv = sv;
		sv.push(this);
	}

	@Override
	public void leaveExpr(Expr expr, int nargs) {
		sv.result(js(expr));
	}

	private JSExpr js(Object expr) {
		if (expr instanceof StringLiteral)
			return new JSString(((StringLiteral) expr).text);
		if (expr instanceof UnresolvedVar) {
			String var = ((UnresolvedVar) expr).var;
			JSExpr iv = state.introduction(var);
			return iv != null ? iv : new JSLiteral(var);
		}
		// In this stub any expression other than a string literal or unresolved variable is cast
		// to ApplyExpr, so other literals throw.
		ApplyExpr ae = (ApplyExpr) expr;
		return new JSLiteral(js(ae.fn) + "(" + ae.args.stream().map(a -> js(a).toString()).collect(Collectors.joining(", ")) + ")");
	}
}
