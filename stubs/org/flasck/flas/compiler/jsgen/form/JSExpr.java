// Stand-in for the host compiler.
package org.flasck.flas.compiler.jsgen.form;

// toString is the JavaScript of the expression
public interface JSExpr {
}
