/*
 * Parses a secondary definition. The header line builds a SecondaryDefn and adds it to the
 * consumer at once, and the parser it returns appends each nested line's field to that same
 * object. A nested line must hold exactly one variable name and gets nothing nested under it. Any
 * error on a header or field line is reported at once, and the lines under it go to an
 * IgnoreNestedParser, so they add no messages of their own.
 */
package org.rallavan.compiler.parsing.impl;

import org.flasck.flas.blockForm.InputPosition;
import org.flasck.flas.blocker.TDAParsingWithAction;
import org.flasck.flas.errors.ErrorReporter;
import org.flasck.flas.parsedForm.TypeReference;
import org.flasck.flas.parsedForm.UnresolvedVar;
import org.flasck.flas.parser.BlockLocationTracker;
import org.flasck.flas.parser.IgnoreNestedParser;
import org.flasck.flas.parser.LocationTracker;
import org.flasck.flas.parser.NoNestingParser;
import org.flasck.flas.parser.TDAParsing;
import org.flasck.flas.parser.TopLevelDefinitionConsumer;
import org.flasck.flas.parser.TopLevelNamer;
import org.flasck.flas.tokenizers.KeywordToken;
import org.flasck.flas.tokenizers.Tokenizable;
import org.flasck.flas.tokenizers.TypeNameToken;
import org.flasck.flas.tokenizers.ValidIdentifierToken;
import org.flasck.flas.tokenizers.VarNameToken;

/**
 * Recognises a top-level line "secondary <kind> <Name> [<Type>]"; each line nested under it names
 * one field, kept in order.
 */
public class RallavanKeywordParsing extends BlockLocationTracker implements TDAParsing {
	private final TopLevelNamer namer;
	private final TopLevelDefinitionConsumer consumer;

	public RallavanKeywordParsing(ErrorReporter errors, TopLevelNamer namer, TopLevelDefinitionConsumer consumer, LocationTracker parentTracker) {
		super(errors, parentTracker);
		this.namer = namer;
		this.consumer = consumer;
	}

	@Override
	public TDAParsing tryParsing(Tokenizable toks) {
		// Any other first keyword is rewound and left for other parsers.
		int mark = toks.at();
		KeywordToken kw = KeywordToken.from(errors, toks);
		if (kw == null || !kw.text.equals("secondary")) {
			toks.reset(mark);
			return null;
		}
		// The kind is any keyword and is not checked against a fixed set; the test uses entity and
		// index.
		KeywordToken kind = KeywordToken.from(errors, toks);
		// Once secondary has matched, failures return an IgnoreNestedParser rather than null, so
		// the line is not offered to other parsers and its nested lines add no further errors.
		if (kind == null) {
			errors.message(toks, "secondary requires a kind");
			return new IgnoreNestedParser(errors);
		}
		TypeNameToken name = TypeNameToken.unqualified(errors, toks);
		if (name == null) {
			errors.message(toks, "secondary requires a name");
			return new IgnoreNestedParser(errors);
		}
		// Without a contained type the secondary is by type.
		TypeNameToken type = TypeNameToken.qualified(errors, toks);
		// Catches extra tokens: in the test, "secondary entity Name Type junk" reports junk at
		// offset 27, where junk starts.
		if (toks.hasMoreContent(errors)) {
			errors.message(toks, "junk at end of line");
			return new IgnoreNestedParser(errors);
		}
		// namer.solidName qualifies the bare name, so in the test Customer in package org.test
		// becomes org.test.Customer; the contained type is kept as written, unresolved.
		SecondaryDefn sd = new SecondaryDefn(kw.location, kind.text, namer.solidName(name.text), type == null ? null : new TypeReference(type.location, type.text));
		// The entry is added before any field line is read, so the repository already holds the
		// object that addField then fills from the nested lines.
		consumer.addEntry(errors, sd.name(), sd);
		updateLoc(kw.location);
		return new TDAParsingWithAction(new TDAParsing() {
			@Override
			public TDAParsing tryParsing(Tokenizable toks) {
				// A nested line that does not start with a variable name reports "field name
				// expected" and is skipped.
				ValidIdentifierToken field = VarNameToken.from(errors, toks);
				if (field == null) {
					errors.message(toks, "field name expected");
					return new IgnoreNestedParser(errors);
				} else if (toks.hasMoreContent(errors)) {
					errors.message(toks, "junk at end of line");
					return new IgnoreNestedParser(errors);
				}
				// Fields are appended in source order, and the test expects that order in the
				// generated fieldNames array and in the flim.
				sd.addField(new UnresolvedVar(field.location, field.text));
				updateLoc(field.location);
				return new NoNestingParser(errors);
			}

			@Override
			public void scopeComplete(InputPosition location) {
			}
		}, reduction(kw.location, "secondary-definition"));
	}

	/**
	 * There is nothing to finish at the end of the top-level scope, because each definition was
	 * added when its header was parsed.
	 */
	@Override
	public void scopeComplete(InputPosition location) {
	}
}
