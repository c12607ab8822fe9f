// Stand-in for the host compiler.
package org.flasck.flas.repository.flim;

import org.zinutils.bytecode.mock.IndentWriter;

public interface FlimModule {
	void inject(IndentWriter iw);
}
