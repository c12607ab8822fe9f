// Stand-in for the host compiler.
package org.flasck.flas.tokenizers;

import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.flasck.flas.blockForm.InputPosition;
import org.flasck.flas.errors.ErrorReporter;

public class Tokenizable {
	private final String file;
	private final int line;
	private final String text;
	private int pos;

	public Tokenizable(String file, int line, String text) {
		this.file = file;
		this.line = line;
		this.text = text;
	}

	public int at() {
		return pos;
	}

	public void reset(int mark) {
		pos = mark;
	}

	public void skipWS(ErrorReporter errors) {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
			pos++;
	}

	public InputPosition realinfo() {
		return new InputPosition(file, line, pos);
	}

	public String fromMark(int mark) {
		return text.substring(mark, pos);
	}

	public boolean hasMoreContent(ErrorReporter errors) {
		skipWS(errors);
		return pos < text.length();
	}

	// Reads the next token matching regex, after white space; else null, with the position unchanged
	public <T> T token(String regex, BiFunction<InputPosition, String, T> make) {
		int mark = pos;
		skipWS(null);
		InputPosition loc = realinfo();
		Matcher m = Pattern.compile(regex).matcher(text).region(pos, text.length());
		if (!m.lookingAt()) {
			pos = mark;
			return null;
		}
		pos = m.end();
		return make.apply(loc, m.group());
	}
}
