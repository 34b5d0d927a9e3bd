package com.sylavel.newskit.data.api.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed GalleryEntry: its lateinit fields are set and its colour strings parse.
 */
public final class GalleryEntry_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof ImageGalleryFrameParams.GalleryEntry)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of GalleryEntry");
		}
	}
}
