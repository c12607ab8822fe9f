// Stand-in for the host compiler.
package org.flasck.flas.tokenizers;

import org.flasck.flas.blockForm.InputPosition;

public class ExprToken {
	public final InputPosition location;

	public ExprToken(InputPosition location, int type, String text) {
		this.location = location;
	}

	public ExprToken original(String text) {
		return this;
	}
}
