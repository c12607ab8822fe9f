package org.rallavan.compiler.parsing.impl;

import org.flasck.flas.commonBase.Expr;
import org.flasck.flas.commonBase.StringLiteral;

/**
 * "hasentitylink <bench id> <entity id>": the bench links to the entity.
 */
public class RallavanHasEntityLinkStep {
	public final Expr rallavanName;
	public final StringLiteral benchId;
	public final StringLiteral entityId;

	public RallavanHasEntityLinkStep(Expr rallavanName, StringLiteral benchId, StringLiteral entityId) {
		this.rallavanName = rallavanName;
		this.benchId = benchId;
		this.entityId = entityId;
	}
}
