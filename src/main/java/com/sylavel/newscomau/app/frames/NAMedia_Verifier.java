/*
 * Checks an NAMedia. verify throws IllegalArgumentException for other Verifiable types and then
 * calls getContentUrl and getTitle. There are no annotated members to validate, so the verifiers
 * map is never read.
 */
package com.sylavel.newscomau.app.frames;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class NAMedia_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof NAMedia)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of NAMedia");
		}
		final NAMedia obj = (NAMedia) verifiableObj;
		verifyLateinitFields(obj, verifiers);
		verifyAnnotatedMembers(obj, verifiers);
	}

	/**
	 * Both getter results are discarded; any failure comes from the getters themselves.
	 */
	private static void verifyLateinitFields(final NAMedia obj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		obj.getContentUrl();
		obj.getTitle();
	}

	private static void verifyAnnotatedMembers(final NAMedia obj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
	}
}
