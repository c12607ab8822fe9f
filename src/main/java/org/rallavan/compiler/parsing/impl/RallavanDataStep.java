package org.rallavan.compiler.parsing.impl;

import org.flasck.flas.commonBase.Expr;
import org.flasck.flas.commonBase.StringLiteral;

/**
 * "datastore <dir>": loads the data directory into the rallavan store.
 */
public class RallavanDataStep {
	public final Expr rallavanName;
	public final StringLiteral dir;

	public RallavanDataStep(Expr rallavanName, StringLiteral dir) {
		this.rallavanName = rallavanName;
		this.dir = dir;
	}
}
