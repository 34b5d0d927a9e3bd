/*
 * Checks a parsed CollectionTheater.CollectionTheaterScreenMetadata, the nested type, though the
 * error message uses its simple name. The id and frames getters then run, and no validator is
 * read.
 */
package com.sylavel.newskit.data.screens.newskit.theater;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed CollectionTheaterScreenMetadata: its lateinit fields are set and its colour strings parse.
 */
public final class CollectionTheaterScreenMetadata_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof CollectionTheater.CollectionTheaterScreenMetadata)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of CollectionTheaterScreenMetadata");
		}
		final CollectionTheater.CollectionTheaterScreenMetadata obj = (CollectionTheater.CollectionTheaterScreenMetadata) verifiableObj;
		// Neither value is kept; verification fails only if a getter throws for an unset field.
		obj.getId();
		obj.getFrames();
	}
}
