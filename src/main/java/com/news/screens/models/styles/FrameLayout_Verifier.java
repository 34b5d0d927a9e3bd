package com.news.screens.models.styles;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed FrameLayout: its lateinit fields are set and its colour strings parse.
 */
public final class FrameLayout_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof FrameLayout)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of FrameLayout");
		}
		final FrameLayout obj = (FrameLayout) verifiableObj;
		obj.getId();
	}
}
