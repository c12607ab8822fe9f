// Stand-in for the host compiler.
package org.flasck.flas.repository;

import org.flasck.flas.commonBase.names.NameOfThing;

public interface RepositoryEntry {
	NameOfThing name();
}
