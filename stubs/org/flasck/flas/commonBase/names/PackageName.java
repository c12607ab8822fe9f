// Stand-in for the host compiler.
package org.flasck.flas.commonBase.names;

public class PackageName implements NameOfThing {
	private final String name;

	public PackageName(String name) {
		this.name = name;
	}

	@Override
	public String uniqueName() {
		return name;
	}

	@Override
	public PackageName packageName() {
		return this;
	}
}
