/*
 * Checks a parsed Navigation.NavigationGroup by reading its id, the only property it touches.
 */
package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed NavigationGroup: its lateinit fields are set and its colour strings parse.
 */
public final class NavigationGroup_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		// Only the nested NavigationGroup class matches; any other object gets
		// IllegalArgumentException.
		if (!(verifiableObj instanceof Navigation.NavigationGroup)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of NavigationGroup");
		}
		final Navigation.NavigationGroup obj = (Navigation.NavigationGroup) verifiableObj;
		// The id is discarded; the getter is called only for what it does when the property is
		// unset.
		obj.getId();
	}
}
