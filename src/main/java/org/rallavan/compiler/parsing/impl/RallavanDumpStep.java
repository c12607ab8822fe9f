/*
 * Holds only the store name expression, visited between visitDumpStep and leaveDumpStep.
 */
package org.rallavan.compiler.parsing.impl;

import org.flasck.flas.commonBase.Expr;

/**
 * "dump": dumps the rallavan store.
 */
public class RallavanDumpStep {
	public final Expr rallavanName;

	public RallavanDumpStep(Expr rallavanName) {
		this.rallavanName = rallavanName;
	}
}
