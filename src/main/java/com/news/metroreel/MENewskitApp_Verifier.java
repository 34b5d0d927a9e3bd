/*
 * Checks a parsed app payload. Anything that is not an MENewskitApp is rejected with
 * IllegalArgumentException; otherwise the id is read.
 */
package com.news.metroreel;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed ME app payload: its lateinit id is set.
 */
public final class MENewskitApp_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof MENewskitApp)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of MENewskitApp");
		}
		final MENewskitApp obj = (MENewskitApp) verifiableObj;
		// The result is thrown away; the call exists only so the getter's own failure on an unset
		// id surfaces here.
		obj.getId();
	}
}
