/*
 * Checks a NAPodcastArticleFrameParams. verify throws IllegalArgumentException for any other
 * Verifiable type. It then reads the portrait layout id and passes the background colour to the
 * validator found under ColorString. If the verifiers map lacks that entry, a RuntimeException is
 * thrown and the colour is not validated.
 */
package com.sylavel.newscomau.app.frames;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class NAPodcastArticleFrameParams_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof NAPodcastArticleFrameParams)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of NAPodcastArticleFrameParams");
		}
		final NAPodcastArticleFrameParams obj = (NAPodcastArticleFrameParams) verifiableObj;
		verifyLateinitFields(obj, verifiers);
		verifyAnnotatedMembers(obj, verifiers);
	}

	/**
	 * The returned layout id is ignored, so only a failure inside getPortraitLayoutID can stop
	 * verification here.
	 */
	private static void verifyLateinitFields(final NAPodcastArticleFrameParams obj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		obj.getPortraitLayoutID();
	}

	private static void verifyAnnotatedMembers(final NAPodcastArticleFrameParams obj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		FieldValidator _validator;
		// The lookup key is the annotation class; only the background colour is validated with it.
		_validator = verifiers.get(ColorString.class);
		if (_validator == null) throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
		_validator.validate(obj.getBackgroundColor());
	}
}
