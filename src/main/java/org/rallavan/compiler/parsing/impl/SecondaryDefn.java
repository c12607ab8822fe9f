package org.rallavan.compiler.parsing.impl;

import java.util.ArrayList;
import java.util.List;

import org.flasck.flas.blockForm.InputPosition;
import org.flasck.flas.commonBase.names.NameOfThing;
import org.flasck.flas.commonBase.names.SolidName;
import org.flasck.flas.parsedForm.TypeReference;
import org.flasck.flas.parsedForm.UnresolvedVar;
import org.flasck.flas.repository.RepositoryEntry;

/**
 * A "secondary" definition: its kind, its name, the type it contains (null for one by type) and
 * its field names in order.
 */
public class SecondaryDefn implements RepositoryEntry {
	public final InputPosition location;
	public final String secty;
	public final SolidName fullName;
	public final TypeReference contains;
	public final List<UnresolvedVar> fields = new ArrayList<>();
	public boolean generate = true;

	public SecondaryDefn(InputPosition location, String secty, SolidName fullName, TypeReference contains) {
		this.location = location;
		this.secty = secty;
		this.fullName = fullName;
		this.contains = contains;
	}

	public void addField(UnresolvedVar field) {
		fields.add(field);
	}

	@Override
	public NameOfThing name() {
		return fullName;
	}
}
