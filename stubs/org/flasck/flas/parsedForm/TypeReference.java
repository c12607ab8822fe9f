// Stand-in for the host compiler.
package org.flasck.flas.parsedForm;

import org.flasck.flas.blockForm.InputPosition;
import org.flasck.flas.commonBase.names.SolidName;

public class TypeReference {
	private final String name;

	public TypeReference(InputPosition location, String name) {
		this.name = name;
	}

	public NamedType namedDefn() {
		return () -> new SolidName(null, name);
	}
}
