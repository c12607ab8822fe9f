/*
 * During conversion, hands each bind step to a new AccessorConvertor built on the nested visitor
 * and, on leaving the step, sends a null result to the stack visitor.
 */
package org.rallavan.compiler.gen;

import org.flasck.flas.method.AccessorConvertor;
import org.flasck.flas.repository.NestedVisitor;
import org.flasck.flas.repository.RepositoryVisitor;
import org.flasck.flas.repository.StackVisitor;
import org.rallavan.compiler.parsing.impl.RallavanBindStep;
import org.rallavan.compiler.traverser.impl.RallavanLeafAdapter;
import org.rallavan.compiler.traverser.impl.RallavanTraversalProcessor;

/**
 * Conversion pass for Rallavan steps; only bind steps have any behaviour here.
 */
public class RallavanConvertor extends RallavanLeafAdapter implements RallavanTraversalProcessor {

	@Override
	public void visitBindStep(RepositoryVisitor visitor, RallavanBindStep s) {
		// The new convertor is not stored; only its construction on the visitor, with null for its
		// other three arguments, takes place.
		new AccessorConvertor((NestedVisitor) visitor, null, null, null);
	}

	@Override
	public void leaveBindStep(RepositoryVisitor visitor, RallavanBindStep s) {
		StackVisitor sv = (StackVisitor) visitor;
		// The bind step yields no converted value, so null is what the stack visitor receives.
		sv.result(null); 
	}
	
}
