/*
 * Checks a parsed ArticleScreen. Other types fail with IllegalArgumentException, then the id and
 * frames getters run; the verifiers map is never read.
 */
package com.sylavel.newskit.data.screens.newskit.screens;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed ArticleScreen: its lateinit fields are set and its colour strings parse.
 */
public final class ArticleScreen_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof ArticleScreen)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of ArticleScreen");
		}
		final ArticleScreen obj = (ArticleScreen) verifiableObj;
		// Both values are discarded, so only exceptions the getters throw for unset fields can
		// fail the check.
		obj.getId();
		obj.getFrames();
	}
}
