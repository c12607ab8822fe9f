// Stand-in for the host compiler.
package org.flasck.flas.parser;

import org.flasck.flas.blockForm.InputPosition;
import org.flasck.flas.errors.ErrorReporter;

public abstract class BlockLocationTracker implements LocationTracker {
	protected final ErrorReporter errors;
	private final LocationTracker parent;
	private InputPosition last;

	public BlockLocationTracker(ErrorReporter errors, LocationTracker parent) {
		this.errors = errors;
		this.parent = parent;
	}

	@Override
	public void updateLoc(InputPosition location) {
		last = location;
		if (parent != null)
			parent.updateLoc(location);
	}

	public Runnable reduction(InputPosition from, String rule) {
		return () -> errors.logReduction(rule, from, last);
	}
}
