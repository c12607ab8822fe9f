// Stand-in for the host compiler.
package org.flasck.flas.repository;

import java.util.ArrayList;
import java.util.List;

import org.flasck.flas.commonBase.names.NameOfThing;
import org.flasck.flas.errors.ErrorReporter;
import org.flasck.flas.parsedForm.IntroduceVar;
import org.flasck.flas.parser.TopLevelDefinitionConsumer;

public class Repository implements TopLevelDefinitionConsumer {
	public final List<RepositoryEntry> entries = new ArrayList<>();

	@Override
	public void newIntroduction(ErrorReporter errors, IntroduceVar var) {
	}

	@Override
	public void addEntry(ErrorReporter errors, NameOfThing name, RepositoryEntry entry) {
		entries.add(entry);
	}
}
