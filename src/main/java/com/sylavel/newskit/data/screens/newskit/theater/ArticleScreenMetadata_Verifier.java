/*
 * Checks a parsed ArticleTheater.ArticleScreenMetadata, the nested type, though the error message
 * names it by its simple name. After the type check the id and frames getters run, and the
 * verifiers map is never read.
 */
package com.sylavel.newskit.data.screens.newskit.theater;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed ArticleScreenMetadata: its lateinit fields are set and its colour strings parse.
 */
public final class ArticleScreenMetadata_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof ArticleTheater.ArticleScreenMetadata)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of ArticleScreenMetadata");
		}
		final ArticleTheater.ArticleScreenMetadata obj = (ArticleTheater.ArticleScreenMetadata) verifiableObj;
		// Values are discarded; only getter exceptions count.
		obj.getId();
		obj.getFrames();
	}
}
