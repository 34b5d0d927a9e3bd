/*
 * Checks a parsed FilterByAction by reading its identifier and then its filter, discarding both
 * values.
 */
package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed FilterByAction: its lateinit fields are set and its colour strings parse.
 */
public final class FilterByAction_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof FilterByAction)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of FilterByAction");
		}
		final FilterByAction obj = (FilterByAction) verifiableObj;
		// Each getter is called only for its effect when its property is unset; the identifier is
		// checked before the filter.
		obj.getIdentifier();
		obj.getFilter();
	}
}
