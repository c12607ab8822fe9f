/*
 * Feeds whole sources to Main.run and checks the printed output: the JavaScript for secondary
 * definitions and for each rallavan step, the flim text and its read-back, and error messages with
 * their positions. One test instead drives RallavanTraverser directly with RallavanConvertor to
 * check that the visitor stack is restored.
 */
package org.rallavan.compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.flasck.flas.Main;
import org.flasck.flas.blockForm.InputPosition;
import org.flasck.flas.commonBase.StringLiteral;
import org.flasck.flas.commonBase.names.PackageName;
import org.flasck.flas.errors.ErrorReporter;
import org.flasck.flas.parsedForm.IntroduceVar;
import org.flasck.flas.parsedForm.TypeReference;
import org.flasck.flas.parsedForm.UnresolvedVar;
import org.flasck.flas.parsedForm.st.SystemTestStage;
import org.flasck.flas.repository.RepositoryVisitor;
import org.flasck.flas.repository.StackVisitor;
import org.junit.Test;
import org.rallavan.compiler.gen.RallavanConvertor;
import org.rallavan.compiler.parsing.impl.RallavanBindStep;
import org.rallavan.compiler.traverser.impl.RallavanTraverser;

public class RallavanPluginTest {
	/**
	 * Customer is of kind entity, contains org.test.Account and has fields name and email; ByType
	 * is of kind index, has no contained type and has the field owner.
	 */
	private static final String SECONDARIES = "secondary entity Customer org.test.Account\n\tname\n\temail\nsecondary index ByType\n\towner\n";

	private static String run(String src) {
		Main.Outcome o = Main.run("org.test", "t.src", src);
		// The printed output is the assertion message, so a failed compile shows its error list.
		assertEquals(o.printed(), 0, o.exitCode());
		return o.printed();
	}

	@Test
	public void secondariesGenerateClassesWithTheirEntityAndFields() {
		String js = run(SECONDARIES);
		// A secondary without a contained type is expected to return null from both ofEntity and
		// fieldNames, even though ByType lists a field.
		assertTrue(js, js.matches("(?s).*org.test.Customer = class /\\* implements org.rallavan.interfaces.Secondary \\*/ \\{.*ofEntity\\(.*\\{\n\t\treturn org.test.Account;.*fieldNames\\(.*\\{\n\t\treturn \\[\"name\", \"email\"\\];"
				+ ".*org.test.ByType = class.*ofEntity\\(.*\\{\n\t\treturn null;.*fieldNames\\(.*\\{\n\t\treturn null;.*"));
	}

	@Test
	public void stepsGenerateTheirAssertionsInOrderAndBoundVariablesAreUsedByName() {
		// Each step is expected to become one assertable call in source order. The user step
		// yields both a user and an attach call. Each bound variable is declared as a BoundVar
		// with a leading underscore just before the call that fills it, and later steps use it by
		// that name, as _acct in obtainPersona.
		String js = run("rallavan store\n\tdatastore \"data\"\n\tuser 'alice'\n\thasbench \"a1\" \"main\"\n\thasentitylink \"b1\" \"e1\"\n"
				+ "\tbind Account acct \"id1\"\n\tbindpersona org.test.Persona who acct \"main\" \"alice\"\n\tdump\n");
		String m = "\n\t\t_runner.module(\"rallavan\", \"org.rallavan.storage.memory.RallavanTester\").assertable(";
		assertTrue(js, js.contains("stage0(_cxt /* org.flasck.jvm.FLEvalContext */) {" + m + "\"data\", store, \"data\");" + m + "\"user\", store, \"alice\");"
				+ m + "\"attach\", store, \"alice\");" + m + "\"hasBench\", store, \"a1\", \"main\");" + m + "\"hasEntityLink\", store, \"b1\", \"e1\");"
				+ "\n\t\tconst _acct = new BoundVar(\"acct\");" + m + "\"obtainDataEntry\", store, \"id1\", \"Account\", _acct);"
				+ "\n\t\tconst _who = new BoundVar(\"who\");" + m + "\"obtainPersona\", store, _acct, \"main\", \"alice\", \"org.test.Persona\", _who);"
				+ m + "\"dump\", store);\n\t}\n"));
	}

	@Test
	public void flimReadsBackEqualAndIsNotGeneratedAgain() {
		String out = run(SECONDARIES);
		// The +8 skips the "-- flim\n" marker, which is 8 characters long, so flim is exactly the
		// text between the two markers.
		String flim = out.substring(out.indexOf("-- flim\n") + 8, out.indexOf("-- flim read back\n"));
		// A contained type is written as a type line, and its absence as a bytype line.
		assertEquals("secondary org.test Customer\n\tkind entity\n\ttype org.test.Account\n\tfield name\n\tfield email\n"
				+ "secondary org.test ByType\n\tkind index\n\tbytype\n\tfield owner\n", flim);
		// The read-back section must repeat the flim exactly, so writing, reading and writing
		// again yield the same text.
		assertTrue(out.endsWith("-- flim read back\n" + flim));
		ErrorReporter errors = new ErrorReporter();
		// Generating from the read-back repository with an empty stage must emit no Secondary
		// class, so definitions read from a flim are not generated again.
		String js = Main.generate(new PackageName("org.test"), Main.readFlim(errors, "t.flim", flim), new SystemTestStage());
		assertFalse(js, js.contains("Secondary"));
		assertFalse(errors.hasErrors());
	}

	@Test
	public void convertingBindStepsLeavesTheVisitorStackAsItWas() {
		StackVisitor sv = new StackVisitor();
		RepositoryVisitor bottom = new RepositoryVisitor() {};
		sv.push(bottom);
		InputPosition pos = new InputPosition("t.src", 1, 0);
		RallavanBindStep bind = new RallavanBindStep(new UnresolvedVar(pos, "store"), new TypeReference(pos, "Account"), new IntroduceVar(pos, null, "acct", false), new StringLiteral(pos, "id1"));
		new RallavanTraverser(sv, new RallavanConvertor()).visitStep(bind);
		// This holds only if anything RallavanConvertor pushes during the step is gone again by
		// the end of leaveBindStep.
		assertSame(bottom, sv.top());
	}

	@Test
	public void mistakesAreReportedAtTheirLineAndNestedLinesUnderThemIgnored() {
		Main.Outcome o = Main.run("org.test", "t.src", "rallavan store\n\t\"x\"\n\tfrobnicate\n\tuser\n\t\tnested \"ignored\"\n\tdump now\n"
				+ "\tbindpersona Persona who \"a\" \"b\"\n\tbindpersona Persona\nsecondary entity\nsecondary entity Name Type junk\n");
		assertEquals(1, o.exitCode());
		assertEquals("t.src:2:1: rallavan command requires a sub-command\nt.src:3:1: no rallavan subcommand frobnicate\nt.src:4:5: user name expected\n"
				+ "t.src:6:6: junk at end of line\nt.src:7:32: rallavan bindPersona requires an arena, bench and identity\n"
				+ "t.src:8:20: rallavan bindPersona requires a var\nt.src:9:16: secondary requires a name\nt.src:10:27: junk at end of line\n", o.printed());
	}
}
