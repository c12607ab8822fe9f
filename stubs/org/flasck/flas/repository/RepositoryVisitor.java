// Stand-in for the host compiler.
package org.flasck.flas.repository;

import org.flasck.flas.commonBase.Expr;

public interface RepositoryVisitor {
	default void visitExpr(Expr expr, int nargs) {
	}

	default void leaveExpr(Expr expr, int nargs) {
	}
}
