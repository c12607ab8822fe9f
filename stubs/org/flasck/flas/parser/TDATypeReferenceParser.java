// Stand-in for the host compiler.
package org.flasck.flas.parser;

import java.util.function.Consumer;

import org.flasck.flas.errors.ErrorReporter;
import org.flasck.flas.parsedForm.TypeReference;
import org.flasck.flas.parser.ut.TestStepNamer;
import org.flasck.flas.tokenizers.Tokenizable;
import org.flasck.flas.tokenizers.TypeNameToken;

public class TDATypeReferenceParser {
	private final ErrorReporter errors;
	private final Consumer<TypeReference> consumer;

	public TDATypeReferenceParser(ErrorReporter errors, TestStepNamer namer, boolean allowPolys, Consumer<TypeReference> consumer, TopLevelDefinitionConsumer topLevel) {
		this.errors = errors;
		this.consumer = consumer;
	}

	public void tryParsing(Tokenizable toks) {
		TypeNameToken tn = TypeNameToken.qualified(errors, toks);
		if (tn != null)
			consumer.accept(new TypeReference(tn.location, tn.text));
	}
}
