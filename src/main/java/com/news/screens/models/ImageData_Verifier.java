/*
 * Checks a parsed ImageData by reading its lateinit image, which throws when the parsed JSON left
 * it unset; the value read is discarded.
 */
package com.news.screens.models;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed ImageData: its image must be set.
 */
public final class ImageData_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		// Any other type is rejected with IllegalArgumentException before the cast.
		if (!(verifiableObj instanceof ImageData)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of ImageData");
		}
		((ImageData) verifiableObj).getImage();
	}
}
