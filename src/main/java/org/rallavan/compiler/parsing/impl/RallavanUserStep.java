package org.rallavan.compiler.parsing.impl;

import org.flasck.flas.commonBase.Expr;
import org.flasck.flas.commonBase.StringLiteral;

/**
 * "user <name>": the user the rallavan store acts for.
 */
public class RallavanUserStep {
	public final Expr rallavanName;
	public final StringLiteral user;

	public RallavanUserStep(Expr rallavanName, StringLiteral user) {
		this.rallavanName = rallavanName;
		this.user = user;
	}
}
