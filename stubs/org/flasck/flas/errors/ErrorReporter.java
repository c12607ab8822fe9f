// Stand-in for the host compiler.
package org.flasck.flas.errors;

import java.util.ArrayList;
import java.util.List;

import org.flasck.flas.blockForm.InputPosition;
import org.flasck.flas.tokenizers.ExprToken;
import org.flasck.flas.tokenizers.Tokenizable;

public class ErrorReporter {
	public final List<String> messages = new ArrayList<>();

	public void message(InputPosition pos, String msg) {
		messages.add(pos + ": " + msg);
	}

	public void message(Tokenizable toks, String msg) {
		message(toks.realinfo(), msg);
	}

	public boolean hasErrors() {
		return !messages.isEmpty();
	}

	public void logReduction(String rule, InputPosition from, InputPosition to) {
	}

	public void logParsingToken(ExprToken tok) {
	}
}
