// Stand-in for the host compiler.
package org.flasck.flas.repository;

public interface ResultAware {
	void result(Object r);
}
