// Stand-in for the host compiler.
package org.flasck.flas.tokenizers;

import org.flasck.flas.blockForm.InputPosition;

public class ValidIdentifierToken {
	public final InputPosition location;
	public final String text;

	public ValidIdentifierToken(InputPosition location, String text) {
		this.location = location;
		this.text = text;
	}
}
