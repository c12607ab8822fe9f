// Stand-in for the host compiler.
package org.flasck.flas.tokenizers;

import org.flasck.flas.errors.ErrorReporter;

public class StringToken {
	public static String from(ErrorReporter errors, Tokenizable toks) {
		return toks.token("\"[^\"]*\"|'[^']*'", (loc, s) -> s.substring(1, s.length() - 1));
	}
}
