package org.rallavan.interfaces;

import java.util.List;

import org.flasck.jvm.FLEvalContext;

/**
 * What the classes generated for secondary definitions implement.
 */
public interface Secondary {
	Class<?> ofEntity(FLEvalContext _cxt);

	List<String> fieldNames(FLEvalContext _cxt);
}
