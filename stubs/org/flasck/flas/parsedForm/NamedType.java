// Stand-in for the host compiler.
package org.flasck.flas.parsedForm;

import org.flasck.flas.commonBase.names.NameOfThing;

public interface NamedType {
	NameOfThing name();
}
