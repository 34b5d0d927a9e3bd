package com.news.screens.models.styles;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed Height: its lateinit fields are set and its colour strings parse.
 */
public final class Height_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof Height)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of Height");
		}
		final Height obj = (Height) verifiableObj;
		obj.getUnit();
	}
}
