// Stand-in for the host compiler.
package org.flasck.flas.parser.st;

public interface SystemTestNamer {
}
