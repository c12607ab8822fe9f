// Stand-in for the host compiler.
package org.flasck.flas.parser;

import org.flasck.flas.commonBase.names.SolidName;

public interface TopLevelNamer {
	SolidName solidName(String name);
}
