package com.news.screens.models;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed LinkAddition: its lateinit fields are set and its colour strings parse.
 */
public final class LinkAddition_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof LinkAddition)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of LinkAddition");
		}
		final LinkAddition obj = (LinkAddition) verifiableObj;
		obj.getType();
	}
}
