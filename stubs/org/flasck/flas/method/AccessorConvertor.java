// Stand-in for the host compiler.
package org.flasck.flas.method;

import org.flasck.flas.repository.NestedVisitor;
import org.flasck.flas.repository.RepositoryVisitor;

public class AccessorConvertor implements RepositoryVisitor {
	public AccessorConvertor(NestedVisitor sv, Object errors, Object repository, Object state) {
		sv.push(this);
	}
}
