// Stand-in for the host compiler.
package org.flasck.flas.compiler.jsgen.packaging;

import java.util.ArrayList;
import java.util.List;

import org.flasck.flas.commonBase.names.NameOfThing;
import org.flasck.flas.commonBase.names.PackageName;
import org.flasck.flas.compiler.jsgen.creators.JSClassCreator;

public class JSStorage {
	private final List<Object> out = new ArrayList<>();

	public void ensurePackageExists(PackageName pkg, String container) {
		String decl = container + " = " + container + " || {};\n";
		if (!out.contains(decl))
			out.add(decl);
	}

	public JSClassCreator newClass(PackageName pkg, NameOfThing name) {
		JSClassCreator clz = new JSClassCreator(name);
		out.add(clz);
		return clz;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		out.forEach(sb::append);
		return sb.toString();
	}
}
