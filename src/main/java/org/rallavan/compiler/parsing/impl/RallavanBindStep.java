package org.rallavan.compiler.parsing.impl;

import org.flasck.flas.commonBase.Expr;
import org.flasck.flas.parsedForm.IntroduceVar;
import org.flasck.flas.parsedForm.TypeReference;

/**
 * "bind <Type> <var> <id>": binds the data entry with the id to the variable.
 */
public class RallavanBindStep {
	public final Expr rallavanName;
	private final TypeReference type;
	private final IntroduceVar var;
	public final Expr id;

	public RallavanBindStep(Expr rallavanName, TypeReference type, IntroduceVar var, Expr id) {
		this.rallavanName = rallavanName;
		this.type = type;
		this.var = var;
		this.id = id;
	}

	public TypeReference typeRef() {
		return type;
	}

	public IntroduceVar introducedVar() {
		return var;
	}
}
