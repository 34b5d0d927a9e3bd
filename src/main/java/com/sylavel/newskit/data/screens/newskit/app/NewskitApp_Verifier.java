/*
 * Checks a parsed NewskitApp. Other types fail with IllegalArgumentException, then the id getter
 * runs; no validator is read from the map.
 */
package com.sylavel.newskit.data.screens.newskit.app;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed NewsKit app payload: its lateinit id is set.
 */
public final class NewskitApp_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof NewskitApp)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of NewskitApp");
		}
		final NewskitApp obj = (NewskitApp) verifiableObj;
		// Only the getter's exception for an unset id can fail this check, because its value is
		// discarded.
		obj.getId();
	}
}
