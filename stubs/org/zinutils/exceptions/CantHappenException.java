// Stand-in for the host compiler's utility library.
package org.zinutils.exceptions;

public class CantHappenException extends RuntimeException {
	public CantHappenException(String msg) {
		super(msg);
	}
}
