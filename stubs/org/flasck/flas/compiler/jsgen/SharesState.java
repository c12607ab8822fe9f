// Stand-in for the host compiler.
package org.flasck.flas.compiler.jsgen;

public interface SharesState {
	void shareWith(SystemTestModule module);
}
