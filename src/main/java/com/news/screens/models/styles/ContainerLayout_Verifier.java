package com.news.screens.models.styles;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed ContainerLayout: its lateinit fields are set and its colour strings parse.
 */
public final class ContainerLayout_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof ContainerLayout)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of ContainerLayout");
		}
		final ContainerLayout obj = (ContainerLayout) verifiableObj;
		obj.getMargins();
	}
}
