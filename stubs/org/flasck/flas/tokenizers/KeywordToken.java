// Stand-in for the host compiler.
package org.flasck.flas.tokenizers;

import org.flasck.flas.blockForm.InputPosition;
import org.flasck.flas.errors.ErrorReporter;

public class KeywordToken {
	public final InputPosition location;
	public final String text;

	public KeywordToken(InputPosition location, String text) {
		this.location = location;
		this.text = text;
	}

	public static KeywordToken from(ErrorReporter errors, Tokenizable toks) {
		return toks.token("[a-z]\\w*", KeywordToken::new);
	}
}
