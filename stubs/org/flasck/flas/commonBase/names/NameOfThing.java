// Stand-in for the host compiler.
package org.flasck.flas.commonBase.names;

public interface NameOfThing {
	String uniqueName();

	PackageName packageName();
}
