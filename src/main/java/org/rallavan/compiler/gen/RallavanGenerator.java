/*
 * Generates JavaScript for secondary definitions and Rallavan system-test steps. A secondary
 * becomes a class implementing Secondary with ofEntity and fieldNames methods. For a step, the
 * visit method shares the top stack frame's state into this object, clears results and pushes
 * itself. Each argument expression then reaches visitExpr, and its value comes back through
 * result(). The leave method reads results by index, emits an assertable call on the runner's
 * RallavanTester module and sends null to the visitor.
 */
package org.rallavan.compiler.gen;

import java.util.ArrayList;
import java.util.List;

import org.flasck.flas.commonBase.Expr;
import org.flasck.flas.commonBase.names.PackageName;
import org.flasck.flas.compiler.jsgen.ExprGeneratorJS;
import org.flasck.flas.compiler.jsgen.ExprGeneratorModule;
import org.flasck.flas.compiler.jsgen.JSFunctionState;
import org.flasck.flas.compiler.jsgen.SharesState;
import org.flasck.flas.compiler.jsgen.SystemTestModule;
import org.flasck.flas.compiler.jsgen.creators.JSBlockCreator;
import org.flasck.flas.compiler.jsgen.creators.JSClassCreator;
import org.flasck.flas.compiler.jsgen.creators.JSMethodCreator;
import org.flasck.flas.compiler.jsgen.form.JSExpr;
import org.flasck.flas.compiler.jsgen.form.JSLiteral;
import org.flasck.flas.compiler.jsgen.form.JSOfClass;
import org.flasck.flas.compiler.jsgen.form.JSString;
import org.flasck.flas.compiler.jsgen.packaging.JSStorage;
import org.flasck.flas.parsedForm.UnresolvedVar;
import org.flasck.flas.repository.NestedVisitor;
import org.flasck.flas.repository.RepositoryEntry;
import org.flasck.flas.repository.RepositoryVisitor;
import org.flasck.flas.repository.ResultAware;
import org.flasck.flas.repository.StackVisitor;
import org.flasck.jvm.J;
import org.rallavan.compiler.parsing.impl.SecondaryDefn;
import org.rallavan.compiler.parsing.impl.RallavanBindPersonaStep;
import org.rallavan.compiler.parsing.impl.RallavanBindStep;
import org.rallavan.compiler.parsing.impl.RallavanDataStep;
import org.rallavan.compiler.parsing.impl.RallavanDumpStep;
import org.rallavan.compiler.parsing.impl.RallavanHasBenchStep;
import org.rallavan.compiler.parsing.impl.RallavanHasEntityLinkStep;
import org.rallavan.compiler.parsing.impl.RallavanUserStep;
import org.rallavan.compiler.traverser.impl.RallavanLeafAdapter;
import org.rallavan.compiler.traverser.impl.RallavanTraversalProcessor;
import org.rallavan.interfaces.Secondary;

/**
 * Emits JavaScript for secondary definitions and Rallavan system-test steps; step arguments come
 * back through result() in evaluation order.
 */
public class RallavanGenerator extends RallavanLeafAdapter implements RallavanTraversalProcessor, SystemTestModule, ResultAware, ExprGeneratorModule {
	/**
	 * Set by inject; visitSecondaryDefn creates classes and packages in it.
	 */
	private JSStorage jse;
	/**
	 * Function state shared into this object; bind steps map each introduced variable to its JS
	 * variable here.
	 */
	private JSFunctionState state;
	private JSBlockCreator block;
	/**
	 * The test runner expression on which every step looks up the rallavan module.
	 */
	private JSExpr runner;
	/**
	 * Argument values for the current step, indexed in order of arrival through result().
	 */
	private final List<Object> results = new ArrayList<>();
	/**
	 * Stack visitor of the step being visited; visitExpr hands it to ExprGeneratorJS.
	 */
	private StackVisitor visitor;

	@Override
	public void inject(JSStorage jse, JSClassCreator clz, JSMethodCreator meth, JSFunctionState state, JSBlockCreator block, JSExpr runner) {
		this.jse = jse;
		this.state = state;
		this.block = block;
		this.runner = runner;
	}

	@Override
	public boolean generateFnOrCtor(NestedVisitor sv, JSFunctionState state, JSBlockCreator block, RepositoryEntry defn,
			String myName, int nargs) {
		// Declines every function or constructor, leaving their generation to other modules.
		return false;
	}

	@Override
	public void visitSecondaryDefn(RepositoryVisitor visitor, SecondaryDefn e) {
		// Definitions with generate false, such as those SecondaryEntryParser registers from FLIM,
		// emit nothing.
		if (!e.generate)
			return;
		// Runs shareWith on the top frame's state before jse is used.
		obtainThings(visitor);
		PackageName pkg = e.fullName.packageName();
		jse.ensurePackageExists(pkg, e.fullName.container().uniqueName());
		JSClassCreator ctr = jse.newClass(pkg, e.fullName);
		ctr.implementsJava(Secondary.class.getName());
		ctr.wantsTypeName();
		
		JSMethodCreator ctor = ctr.constructor();
		ctor.returnVoid();

		JSMethodCreator entityType = ctr.createMethod("ofEntity", false);
		entityType.argument(J.FLEVALCONTEXT, "_cxt");
		entityType.returnsType("java.lang.Class");
		// A by-type secondary (contains null) answers null from ofEntity; otherwise it returns the
		// class of the contained type's definition.
		if (e.contains == null)
			entityType.returnObject(new JSLiteral("null"));
		else
			entityType.returnObject(new JSOfClass(e.contains.namedDefn()));
		
		JSMethodCreator getFields = ctr.createMethod("fieldNames", false);
		getFields.argument(J.FLEVALCONTEXT, "_cxt");
		getFields.returnsType("java.util.List");
		// fieldNames also answers null for a by-type secondary, even if fields were listed;
		// otherwise it returns the field names as strings, e.g. fields a and b give ["a", "b"].
		if (e.contains == null) {
			getFields.returnObject(new JSLiteral("null"));
		} else {
			JSExpr[] arr = new JSExpr[e.fields.size()];
			int i=0;
			for (UnresolvedVar f : e.fields) {
				arr[i++] = new JSString(f.var);
			}
			getFields.returnObject(getFields.makeArray(arr));
		}
	}

	@Override
	public void visitDataStep(RepositoryVisitor visitor, RallavanDataStep s) {
		this.visitor = (StackVisitor) visitor;
		obtainThings(visitor);
		
		// Clearing drops values left from the previous step, so index 0 in the leave method is
		// this step's first argument.
		results.clear();
		// Pushing this onto the visitor stack lets result() collect what the step's argument
		// expressions produce.
		this.visitor.push(this);
	}

	@Override
	public void leaveDataStep(RepositoryVisitor visitor, RallavanDataStep s) {
		JSExpr expr = block.module(runner, "rallavan", "org.rallavan.storage.memory.RallavanTester");
		// results.get(0) is the step's first argument expression; the directory is passed as a
		// literal string.
		block.assertable(expr, "data", (JSExpr) results.get(0), new JSString(s.dir.text));
		this.visitor.result(null);
	}

	@Override
	public void visitUserStep(RepositoryVisitor visitor, RallavanUserStep s) {
		this.visitor = (StackVisitor) visitor;
		obtainThings(visitor);
		
		results.clear();
		this.visitor.push(this);
	}

	@Override
	public void leaveUserStep(RepositoryVisitor visitor, RallavanUserStep s) {
		JSExpr expr = block.module(runner, "rallavan", "org.rallavan.storage.memory.RallavanTester");
		block.assertable(expr, "user", (JSExpr) results.get(0), new JSString(s.user.text));
		// Two calls are emitted, user then attach, both with the same first argument and user
		// name.
		block.assertable(expr, "attach", (JSExpr) results.get(0), new JSString(s.user.text));
		this.visitor.result(null);
	}

	@Override
	public void visitDumpStep(RepositoryVisitor visitor, RallavanDumpStep s) {
		this.visitor = (StackVisitor) visitor;
		obtainThings(visitor);
		
		results.clear();
		this.visitor.push(this);
	}

	@Override
	public void leaveDumpStep(RepositoryVisitor visitor, RallavanDumpStep s) {
		JSExpr expr = block.module(runner, "rallavan", "org.rallavan.storage.memory.RallavanTester");
		// The dump call takes only the first argument expression.
		block.assertable(expr, "dump", (JSExpr) results.get(0));
		this.visitor.result(null);
	}

	@Override
	public void visitHasBenchStep(RepositoryVisitor visitor, RallavanHasBenchStep s) {
		this.visitor = (StackVisitor) visitor;
		obtainThings(visitor);
		
		results.clear();
		this.visitor.push(this);
	}

	@Override
	public void leaveHasBenchStep(RepositoryVisitor visitor, RallavanHasBenchStep s) {
		JSExpr expr = block.module(runner, "rallavan", "org.rallavan.storage.memory.RallavanTester");
		block.assertable(expr, "hasBench", (JSExpr) results.get(0), new JSString(s.arenaId.text), new JSString(s.bench.text));
		this.visitor.result(null);
	}

	@Override
	public void visitHasEntityLinkStep(RepositoryVisitor visitor, RallavanHasEntityLinkStep s) {
		this.visitor = (StackVisitor) visitor;
		obtainThings(visitor);
		
		results.clear();
		this.visitor.push(this);
	}

	@Override
	public void leaveHasEntityLinkStep(RepositoryVisitor visitor, RallavanHasEntityLinkStep s) {
		JSExpr expr = block.module(runner, "rallavan", "org.rallavan.storage.memory.RallavanTester");
		block.assertable(expr, "hasEntityLink", (JSExpr) results.get(0), new JSString(s.benchId.text), new JSString(s.entityId.text));
		this.visitor.result(null);
	}

	@Override
	public void visitBindStep(RepositoryVisitor visitor, RallavanBindStep s) {
		this.visitor = (StackVisitor) visitor;
		obtainThings(visitor);

		results.clear();
		this.visitor.push(this);
	}
	
	@Override
	public void leaveBindStep(RepositoryVisitor visitor, RallavanBindStep s) {
		StackVisitor sv = (StackVisitor) visitor;
		// The variable is declared before the call and passed as its last argument; results 0 and
		// 1 are the step's first two argument expressions, and the type goes in by its unique
		// name.
		JSExpr jsv = block.introduceVar(s.introducedVar().var);
		JSExpr module = block.module(runner, "rallavan", "org.rallavan.storage.memory.RallavanTester");
		block.assertable(module, "obtainDataEntry", (JSExpr) results.get(0), (JSExpr) results.get(1), block.string(s.typeRef().namedDefn().name().uniqueName()), jsv);

		// Maps the introduced name to jsv in the shared function state.
		state.addIntroduction(s.introducedVar(), jsv);
		sv.result(null);
	}
	
	@Override
	public void visitBindPersonaStep(RepositoryVisitor visitor, RallavanBindPersonaStep s) {
		this.visitor = (StackVisitor) visitor;
		obtainThings(visitor);

		results.clear();
		this.visitor.push(this);
	}

	@Override
	public void leaveBindPersonaStep(RepositoryVisitor visitor, RallavanBindPersonaStep s) {
		StackVisitor sv = (StackVisitor) visitor;
		JSExpr jsv = block.introduceVar(s.introducedVar().var);
		JSExpr module = block.module(runner, "rallavan", "org.rallavan.storage.memory.RallavanTester");
		// Persona binding needs four argument expressions, results 0 to 3, followed by the type's
		// unique name and the new variable.
		block
				.assertable(module, "obtainPersona", (JSExpr) results.get(0), (JSExpr) results.get(1), (JSExpr) results.get(2), (JSExpr) results.get(3), block.string(s.typeRef().namedDefn().name().uniqueName()), jsv);
		state.addIntroduction(s.introducedVar(), jsv);
		sv.result(null);
	}

	/**
	 * Takes the top of the visitor stack as a SharesState and shares it with this object; every
	 * visit method calls it before using the block, state or runner.
	 */
	private void obtainThings(RepositoryVisitor visitor) {
		StackVisitor sv = (StackVisitor) visitor;
		SharesState stg = (SharesState) sv.top();
		stg.shareWith(this);
	}

	@Override
	public void visitExpr(Expr expr, int nArgs) {
		// The generator is built on the shared state, stored visitor and block, and is not kept.
		new ExprGeneratorJS(state, visitor, block, false);
	}

	@Override
	public void result(Object r) {
		// Appends in arrival order, which the fixed indexes in the leave methods depend on.
		results.add(r);
	}
	
}
