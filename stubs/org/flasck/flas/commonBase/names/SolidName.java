// Stand-in for the host compiler.
package org.flasck.flas.commonBase.names;

public class SolidName implements NameOfThing {
	private final NameOfThing container;
	private final String name;

	public SolidName(NameOfThing container, String name) {
		this.container = container;
		this.name = name;
	}

	@Override
	public String uniqueName() {
		return container == null ? name : container.uniqueName() + "." + name;
	}

	@Override
	public PackageName packageName() {
		return container.packageName();
	}

	public NameOfThing container() {
		return container;
	}

	public String baseName() {
		return name;
	}

	@Override
	public String toString() {
		return uniqueName();
	}
}
