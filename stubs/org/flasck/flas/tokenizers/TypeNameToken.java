// Stand-in for the host compiler.
package org.flasck.flas.tokenizers;

import org.flasck.flas.blockForm.InputPosition;
import org.flasck.flas.errors.ErrorReporter;

public class TypeNameToken {
	public final InputPosition location;
	public final String text;

	public TypeNameToken(InputPosition location, String text) {
		this.location = location;
		this.text = text;
	}

	public static TypeNameToken unqualified(ErrorReporter errors, Tokenizable toks) {
		return toks.token("[A-Z]\\w*", TypeNameToken::new);
	}

	public static TypeNameToken qualified(ErrorReporter errors, Tokenizable toks) {
		return toks.token("([a-z]\\w*\\.)*[A-Z]\\w*", TypeNameToken::new);
	}
}
