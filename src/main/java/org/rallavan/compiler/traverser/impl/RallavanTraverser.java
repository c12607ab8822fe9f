/*
 * Dispatches on runtime class. visitEntry hands only SecondaryDefn entries to the processor, and
 * visitStep handles the seven step classes, so any other entry or object gets no call and no
 * error. The traverser keeps no state beyond its visitor and processor, so one instance can be
 * applied to each entry or step of a list in turn.
 */
package org.rallavan.compiler.traverser.impl;

import org.flasck.flas.commonBase.Expr;
import org.flasck.flas.repository.RepositoryEntry;
import org.flasck.flas.repository.RepositoryVisitor;
import org.rallavan.compiler.parsing.impl.RallavanBindPersonaStep;
import org.rallavan.compiler.parsing.impl.RallavanBindStep;
import org.rallavan.compiler.parsing.impl.RallavanDataStep;
import org.rallavan.compiler.parsing.impl.RallavanDumpStep;
import org.rallavan.compiler.parsing.impl.RallavanHasBenchStep;
import org.rallavan.compiler.parsing.impl.RallavanHasEntityLinkStep;
import org.rallavan.compiler.parsing.impl.RallavanUserStep;
import org.rallavan.compiler.parsing.impl.SecondaryDefn;

/**
 * Walks secondary definitions and rallavan steps through a processor. A step's expressions go
 * through the visitor in order, the rallavan name first, between the processor's visit and leave,
 * so a processor that pushes itself receives their results in that order.
 */
public class RallavanTraverser {
	private final RepositoryVisitor visitor;
	private final RallavanTraversalProcessor proc;

	public RallavanTraverser(RepositoryVisitor visitor, RallavanTraversalProcessor proc) {
		this.visitor = visitor;
		this.proc = proc;
	}

	public void visitEntry(RepositoryEntry e) {
		// Any other entry kind is skipped with no call and no error.
		if (e instanceof SecondaryDefn)
			proc.visitSecondaryDefn(visitor, (SecondaryDefn) e);
	}

	/**
	 * Takes Object and tests each step class in turn, so an object of none of them passes through
	 * with no call.
	 */
	public void visitStep(Object step) {
		if (step instanceof RallavanDataStep) {
			RallavanDataStep s = (RallavanDataStep) step;
			proc.visitDataStep(visitor, s);
			// For data, user, dump, hasbench and hasentitylink steps only rallavanName is visited;
			// their literal fields are left for the processor to read from the step.
			visitExprs(s.rallavanName);
			proc.leaveDataStep(visitor, s);
		} else if (step instanceof RallavanUserStep) {
			RallavanUserStep s = (RallavanUserStep) step;
			proc.visitUserStep(visitor, s);
			visitExprs(s.rallavanName);
			proc.leaveUserStep(visitor, s);
		} else if (step instanceof RallavanDumpStep) {
			RallavanDumpStep s = (RallavanDumpStep) step;
			proc.visitDumpStep(visitor, s);
			visitExprs(s.rallavanName);
			proc.leaveDumpStep(visitor, s);
		} else if (step instanceof RallavanHasBenchStep) {
			RallavanHasBenchStep s = (RallavanHasBenchStep) step;
			proc.visitHasBenchStep(visitor, s);
			visitExprs(s.rallavanName);
			proc.leaveHasBenchStep(visitor, s);
		} else if (step instanceof RallavanHasEntityLinkStep) {
			RallavanHasEntityLinkStep s = (RallavanHasEntityLinkStep) step;
			proc.visitHasEntityLinkStep(visitor, s);
			visitExprs(s.rallavanName);
			proc.leaveHasEntityLinkStep(visitor, s);
		} else if (step instanceof RallavanBindStep) {
			RallavanBindStep s = (RallavanBindStep) step;
			proc.visitBindStep(visitor, s);
			// A processor collecting results gets the store expression first and the id second.
			visitExprs(s.rallavanName, s.id);
			proc.leaveBindStep(visitor, s);
		} else if (step instanceof RallavanBindPersonaStep) {
			RallavanBindPersonaStep s = (RallavanBindPersonaStep) step;
			proc.visitBindPersonaStep(visitor, s);
			// Results arrive as store, arena, bench, identity; in the test the arena is acct,
			// which the preceding bind step introduced.
			visitExprs(s.rallavanName, s.arena, s.bench, s.identity);
			proc.leaveBindPersonaStep(visitor, s);
		}
	}

	/**
	 * Calls visitExpr then leaveExpr with zero arguments for each expression, in argument order;
	 * the traverser itself does not descend into sub-expressions, so any nesting is left to the
	 * visitor.
	 */
	private void visitExprs(Expr... exprs) {
		for (Expr e : exprs) {
			visitor.visitExpr(e, 0);
			visitor.leaveExpr(e, 0);
		}
	}
}
