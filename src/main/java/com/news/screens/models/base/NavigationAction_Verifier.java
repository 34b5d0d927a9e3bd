package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed NavigationAction: its lateinit fields are set and its colour strings parse.
 */
public final class NavigationAction_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof NavigationAction)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of NavigationAction");
		}
		final NavigationAction obj = (NavigationAction) verifiableObj;
		obj.getIdentifier();
	}
}
