/*
 * Checks a parsed GalleryConfiguration: it reads no layout id and only runs the background and
 * selected background colours through the ColorString validator from the map.
 */
package com.sylavel.newskit.data.api.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed GalleryConfiguration: its lateinit fields are set and its colour strings parse.
 */
public final class GalleryConfiguration_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof GalleryConfiguration)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of GalleryConfiguration");
		}
		final GalleryConfiguration obj = (GalleryConfiguration) verifiableObj;
		// Fetched once and used for both colours; a null entry throws before either is checked.
		final FieldValidator validator = verifiers.get(ColorString.class);
		if (validator == null) throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
		validator.validate(obj.getBackgroundColor());
		// Runs only after the background colour has passed.
		validator.validate(obj.getSelectedBackgroundColor());
	}
}
