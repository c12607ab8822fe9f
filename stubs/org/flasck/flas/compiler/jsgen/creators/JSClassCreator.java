// Stand-in for the host compiler.
package org.flasck.flas.compiler.jsgen.creators;

import java.util.ArrayList;
import java.util.List;

import org.flasck.flas.commonBase.names.NameOfThing;

public class JSClassCreator {
	private final NameOfThing name;
	private final List<String> interfaces = new ArrayList<>();
	private final List<JSMethodCreator> methods = new ArrayList<>();
	private boolean wantsTypeName;

	public JSClassCreator(NameOfThing name) {
		this.name = name;
	}

	public void implementsJava(String iface) {
		interfaces.add(iface);
	}

	public void wantsTypeName() {
		wantsTypeName = true;
	}

	public JSMethodCreator constructor() {
		return createMethod("constructor", false);
	}

	public JSMethodCreator createMethod(String name, boolean prototype) {
		JSMethodCreator meth = new JSMethodCreator(name);
		methods.add(meth);
		return meth;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(name.uniqueName() + " = class" + (interfaces.isEmpty() ? "" : " /* implements " + String.join(", ", interfaces) + " */") + " {\n");
		if (wantsTypeName)
			sb.append("\tstatic _typename = \"" + name.uniqueName() + "\";\n");
		methods.forEach(sb::append);
		return sb.append("};\n").toString();
	}
}
