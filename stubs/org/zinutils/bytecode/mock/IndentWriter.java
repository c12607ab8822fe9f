// Stand-in for the host compiler's utility library.
package org.zinutils.bytecode.mock;

public class IndentWriter {
	private final StringBuilder out;
	private final String ind;

	public IndentWriter(StringBuilder out) {
		this(out, "");
	}

	private IndentWriter(StringBuilder out, String ind) {
		this.out = out;
		this.ind = ind;
	}

	public void println(String s) {
		out.append(ind).append(s).append("\n");
	}

	public IndentWriter indent() {
		return new IndentWriter(out, ind + "\t");
	}
}
