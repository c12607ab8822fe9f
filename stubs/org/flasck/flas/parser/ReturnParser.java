// Stand-in for the host compiler.
package org.flasck.flas.parser;

import org.flasck.flas.errors.ErrorReporter;

public class ReturnParser {
	private final TDAParsing ignore;
	private TDAParsing parser;

	public ReturnParser(ErrorReporter errors) {
		parser = ignore = new IgnoreNestedParser(errors);
	}

	public void with(TDAParsing parser) {
		this.parser = parser;
	}

	public void ignore() {
		parser = ignore;
	}

	public TDAParsing get() {
		return parser;
	}
}
