/*
 * Turns a FLIM line keyed by "secondary" into a SecondaryEntryParser that reads the indented block
 * below it, taking the type name unqualified from the rest of the line and the container from the
 * caller.
 */
package org.rallavan.compiler.flim;

import org.flasck.flas.commonBase.names.NameOfThing;
import org.flasck.flas.errors.ErrorReporter;
import org.flasck.flas.parser.TDAParsing;
import org.flasck.flas.repository.Repository;
import org.flasck.flas.repository.flim.ReadFlimModule;
import org.flasck.flas.tokenizers.KeywordToken;
import org.flasck.flas.tokenizers.Tokenizable;
import org.flasck.flas.tokenizers.TypeNameToken;

/**
 * Handles Rallavan-specific FLIM lines; only "secondary" is recognised.
 */
public class RallavanFlimReader implements ReadFlimModule {

	@Override
	public TDAParsing readLine(ErrorReporter errors, Repository repository, KeywordToken kw, NameOfThing container, Tokenizable toks) {
		switch (kw.text) {
		case "secondary": {
			TypeNameToken tnt = TypeNameToken.unqualified(errors, toks);
			return new SecondaryEntryParser(errors, repository, container, tnt);
		}
		}
		// Any other keyword returns null, so no parser is supplied for that line.
		return null;
	}

}
