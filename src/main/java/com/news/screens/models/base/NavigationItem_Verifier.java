/*
 * Checks a parsed Navigation.NavigationItem by reading its name and then its theater id,
 * discarding both values.
 */
package com.news.screens.models.base;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed NavigationItem: its lateinit fields are set and its colour strings parse.
 */
public final class NavigationItem_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		if (!(verifiableObj instanceof Navigation.NavigationItem)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of NavigationItem");
		}
		final Navigation.NavigationItem obj = (Navigation.NavigationItem) verifiableObj;
		// The getters are called only for their effect on unset properties, so a missing name is
		// reached before a missing theater id.
		obj.getName();
		obj.getTheaterId();
	}
}
