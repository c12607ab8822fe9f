// Stand-in for the host compiler.
package org.flasck.flas.blockForm;

public class InputPosition {
	private final String file;
	private final int line;
	private final int off;

	public InputPosition(String file, int line, int off) {
		this.file = file;
		this.line = line;
		this.off = off;
	}

	@Override
	public String toString() {
		return file + ":" + line + ":" + off;
	}
}
