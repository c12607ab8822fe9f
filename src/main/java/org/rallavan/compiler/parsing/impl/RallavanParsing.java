/*
 * Plugs rallavan into the compiler's parser modules by supplying parsers at two levels. At top
 * level it returns a RallavanKeywordParsing; inside system tests it returns the step parser that
 * recognises "rallavan" lines.
 */
package org.rallavan.compiler.parsing.impl;

import org.flasck.flas.compiler.modules.ParserModule;
import org.flasck.flas.errors.ErrorReporter;
import org.flasck.flas.parsedForm.st.SystemTestStage;
import org.flasck.flas.parser.LocationTracker;
import org.flasck.flas.parser.TDAParsing;
import org.flasck.flas.parser.TopLevelDefinitionConsumer;
import org.flasck.flas.parser.TopLevelNamer;
import org.flasck.flas.parser.st.SystemTestDefinitionConsumer;
import org.flasck.flas.parser.st.SystemTestNamer;
import org.flasck.flas.parser.ut.TestStepNamer;

/**
 * Adds rallavan parsing to the compiler: a top-level intro parser and a system test step parser.
 */
public class RallavanParsing implements ParserModule {

	@Override
	public TDAParsing introParser(ErrorReporter errors, TopLevelNamer namer, TopLevelDefinitionConsumer consumer) {
		// The fourth constructor argument is passed as null at this level.
		return new RallavanKeywordParsing(errors, namer, consumer, null);
	}

	@Override
	public TDAParsing systemTestParser(ErrorReporter errors, SystemTestNamer namer, SystemTestDefinitionConsumer stdc, TopLevelDefinitionConsumer tldc) {
		// Returns null, so this module adds no parser for system test definitions, only for their
		// steps.
		return null;
	}

	@Override
	public TDAParsing systemTestStepParser(ErrorReporter errors, TestStepNamer namer, SystemTestStage stg, TopLevelDefinitionConsumer topLevel, LocationTracker locTracker) {
		return new STRallavanCommandParsing(errors, namer, stg, topLevel, locTracker);
	}
	
}
