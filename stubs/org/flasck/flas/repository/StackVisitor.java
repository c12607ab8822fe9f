// Stand-in for the host compiler.
package org.flasck.flas.repository;

import java.util.ArrayDeque;
import java.util.Deque;

import org.flasck.flas.commonBase.Expr;

public class StackVisitor implements NestedVisitor, RepositoryVisitor {
	private final Deque<RepositoryVisitor> stack = new ArrayDeque<>();

	@Override
	public void push(RepositoryVisitor v) {
		stack.push(v);
	}

	public RepositoryVisitor top() {
		return stack.peek();
	}

	@Override
	public void result(Object r) {
		stack.pop();
		if (top() instanceof ResultAware)
			((ResultAware) top()).result(r);
	}

	@Override
	public void visitExpr(Expr expr, int nargs) {
		top().visitExpr(expr, nargs);
	}

	@Override
	public void leaveExpr(Expr expr, int nargs) {
		top().leaveExpr(expr, nargs);
	}
}
