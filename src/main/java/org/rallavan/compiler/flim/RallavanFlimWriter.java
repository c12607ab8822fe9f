/*
 * Writes each SecondaryDefn to FLIM as a "secondary" header line followed by indented kind,
 * bytype-or-type and field lines, the same forms SecondaryEntryParser reads back.
 */
package org.rallavan.compiler.flim;

import org.flasck.flas.parsedForm.UnresolvedVar;
import org.flasck.flas.repository.RepositoryVisitor;
import org.flasck.flas.repository.flim.FlimModule;
import org.flasck.flas.repository.flim.FlimVisitor;
import org.rallavan.compiler.parsing.impl.SecondaryDefn;
import org.rallavan.compiler.traverser.impl.RallavanLeafAdapter;
import org.zinutils.bytecode.mock.IndentWriter;

public class RallavanFlimWriter extends RallavanLeafAdapter implements FlimModule {
	private IndentWriter iw;

	@Override
	public void inject(IndentWriter iw) {
		this.iw = iw;
	}

	@Override
	public void visitSecondaryDefn(RepositoryVisitor visitor, SecondaryDefn e) {
		FlimVisitor fv = (FlimVisitor) visitor;
		fv.obtain(this);
		// The header names the package by its unique name and the secondary by its base name, e.g.
		// "secondary a.b Sec".
		iw.println("secondary " + e.fullName.packageName().uniqueName() + " " + e.fullName.baseName());
		IndentWriter ind = iw.indent();
		ind.println("kind " + e.secty);
		// A null contains marks a by-type secondary, written as a bare "bytype" line instead of a
		// "type" line.
		if (e.contains == null) 
			ind.println("bytype");
		else
			ind.println("type " + e.contains.namedDefn().name());
		for (UnresolvedVar f : e.fields)
			ind.println("field " + f.var);
		// The writer is cleared after each entry, so inject must supply a new one before the next
		// secondary is written; without it println throws a NullPointerException.
		iw = null;
	}

}
