/*
 * Holds one parsed bindpersona step. RallavanTraverser sends its four public expressions through
 * the visitor in the order rallavanName, arena, bench, identity, and the type and variable are
 * read only through the two accessors. In the test the arena is acct, a variable bound by an
 * earlier bind step.
 */
package org.rallavan.compiler.parsing.impl;

import org.flasck.flas.commonBase.Expr;
import org.flasck.flas.parsedForm.IntroduceVar;
import org.flasck.flas.parsedForm.TypeReference;

/**
 * "bindpersona <Type> <var> <arena> <bench> <identity>": binds the persona to the variable.
 */
public class RallavanBindPersonaStep {
	public final Expr rallavanName;
	private final TypeReference type;
	private final IntroduceVar var;
	public final Expr arena;
	public final Expr bench;
	public final Expr identity;

	public RallavanBindPersonaStep(Expr rallavanName, TypeReference type, IntroduceVar var, Expr arena, Expr bench, Expr identity) {
		this.rallavanName = rallavanName;
		this.type = type;
		this.var = var;
		this.arena = arena;
		this.bench = bench;
		this.identity = identity;
	}

	public TypeReference typeRef() {
		return type;
	}

	public IntroduceVar introducedVar() {
		return var;
	}
}
