// Stand-in for the host compiler.
package org.flasck.jvm;

public class J {
	public static final String FLEVALCONTEXT = FLEvalContext.class.getName();
}
