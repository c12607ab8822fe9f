// Stand-in for the host compiler.
package org.flasck.flas.commonBase;

import java.util.List;

public class ApplyExpr extends Expr {
	public final Object fn;
	public final List<?> args;

	public ApplyExpr(Expr fn, List<?> args) {
		super(fn.location());
		this.fn = fn;
		this.args = args;
	}
}
