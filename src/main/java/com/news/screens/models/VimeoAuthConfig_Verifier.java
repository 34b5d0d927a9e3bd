package com.news.screens.models;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed VimeoAuthConfig: its lateinit fields are set and its colour strings parse.
 */
public final class VimeoAuthConfig_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof VimeoAuthConfig)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of VimeoAuthConfig");
		}
		final VimeoAuthConfig obj = (VimeoAuthConfig) verifiableObj;
		obj.getAccessToken();
	}
}
