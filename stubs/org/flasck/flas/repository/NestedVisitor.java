// Stand-in for the host compiler.
package org.flasck.flas.repository;

public interface NestedVisitor {
	void push(RepositoryVisitor v);

	void result(Object r);
}
