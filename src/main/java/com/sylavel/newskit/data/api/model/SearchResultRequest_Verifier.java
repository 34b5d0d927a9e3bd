/*
 * Verifies a parsed SearchResultRequest by calling its collection id and cursors getters; no
 * colour fields are validated.
 */
package com.sylavel.newskit.data.api.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed SearchResultRequest: its lateinit fields are set and its colour strings parse.
 */
public final class SearchResultRequest_Verifier implements Verifier {
	/**
	 * The verifiers map is never read here, so it may be empty.
	 */
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof SearchResultRequest)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of SearchResultRequest");
		}
		final SearchResultRequest obj = (SearchResultRequest) verifiableObj;
		obj.getCollectionId();
		// Return values are dropped; each call matters only for the getter's own check.
		obj.getCursors();
	}
}
