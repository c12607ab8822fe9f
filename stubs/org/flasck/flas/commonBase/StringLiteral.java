// Stand-in for the host compiler.
package org.flasck.flas.commonBase;

import org.flasck.flas.blockForm.InputPosition;

public class StringLiteral extends Expr {
	public final String text;

	public StringLiteral(InputPosition location, String text) {
		super(location);
		this.text = text;
	}
}
