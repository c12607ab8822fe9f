// Stand-in for the host compiler.
package org.flasck.flas.repository.flim;

import org.flasck.flas.repository.RepositoryVisitor;
import org.zinutils.bytecode.mock.IndentWriter;

public class FlimVisitor implements RepositoryVisitor {
	private final IndentWriter iw;

	public FlimVisitor(IndentWriter iw) {
		this.iw = iw;
	}

	public void obtain(FlimModule module) {
		module.inject(iw);
	}
}
