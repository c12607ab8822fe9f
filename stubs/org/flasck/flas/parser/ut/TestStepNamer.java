// Stand-in for the host compiler.
package org.flasck.flas.parser.ut;

public interface TestStepNamer {
}
