/*
 * Checks a parsed BookmarkedArticleFrameParams in the same steps as the other frame verifiers:
 * type, portrait layout id, then background colour through the ColorString validator.
 */
package com.sylavel.newskit.data.api.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed BookmarkedArticleFrameParams: its lateinit fields are set and its colour strings parse.
 */
public final class BookmarkedArticleFrameParams_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof BookmarkedArticleFrameParams)) {
			// The message names the expected class; a null argument also fails here, since
			// instanceof is false for null.
			throw new IllegalArgumentException("expected verifiableObj as instance of BookmarkedArticleFrameParams");
		}
		final BookmarkedArticleFrameParams obj = (BookmarkedArticleFrameParams) verifiableObj;
		// Only the getter call matters; its value is dropped.
		obj.getPortraitLayoutID();
		final FieldValidator validator = verifiers.get(ColorString.class);
		if (validator == null) throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
		validator.validate(obj.getBackgroundColor());
	}
}
