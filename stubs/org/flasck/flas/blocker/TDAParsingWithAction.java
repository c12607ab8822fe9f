// Stand-in for the host compiler.
package org.flasck.flas.blocker;

import org.flasck.flas.blockForm.InputPosition;
import org.flasck.flas.parser.TDAParsing;
import org.flasck.flas.tokenizers.Tokenizable;

public class TDAParsingWithAction implements TDAParsing {
	private final TDAParsing parser;
	private final Runnable action;

	public TDAParsingWithAction(TDAParsing parser, Runnable action) {
		this.parser = parser;
		this.action = action;
	}

	@Override
	public TDAParsing tryParsing(Tokenizable toks) {
		return parser.tryParsing(toks);
	}

	@Override
	public void scopeComplete(InputPosition location) {
		parser.scopeComplete(location);
		action.run();
	}
}
