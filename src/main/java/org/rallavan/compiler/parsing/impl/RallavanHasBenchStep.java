/*
 * Holds a parsed hasbench step. RallavanTraverser sends only rallavanName through the expression
 * visitor, so processors read the arena id and bench literals straight from the fields.
 */
package org.rallavan.compiler.parsing.impl;

import org.flasck.flas.commonBase.Expr;
import org.flasck.flas.commonBase.StringLiteral;

/**
 * "hasbench <arena id> <bench>": the arena has the bench.
 */
public class RallavanHasBenchStep {
	public final Expr rallavanName;
	public final StringLiteral arenaId;
	public final StringLiteral bench;

	public RallavanHasBenchStep(Expr rallavanName, StringLiteral arenaId, StringLiteral bench) {
		this.rallavanName = rallavanName;
		this.arenaId = arenaId;
		this.bench = bench;
	}
}
