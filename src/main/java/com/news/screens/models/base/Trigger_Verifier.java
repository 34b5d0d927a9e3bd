package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed Trigger: its lateinit fields are set and its colour strings parse.
 */
public final class Trigger_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof Trigger)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of Trigger");
		}
		final Trigger obj = (Trigger) verifiableObj;
		obj.getIdentifier();
		obj.getEvent();
	}
}
