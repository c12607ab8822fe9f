// Stand-in for the host compiler.
package org.flasck.flas.parsedForm;

import org.flasck.flas.blockForm.InputPosition;
import org.flasck.flas.commonBase.Expr;

public class UnresolvedVar extends Expr {
	public final String var;

	public UnresolvedVar(InputPosition location, String var) {
		super(location);
		this.var = var;
	}
}
