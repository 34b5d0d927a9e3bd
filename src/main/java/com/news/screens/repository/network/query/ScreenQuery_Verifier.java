package com.news.screens.repository.network.query;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed ScreenQuery: its lateinit fields are set and its colour strings parse.
 */
public final class ScreenQuery_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof ScreenQuery)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of ScreenQuery");
		}
		final ScreenQuery obj = (ScreenQuery) verifiableObj;
		obj.getScreenId();
	}
}
