// Stand-in for the host compiler.
package org.flasck.flas.parser;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.flasck.flas.blockForm.InputPosition;
import org.flasck.flas.commonBase.ApplyExpr;
import org.flasck.flas.commonBase.Expr;
import org.flasck.flas.commonBase.StringLiteral;
import org.flasck.flas.errors.ErrorReporter;
import org.flasck.flas.parsedForm.UnresolvedVar;
import org.flasck.flas.tokenizers.StringToken;
import org.flasck.flas.tokenizers.Tokenizable;
import org.flasck.flas.tokenizers.ValidIdentifierToken;
import org.flasck.flas.tokenizers.VarNameToken;

public class TDAExpressionParser {
	private final ErrorReporter errors;
	private final Consumer<Expr> handler;

	public TDAExpressionParser(ErrorReporter errors, Consumer<Expr> handler) {
		this.errors = errors;
		this.handler = handler;
	}

	public void tryParsing(Tokenizable toks) {
		List<Expr> terms = new ArrayList<>();
		while (toks.hasMoreContent(errors)) {
			InputPosition loc = toks.realinfo();
			String s = StringToken.from(errors, toks);
			ValidIdentifierToken v = s == null ? VarNameToken.from(errors, toks) : null;
			if (s != null)
				terms.add(new StringLiteral(loc, s));
			else if (v != null)
				terms.add(new UnresolvedVar(loc, v.text));
			else {
				errors.message(toks, "syntax error");
				return;
			}
		}
		if (terms.size() == 1)
			handler.accept(terms.get(0));
		else if (!terms.isEmpty())
			handler.accept(new ApplyExpr(terms.get(0), terms.subList(1, terms.size())));
	}
}
