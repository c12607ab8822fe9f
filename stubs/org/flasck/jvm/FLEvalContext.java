// Stand-in for the host compiler.
package org.flasck.jvm;

public interface FLEvalContext {
}
