// Stand-in for the host compiler.
package org.flasck.flas;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.flasck.flas.blockForm.InputPosition;
import org.flasck.flas.commonBase.names.PackageName;
import org.flasck.flas.commonBase.names.SolidName;
import org.flasck.flas.compiler.jsgen.JSFunctionState;
import org.flasck.flas.compiler.jsgen.SharesState;
import org.flasck.flas.compiler.jsgen.SystemTestModule;
import org.flasck.flas.compiler.jsgen.creators.JSClassCreator;
import org.flasck.flas.compiler.jsgen.creators.JSMethodCreator;
import org.flasck.flas.compiler.jsgen.form.JSLiteral;
import org.flasck.flas.compiler.jsgen.packaging.JSStorage;
import org.flasck.flas.errors.ErrorReporter;
import org.flasck.flas.parsedForm.st.SystemTestStage;
import org.flasck.flas.parser.IgnoreNestedParser;
import org.flasck.flas.parser.TDAParsing;
import org.flasck.flas.parser.ut.TestStepNamer;
import org.flasck.flas.repository.Repository;
import org.flasck.flas.repository.RepositoryVisitor;
import org.flasck.flas.repository.StackVisitor;
import org.flasck.flas.repository.flim.FlimVisitor;
import org.flasck.flas.tokenizers.KeywordToken;
import org.flasck.flas.tokenizers.Tokenizable;
import org.flasck.jvm.J;
import org.rallavan.compiler.flim.RallavanFlimReader;
import org.rallavan.compiler.flim.RallavanFlimWriter;
import org.rallavan.compiler.gen.RallavanConvertor;
import org.rallavan.compiler.gen.RallavanGenerator;
import org.rallavan.compiler.parsing.impl.RallavanParsing;
import org.rallavan.compiler.traverser.impl.RallavanTraverser;
import org.zinutils.bytecode.mock.IndentWriter;

public class Main {
	public record Outcome(int exitCode, String printed) {
	}

	public static void main(String[] args) throws IOException {
		Outcome o = run(args[0], args[1], Files.readString(Path.of(args[1])));
		System.out.print(o.printed());
		System.exit(o.exitCode());
	}

	public static Outcome run(String pkg, String file, String text) {
		ErrorReporter errors = new ErrorReporter();
		PackageName pn = new PackageName(pkg);
		Repository repository = new Repository();
		SystemTestStage stage = new SystemTestStage();
		RallavanParsing parsing = new RallavanParsing();
		TDAParsing intro = parsing.introParser(errors, name -> new SolidName(pn, name), repository);
		TDAParsing steps = parsing.systemTestStepParser(errors, new TestStepNamer() {}, stage, repository, null);
		parse(errors, file, text, toks -> {
			TDAParsing p = intro.tryParsing(toks);
			return p != null ? p : steps.tryParsing(toks);
		});
		if (errors.hasErrors())
			return new Outcome(1, String.join("\n", errors.messages) + "\n");

		StackVisitor cv = new StackVisitor();
		cv.push(new RepositoryVisitor() {});
		RallavanTraverser convert = new RallavanTraverser(cv, new RallavanConvertor());
		stage.steps.forEach(convert::visitStep);

		String flim = flim(repository);
		return new Outcome(0, "-- js\n" + generate(pn, repository, stage) + "-- flim\n" + flim + "-- flim read back\n" + flim(readFlim(errors, file, flim)));
	}

	public static String generate(PackageName pkg, Repository repository, SystemTestStage stage) {
		JSStorage jse = new JSStorage();
		StackVisitor sv = new StackVisitor();
		sv.push(new StageGenerator(jse, pkg));
		RallavanTraverser gen = new RallavanTraverser(sv, new RallavanGenerator());
		repository.entries.forEach(gen::visitEntry);
		stage.steps.forEach(gen::visitStep);
		return jse.toString();
	}

	public static String flim(Repository repository) {
		StringBuilder out = new StringBuilder();
		RallavanTraverser writer = new RallavanTraverser(new FlimVisitor(new IndentWriter(out)), new RallavanFlimWriter());
		repository.entries.forEach(writer::visitEntry);
		return out.toString();
	}

	// A top-level FLIM line is "<keyword> <package> <rest>"
	public static Repository readFlim(ErrorReporter errors, String file, String flim) {
		Repository repository = new Repository();
		RallavanFlimReader reader = new RallavanFlimReader();
		parse(errors, file, flim, toks -> reader.readLine(errors, repository, KeywordToken.from(errors, toks), new PackageName(toks.token("[a-z][\\w.]*", (loc, s) -> s)), toks));
		return repository;
	}

	// Lines indented with tabs form blocks: a nested line goes to the parser that its parent line returned
	private static void parse(ErrorReporter errors, String file, String text, Function<Tokenizable, TDAParsing> topLevel) {
		List<TDAParsing> scopes = new ArrayList<>();
		String[] lines = text.split("\n");
		for (int i = 0; i < lines.length; i++) {
			if (lines[i].isBlank())
				continue;
			int depth = 0;
			while (lines[i].charAt(depth) == '\t')
				depth++;
			Tokenizable toks = new Tokenizable(file, i + 1, lines[i]);
			toks.reset(depth);
			InputPosition pos = toks.realinfo();
			while (scopes.size() > depth)
				scopes.remove(scopes.size() - 1).scopeComplete(pos);
			if (depth > scopes.size()) {
				errors.message(pos, "indentation error");
				continue;
			}
			TDAParsing p = depth == 0 ? topLevel.apply(toks) : scopes.get(depth - 1).tryParsing(toks);
			if (p == null) {
				errors.message(pos, "syntax error");
				p = new IgnoreNestedParser(errors);
			}
			scopes.add(p);
		}
		while (!scopes.isEmpty())
			scopes.remove(scopes.size() - 1).scopeComplete(new InputPosition(file, lines.length, 0));
	}

	// The host's stage generator: its one stage method is the block that the steps write into
	private static class StageGenerator implements RepositoryVisitor, SharesState {
		private final JSStorage jse;
		private final JSClassCreator clz;
		private final JSMethodCreator meth;
		private final JSFunctionState state = new JSFunctionState();

		StageGenerator(JSStorage jse, PackageName pkg) {
			this.jse = jse;
			jse.ensurePackageExists(pkg, pkg.uniqueName());
			clz = jse.newClass(pkg, new SolidName(pkg, "_SystemTest"));
			meth = clz.createMethod("stage0", true);
			meth.argument(J.FLEVALCONTEXT, "_cxt");
		}

		@Override
		public void shareWith(SystemTestModule module) {
			module.inject(jse, clz, meth, state, meth, new JSLiteral("_runner"));
		}
	}
}
