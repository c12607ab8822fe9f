// Stand-in for the host compiler.
package org.flasck.flas.parser;

import org.flasck.flas.blockForm.InputPosition;
import org.flasck.flas.errors.ErrorReporter;
import org.flasck.flas.tokenizers.Tokenizable;

public class IgnoreNestedParser implements TDAParsing {
	public IgnoreNestedParser(ErrorReporter errors) {
	}

	@Override
	public TDAParsing tryParsing(Tokenizable toks) {
		return this;
	}

	@Override
	public void scopeComplete(InputPosition location) {
	}
}
