// Stand-in for the host compiler.
package org.flasck.flas.tokenizers;

import org.flasck.flas.errors.ErrorReporter;

public class VarNameToken {
	public static ValidIdentifierToken from(ErrorReporter errors, Tokenizable toks) {
		return toks.token("[a-z]\\w*", ValidIdentifierToken::new);
	}
}
