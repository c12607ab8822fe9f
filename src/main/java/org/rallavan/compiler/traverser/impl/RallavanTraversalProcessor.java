/*
 * Declares the callbacks RallavanTraverser makes: one visit for a secondary definition and a visit
 * and leave pair for each of the seven step kinds. Each call receives the visitor that the
 * traverser was built with, the same one the step's expressions then go through. The test checks
 * that RallavanConvertor, run over a bind step, leaves a StackVisitor's top as it found it.
 */
package org.rallavan.compiler.traverser.impl;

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
 * What a pass over secondary definitions and rallavan steps does with each; visit and leave of a
 * step surround the visits of its expressions.
 */
public interface RallavanTraversalProcessor extends RepositoryVisitor {
	/**
	 * Secondary definitions have no expressions to visit, so they get this single call and no
	 * leave.
	 */
	void visitSecondaryDefn(RepositoryVisitor visitor, SecondaryDefn e);

	/**
	 * Data, user, dump, hasbench and hasentitylink steps have one expression, rallavanName,
	 * visited between their visit and leave.
	 */
	void visitDataStep(RepositoryVisitor visitor, RallavanDataStep s);

	void leaveDataStep(RepositoryVisitor visitor, RallavanDataStep s);

	void visitDumpStep(RepositoryVisitor visitor, RallavanDumpStep s);

	void leaveDumpStep(RepositoryVisitor visitor, RallavanDumpStep s);

	void visitUserStep(RepositoryVisitor visitor, RallavanUserStep s);

	void leaveUserStep(RepositoryVisitor visitor, RallavanUserStep s);

	void visitHasBenchStep(RepositoryVisitor visitor, RallavanHasBenchStep s);

	void leaveHasBenchStep(RepositoryVisitor visitor, RallavanHasBenchStep s);

	void visitHasEntityLinkStep(RepositoryVisitor visitor, RallavanHasEntityLinkStep s);

	void leaveHasEntityLinkStep(RepositoryVisitor visitor, RallavanHasEntityLinkStep s);

	/**
	 * For a bind step, rallavanName and then id come between visit and leave; the type and
	 * introduced variable are not visited.
	 */
	void visitBindStep(RepositoryVisitor visitor, RallavanBindStep s);

	void leaveBindStep(RepositoryVisitor visitor, RallavanBindStep s);

	/**
	 * For bindpersona four expressions come between: rallavanName, arena, bench, identity, in that
	 * order.
	 */
	void visitBindPersonaStep(RepositoryVisitor visitor, RallavanBindPersonaStep s);

	void leaveBindPersonaStep(RepositoryVisitor visitor, RallavanBindPersonaStep s);
}
