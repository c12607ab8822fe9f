/*
 * Parses the lines nested under a "rallavan" system test step and turns each sub-command line into
 * one step object on the stage. Every step is built with the name expression given at
 * construction, so all steps in a block refer to the same rallavan expression. A branch reads its
 * arguments, logs parsing tokens and a reduction, updates the parent tracker with the keyword's
 * location, and returns a NoNestingParser. Every error path reports a message and returns an
 * IgnoreNestedParser. bind and bindpersona also register a new variable with the top-level
 * consumer before adding their step.
 */
package org.rallavan.compiler.parsing.impl;

import java.util.ArrayList;
import java.util.List;

import org.flasck.flas.blockForm.InputPosition;
import org.flasck.flas.commonBase.ApplyExpr;
import org.flasck.flas.commonBase.Expr;
import org.flasck.flas.commonBase.StringLiteral;
import org.flasck.flas.errors.ErrorReporter;
import org.flasck.flas.parsedForm.IntroduceVar;
import org.flasck.flas.parsedForm.TypeReference;
import org.flasck.flas.parsedForm.st.SystemTestStage;
import org.flasck.flas.parser.IgnoreNestedParser;
import org.flasck.flas.parser.LocationTracker;
import org.flasck.flas.parser.NoNestingParser;
import org.flasck.flas.parser.TDAExpressionParser;
import org.flasck.flas.parser.TDAParsing;
import org.flasck.flas.parser.TDATypeReferenceParser;
import org.flasck.flas.parser.TopLevelDefinitionConsumer;
import org.flasck.flas.parser.ut.TestStepNamer;
import org.flasck.flas.tokenizers.ExprToken;
import org.flasck.flas.tokenizers.KeywordToken;
import org.flasck.flas.tokenizers.StringToken;
import org.flasck.flas.tokenizers.Tokenizable;
import org.flasck.flas.tokenizers.ValidIdentifierToken;
import org.flasck.flas.tokenizers.VarNameToken;

/**
 * Parses each line nested under "rallavan <name>": a sub-command keyword, then its arguments. A
 * valid line adds exactly one step to the stage and allows nothing nested beneath it. Any failure
 * returns an IgnoreNestedParser, so lines nested under a bad line are skipped.
 */
public class RallavanCommandParser implements TDAParsing {
	private final ErrorReporter errors;
	private final TestStepNamer namer;
	private final SystemTestStage stg;
	/**
	 * The expression that followed "rallavan" on the enclosing line; it is the first argument of
	 * every step this parser creates.
	 */
	private final Expr rallavanName;
	private final TopLevelDefinitionConsumer topLevel;
	/**
	 * Receives the sub-command keyword's location after each successful line;
	 * STRallavanCommandParsing passes itself here.
	 */
	private final LocationTracker parentTracker;

	public RallavanCommandParser(ErrorReporter errors, TestStepNamer namer, SystemTestStage stg, Expr expr, TopLevelDefinitionConsumer topLevel, LocationTracker parentTracker) {
		this.errors = errors;
		this.namer = namer;
		this.stg = stg;
		this.rallavanName = expr;
		this.topLevel = topLevel;
		this.parentTracker = parentTracker;
	}

	@Override
	public TDAParsing tryParsing(Tokenizable toks) {
		// Every line must start with a keyword naming the sub-command; without one there is
		// nothing to dispatch on.
		KeywordToken sc = KeywordToken.from(errors, toks);
		if (sc == null) {
			errors.message(toks, "rallavan command requires a sub-command");
			return new IgnoreNestedParser(errors);
		}

		// Whitespace is skipped before taking the mark and position, so both point at the first
		// argument rather than at the gap after the keyword.
		toks.skipWS(errors);
		int mark = toks.at();
		InputPosition loc = toks.realinfo();
		
		switch (sc.text) {
		case "datastore": {
			String dir = StringToken.from(errors, toks);
			// The token is built and logged before the null check, so it is logged even when no
			// string was found.
			ExprToken tok = new ExprToken(loc, 5, dir).original(toks.fromMark(mark));
			errors.logParsingToken(tok);
			if (dir == null) {
				errors.message(toks, "data directory expected");
				return new IgnoreNestedParser(errors);
			} else if (toks.hasMoreContent(errors)) {
				errors.message(toks, "junk at end of line");
				return new IgnoreNestedParser(errors);
			} else {
				stg.other(new RallavanDataStep(rallavanName, new StringLiteral(loc, dir)));
				// The reduction runs from the keyword to the end of the directory token.
				errors.logReduction("rallavan-st-datastore", sc.location, tok.location);
				parentTracker.updateLoc(sc.location);
				return new NoNestingParser(errors);
			}
		}
		case "user": {
			String user = StringToken.from(errors, toks);
			errors.logParsingToken(new ExprToken(loc, 5, user).original(toks.fromMark(mark)));
			if (user == null) {
				errors.message(toks, "user name expected");
				return new IgnoreNestedParser(errors);
			} else if (toks.hasMoreContent(errors)) {
				errors.message(toks, "junk at end of line");
				return new IgnoreNestedParser(errors);
			} else {
				stg.other(new RallavanUserStep(rallavanName, new StringLiteral(loc, user)));
				// Unlike datastore, this reduction ends at the start of the argument, not at a
				// logged token's location.
				errors.logReduction("rallavan-st-user", sc.location, loc);
				parentTracker.updateLoc(sc.location);
				return new NoNestingParser(errors);
			}
		}
		case "dump":
			// dump takes no arguments, so any content after the keyword is an error.
			if (toks.hasMoreContent(errors)) {
				errors.message(toks, "junk at end of line");
				return new IgnoreNestedParser(errors);
			} else {
				stg.other(new RallavanDumpStep(rallavanName));
				errors.logReduction("rallavan-st-dump", sc.location, loc);
				parentTracker.updateLoc(sc.location);
				return new NoNestingParser(errors);
			} 
		case "bind": {
			List<TypeReference> trs = new ArrayList<>();
			// The type parser hands results to the list; an empty list means no type was parsed,
			// and only the first entry is used.
			new TDATypeReferenceParser(errors, namer, false, trs::add, topLevel).tryParsing(toks);
			if (trs.isEmpty()) {
				errors.message(toks, "rallavan bind requires a type");
				return new IgnoreNestedParser(errors);
			}
			// The variable name must come directly after the type.
			ValidIdentifierToken var = VarNameToken.from(errors, toks);
			if (var == null) {
				errors.message(toks, "rallavan bind requires a var");
				return new IgnoreNestedParser(errors);
			}
			List<Expr> exprs = new ArrayList<>();
			// Only the first parsed expression becomes the id, and no end-of-line check follows
			// it.
			new TDAExpressionParser(errors, exprs::add).tryParsing(toks);
			if (exprs.isEmpty()) {
				errors.message(toks, "rallavan bind requires an id");
				return new IgnoreNestedParser(errors);
			}
			// The variable is registered with the top-level consumer as well as carried by the
			// step.
			IntroduceVar iv = new IntroduceVar(var.location, namer, var.text, false);
			topLevel.newIntroduction(errors, iv);
			stg.other(new RallavanBindStep(rallavanName, trs.get(0), iv, exprs.get(0)));
			errors.logReduction("rallavan-st-bind", sc.location, exprs.get(0).location());
			parentTracker.updateLoc(sc.location);
			return new NoNestingParser(errors);
		}
		case "hasbench": {
			// The arena id's own position is kept for its StringLiteral, while the logged token
			// uses loc from before the switch.
			InputPosition idloc = toks.realinfo();
			String arenaid = StringToken.from(errors, toks);
			if (arenaid == null) {
				errors.message(toks, "arena id expected");
				return new IgnoreNestedParser(errors);
			}
			errors.logParsingToken(new ExprToken(loc, 5, arenaid).original(toks.fromMark(mark)));
			// The mark and position are taken again so the second token's original text covers
			// only the bench name.
			toks.skipWS(errors);
			mark = toks.at();
			InputPosition benchloc = toks.realinfo();
			String bench = StringToken.from(errors, toks);
			if (bench == null) {
				errors.message(toks, "bench name expected");
				return new IgnoreNestedParser(errors);
			}
			errors.logParsingToken(new ExprToken(benchloc, 5, bench).original(toks.fromMark(mark)));
			if (toks.hasMoreContent(errors)) {
				errors.message(toks, "junk at end of line");
				return new IgnoreNestedParser(errors);
			} else {
				stg.other(new RallavanHasBenchStep(rallavanName, new StringLiteral(idloc, arenaid), new StringLiteral(benchloc, bench)));
				errors.logReduction("rallavan-st-hasbench", sc.location, benchloc);
				parentTracker.updateLoc(sc.location);
				return new NoNestingParser(errors);
			}
		}
		case "hasentitylink": {
			// Same two-string layout as hasbench: the first string is the bench id, the second the
			// entity id.
			InputPosition idloc = toks.realinfo();
			String benchId = StringToken.from(errors, toks);
			if (benchId == null) {
				errors.message(toks, "bench id expected");
				return new IgnoreNestedParser(errors);
			}
			errors.logParsingToken(new ExprToken(loc, 5, benchId).original(toks.fromMark(mark)));
			toks.skipWS(errors);
			mark = toks.at();
			InputPosition entityloc = toks.realinfo();
			String entityid = StringToken.from(errors, toks);
			if (entityid == null) {
				errors.message(toks, "entity id expected");
				return new IgnoreNestedParser(errors);
			}
			errors.logParsingToken(new ExprToken(entityloc, 5, entityid).original(toks.fromMark(mark)));
			if (toks.hasMoreContent(errors)) {
				errors.message(toks, "junk at end of line");
				return new IgnoreNestedParser(errors);
			} else {
				stg.other(new RallavanHasEntityLinkStep(rallavanName, new StringLiteral(idloc, benchId), new StringLiteral(entityloc, entityid)));
				// Here the tracker is updated before the reduction is logged; the other branches
				// do it in the reverse order.
				parentTracker.updateLoc(sc.location);
				errors.logReduction("rallavan-st-hasentitylink", sc.location, entityloc);
				return new NoNestingParser(errors);
			}
		}
		case "bindpersona": {
			List<TypeReference> trs = new ArrayList<>();
			new TDATypeReferenceParser(errors, namer, false, trs::add, topLevel).tryParsing(toks);
			if (trs.isEmpty()) {
				errors.message(toks, "rallavan bindPersona requires a type");
				return new IgnoreNestedParser(errors);
			}
			ValidIdentifierToken var = VarNameToken.from(errors, toks);
			if (var == null) {
				errors.message(toks, "rallavan bindPersona requires a var");
				return new IgnoreNestedParser(errors);
			}
			List<Expr> exprs = new ArrayList<>();
			new TDAExpressionParser(errors, exprs::add).tryParsing(toks);
			// a single application "arena bench identity" is split into its three parts
			if (exprs.size() == 1) {
				Expr e = exprs.remove(0);
				// For "a b c" the single ApplyExpr with fn a and args b, c becomes [a, b, c]. A
				// single expression that is not an application is removed and nothing replaces it,
				// so the size check below rejects it.
				if (e instanceof ApplyExpr) {
					ApplyExpr ae = (ApplyExpr) e;
					exprs.add((Expr)ae.fn);
					for (Object o : ae.args)
						exprs.add((Expr)o);
				}
			}
			// Several separate expressions are not split, so exactly three must result; an
			// application with one argument yields two and fails here.
			if (exprs.size() != 3) {
				errors.message(toks, "rallavan bindPersona requires an arena, bench and identity");
				return new IgnoreNestedParser(errors);
			}
			IntroduceVar iv = new IntroduceVar(var.location, namer, var.text, false);
			topLevel.newIntroduction(errors, iv);
			stg.other(new RallavanBindPersonaStep(rallavanName, trs.get(0), iv, exprs.get(0), exprs.get(1), exprs.get(2)));
			errors.logReduction("rallavan-st-bindpersona", sc.location, exprs.get(0).location());
			parentTracker.updateLoc(sc.location);
			return new NoNestingParser(errors);
		}
		default:
			// Unknown sub-commands are reported at the keyword's location, not at the current
			// token position.
			errors.message(sc.location, "no rallavan subcommand " + sc.text);
			return new IgnoreNestedParser(errors);
		}
	}

	/**
	 * Each line is handled completely in tryParsing, so nothing is left to finish when the block
	 * closes.
	 */
	@Override
	public void scopeComplete(InputPosition location) {
	}

	/**
	 * Lets the intro parser end its "rallavan-command-intro" reduction at the name expression.
	 */
	public InputPosition exprLoc() {
		return rallavanName.location();
	}
}
