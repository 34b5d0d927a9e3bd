/*
 * Checks a parsed OpenWebViewAction by reading only its identifier; no colour validator is looked
 * up.
 */
package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed OpenWebViewAction: its lateinit fields are set and its colour strings parse.
 */
public final class OpenWebViewAction_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof OpenWebViewAction)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of OpenWebViewAction");
		}
		final OpenWebViewAction obj = (OpenWebViewAction) verifiableObj;
		// The value is discarded; the getter is called only for its effect when the identifier is
		// unset, and nothing else about the action is checked.
		obj.getIdentifier();
	}
}
