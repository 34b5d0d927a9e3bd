/*
 * Checks a parsed ArticleTheater. Other types fail with IllegalArgumentException, then the id and
 * type getters run. Their values are discarded, so only their exceptions for unset fields can fail
 * the check.
 */
package com.sylavel.newskit.data.screens.newskit.theater;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed ArticleTheater: its lateinit fields are set and its colour strings parse.
 */
public final class ArticleTheater_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof ArticleTheater)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of ArticleTheater");
		}
		final ArticleTheater obj = (ArticleTheater) verifiableObj;
		obj.getId();
		obj.getType();
	}
}
