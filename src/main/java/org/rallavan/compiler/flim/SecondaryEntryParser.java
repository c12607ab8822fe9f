/*
 * Collects the kind, contained type and field names from the lines under one FLIM secondary entry,
 * then builds and registers a SecondaryDefn when scopeComplete is called. Each line is one keyword
 * plus its argument and gets a NoNestingParser, so nothing may be indented beneath it. An unknown
 * keyword or a missing token throws CantHappenException rather than reporting through the
 * ErrorReporter.
 */
package org.rallavan.compiler.flim;

import java.util.ArrayList;
import java.util.List;

import org.flasck.flas.blockForm.InputPosition;
import org.flasck.flas.commonBase.names.NameOfThing;
import org.flasck.flas.commonBase.names.SolidName;
import org.flasck.flas.errors.ErrorReporter;
import org.flasck.flas.parsedForm.TypeReference;
import org.flasck.flas.parsedForm.UnresolvedVar;
import org.flasck.flas.parser.NoNestingParser;
import org.flasck.flas.parser.TDAParsing;
import org.flasck.flas.repository.Repository;
import org.flasck.flas.tokenizers.KeywordToken;
import org.flasck.flas.tokenizers.Tokenizable;
import org.flasck.flas.tokenizers.TypeNameToken;
import org.flasck.flas.tokenizers.ValidIdentifierToken;
import org.flasck.flas.tokenizers.VarNameToken;
import org.rallavan.compiler.parsing.impl.SecondaryDefn;
import org.zinutils.exceptions.CantHappenException;

/**
 * Reads the indented lines under one "secondary" FLIM entry and, when the block ends, registers a
 * SecondaryDefn; the line forms match what RallavanFlimWriter emits.
 */
public class SecondaryEntryParser implements TDAParsing {
	private final ErrorReporter errors;
	/**
	 * Null means by type, matching the writer's "bytype" line; a later "type" or "bytype" line
	 * overwrites an earlier one.
	 */
	private TypeReference contains;
	/**
	 * Stays null if no "kind" line appears and is passed to SecondaryDefn as is.
	 */
	private String kind;
	private Repository repository;
	private NameOfThing container;
	private TypeNameToken tnt;
	/**
	 * Field names in the order read; duplicates are kept.
	 */
	private List<UnresolvedVar> fields = new ArrayList<>();

	public SecondaryEntryParser(ErrorReporter errors, Repository repository, NameOfThing container, TypeNameToken tnt) {
		this.errors = errors;
		this.repository = repository;
		this.container = container;
		this.tnt = tnt;
	}

	@Override
	public TDAParsing tryParsing(Tokenizable toks) {
		KeywordToken kw = KeywordToken.from(errors, toks);
		if (kw == null) {
			throw new CantHappenException("null token in FLIM");
		}
		switch (kw.text) {
		case "kind": {
			KeywordToken kind = KeywordToken.from(errors, toks);
			if (kind == null) {
				throw new CantHappenException("null token in FLIM");
			}
			this.kind = kind.text;
			return new NoNestingParser(errors);
		}
		case "bytype":
			contains = null;
			return new NoNestingParser(errors);
		case "type":
			// The type name here must be qualified; only its text and location are kept, as an
			// unresolved TypeReference.
			TypeNameToken tt = TypeNameToken.qualified(errors, toks);
			if (tt == null) {
				throw new CantHappenException("not a qualified type");
			}

			contains = new TypeReference(tt.location, tt.text);
			return new NoNestingParser(errors);

		case "field":
			ValidIdentifierToken v = VarNameToken.from(errors, toks);
			if (v == null) {
				throw new CantHappenException("not a var");
			}
			fields.add(new UnresolvedVar(v.location, v.text));
			return new NoNestingParser(errors);

		default:
			throw new CantHappenException("no such secondary field keyword: " + kw.text);
		}
	}

	@Override
	public void scopeComplete(InputPosition location) {
		// The name is rebuilt from the container handed to the reader plus the header's
		// unqualified name, e.g. container a.b and header "Sec" give Sec inside a.b.
		SecondaryDefn sd = new SecondaryDefn(tnt.location, kind, new SolidName(container, tnt.text), contains);
		for (UnresolvedVar f : fields)
			sd.addField(f);
		// Entries read back from FLIM are only registered; RallavanGenerator skips definitions with
		// generate false.
		sd.generate = false;
		// Registration happens only here, so an entry whose scope never completes is not added to
		// the repository.
		repository.addEntry(errors, sd.name(), sd);
	}

}
