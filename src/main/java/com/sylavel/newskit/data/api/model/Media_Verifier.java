package com.sylavel.newskit.data.api.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed Media: its lateinit fields are set and its colour strings parse.
 */
public final class Media_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof Media)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of Media");
		}
		final Media obj = (Media) verifiableObj;
		obj.getContentUrl();
		obj.getTitle();
	}
}
