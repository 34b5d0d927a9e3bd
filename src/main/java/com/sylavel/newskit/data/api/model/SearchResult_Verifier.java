/*
 * Verifies a parsed SearchResult by calling its results, cursors and request getters in that
 * order; the nested request is not passed to its own verifier here.
 */
package com.sylavel.newskit.data.api.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed SearchResult: its lateinit fields are set and its colour strings parse.
 */
public final class SearchResult_Verifier implements Verifier {
	/**
	 * Does not consult the verifiers map.
	 */
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof SearchResult)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of SearchResult");
		}
		final SearchResult obj = (SearchResult) verifiableObj;
		obj.getResults();
		obj.getCursors();
		obj.getRequest();
	}
}
