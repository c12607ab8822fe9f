/*
 * Recognises a system test step that begins with the keyword "rallavan" and is followed by an
 * expression. For such a line it logs an intro reduction and returns a RallavanCommandParser,
 * wrapped with a block reduction action, to handle the nested sub-command lines. Other lines are
 * given back by resetting the tokenizer and returning null. The class acts as the location tracker
 * for the command parser it creates.
 */
package org.rallavan.compiler.parsing.impl;

import org.flasck.flas.blockForm.InputPosition;
import org.flasck.flas.blocker.TDAParsingWithAction;
import org.flasck.flas.errors.ErrorReporter;
import org.flasck.flas.parsedForm.st.SystemTestStage;
import org.flasck.flas.parser.BlockLocationTracker;
import org.flasck.flas.parser.IgnoreNestedParser;
import org.flasck.flas.parser.LocationTracker;
import org.flasck.flas.parser.ReturnParser;
import org.flasck.flas.parser.TDAExpressionParser;
import org.flasck.flas.parser.TDAParsing;
import org.flasck.flas.parser.TopLevelDefinitionConsumer;
import org.flasck.flas.parser.ut.TestStepNamer;
import org.flasck.flas.tokenizers.KeywordToken;
import org.flasck.flas.tokenizers.Tokenizable;

/**
 * Recognises a system test step line "rallavan <expr>"; the lines nested under it go to a
 * RallavanCommandParser built around that expression.
 */
public class STRallavanCommandParsing extends BlockLocationTracker implements TDAParsing {
	private final TestStepNamer namer;
	private final SystemTestStage stg;
	private final TopLevelDefinitionConsumer topLevel;

	public STRallavanCommandParsing(ErrorReporter errors, TestStepNamer namer, SystemTestStage stg, TopLevelDefinitionConsumer topLevel, LocationTracker parentTracker) {
		super(errors, parentTracker);
		this.namer = namer;
		this.stg = stg;
		this.topLevel = topLevel;
	}

	@Override
	public TDAParsing tryParsing(Tokenizable toks) {
		// The position before the keyword is saved so a non-rallavan line can be handed back
		// unconsumed.
		int mark = toks.at();
		KeywordToken kw = KeywordToken.from(errors, toks);
		if (kw == null)
			return null;

		if (kw.text.equals("rallavan")) {
			ReturnParser ret = new ReturnParser(errors);
			// The callback decides the nested parser: with errors already reported it ignores the
			// nested lines; otherwise it builds a command parser around the expression, with this
			// object as its tracker.
			new TDAExpressionParser(errors, expr -> {
				if (errors.hasErrors())
					ret.ignore();
				else
					ret.with(new RallavanCommandParser(errors, namer, stg, expr, topLevel, this));
			}).tryParsing(toks);
			// When errors made the callback ignore the block, no intro reduction is logged and the
			// nested lines are skipped.
			if (ret.get() instanceof IgnoreNestedParser)
				return ret.get();
			errors.logReduction("rallavan-command-intro", kw.location, ((RallavanCommandParser)ret.get()).exprLoc());
			// The command parser is wrapped so that the block reduction, anchored at the keyword,
			// is tied to the nested block.
			return new TDAParsingWithAction(ret.get(), reduction(kw.location, "rallavan-command-block"));
		} else {
			// Rewinding to the mark lets other step parsers try the same line from its start.
			toks.reset(mark);
			return null;
		}
	}

	@Override
	public void scopeComplete(InputPosition location) {
	}
}
