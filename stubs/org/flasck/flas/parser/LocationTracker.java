// Stand-in for the host compiler.
package org.flasck.flas.parser;

import org.flasck.flas.blockForm.InputPosition;

public interface LocationTracker {
	void updateLoc(InputPosition location);
}
