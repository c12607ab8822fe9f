// Stand-in for the host compiler.
package org.flasck.flas.commonBase;

import org.flasck.flas.blockForm.InputPosition;

public abstract class Expr {
	private final InputPosition location;

	public Expr(InputPosition location) {
		this.location = location;
	}

	public InputPosition location() {
		return location;
	}
}
