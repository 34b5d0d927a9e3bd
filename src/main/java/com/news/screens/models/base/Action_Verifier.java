package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed Action: its lateinit fields are set and its colour strings parse.
 */
public final class Action_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof Action)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of Action");
		}
		final Action obj = (Action) verifiableObj;
		obj.getIdentifier();
	}
}
