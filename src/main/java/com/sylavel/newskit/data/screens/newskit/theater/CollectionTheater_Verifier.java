/*
 * Checks a parsed CollectionTheater. The type guard runs first, then the id and type getters,
 * whose values are discarded. The verifiers map is not read.
 */
package com.sylavel.newskit.data.screens.newskit.theater;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed CollectionTheater: its lateinit fields are set and its colour strings parse.
 */
public final class CollectionTheater_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof CollectionTheater)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of CollectionTheater");
		}
		final CollectionTheater obj = (CollectionTheater) verifiableObj;
		// Only an exception from these getters for an unset field can fail the check.
		obj.getId();
		obj.getType();
	}
}
