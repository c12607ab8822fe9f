/*
 * Gives an empty body to each of the fifteen methods of RallavanTraversalProcessor, so a pass that
 * extends it overrides only the definitions or steps it handles and silently ignores the rest,
 * leave calls included. RepositoryVisitor's own methods are left as inherited; the test builds a
 * RepositoryVisitor with an empty body, so none of them needs one here.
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
 * Does nothing with anything, so a pass overrides only what it handles.
 */
public class RallavanLeafAdapter implements RallavanTraversalProcessor {
	/**
	 * Secondary definitions have no leave call, so an override of this method is the whole of a
	 * pass's handling of them.
	 */
	@Override
	public void visitSecondaryDefn(RepositoryVisitor visitor, SecondaryDefn e) {
	}

	/**
	 * Even with both bodies empty, the traverser still sends the step's expressions through its
	 * visitor between these two calls, so overriding only one of the pair is enough for a pass.
	 */
	@Override
	public void visitDataStep(RepositoryVisitor visitor, RallavanDataStep s) {
	}

	@Override
	public void leaveDataStep(RepositoryVisitor visitor, RallavanDataStep s) {
	}

	@Override
	public void visitDumpStep(RepositoryVisitor visitor, RallavanDumpStep s) {
	}

	@Override
	public void leaveDumpStep(RepositoryVisitor visitor, RallavanDumpStep s) {
	}

	@Override
	public void visitUserStep(RepositoryVisitor visitor, RallavanUserStep s) {
	}

	@Override
	public void leaveUserStep(RepositoryVisitor visitor, RallavanUserStep s) {
	}

	@Override
	public void visitHasBenchStep(RepositoryVisitor visitor, RallavanHasBenchStep s) {
	}

	@Override
	public void leaveHasBenchStep(RepositoryVisitor visitor, RallavanHasBenchStep s) {
	}

	@Override
	public void visitHasEntityLinkStep(RepositoryVisitor visitor, RallavanHasEntityLinkStep s) {
	}

	@Override
	public void leaveHasEntityLinkStep(RepositoryVisitor visitor, RallavanHasEntityLinkStep s) {
	}

	@Override
	public void visitBindStep(RepositoryVisitor visitor, RallavanBindStep s) {
	}

	@Override
	public void leaveBindStep(RepositoryVisitor visitor, RallavanBindStep s) {
	}

	@Override
	public void visitBindPersonaStep(RepositoryVisitor visitor, RallavanBindPersonaStep s) {
	}

	@Override
	public void leaveBindPersonaStep(RepositoryVisitor visitor, RallavanBindPersonaStep s) {
	}
}
