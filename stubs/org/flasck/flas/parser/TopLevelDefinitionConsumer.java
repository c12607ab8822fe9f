// Stand-in for the host compiler.
package org.flasck.flas.parser;

import org.flasck.flas.commonBase.names.NameOfThing;
import org.flasck.flas.errors.ErrorReporter;
import org.flasck.flas.parsedForm.IntroduceVar;
import org.flasck.flas.repository.RepositoryEntry;

public interface TopLevelDefinitionConsumer {
	void newIntroduction(ErrorReporter errors, IntroduceVar var);

	void addEntry(ErrorReporter errors, NameOfThing name, RepositoryEntry entry);
}
