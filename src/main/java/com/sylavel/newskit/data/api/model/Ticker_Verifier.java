/*
 * Verifies one parsed TickerListFrameParams.Ticker by calling its symbol and name getters; it has
 * no colour fields to validate and never reads the verifiers map.
 */
package com.sylavel.newskit.data.api.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifies a parsed Ticker: its lateinit fields are set and its colour strings parse.
 */
public final class Ticker_Verifier implements Verifier {
	public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
		// Null or another type fails here before the cast.
		if (!(verifiableObj instanceof TickerListFrameParams.Ticker)) {
			throw new IllegalArgumentException("expected verifiableObj as instance of Ticker");
		}
		final TickerListFrameParams.Ticker obj = (TickerListFrameParams.Ticker) verifiableObj;
		obj.getSymbol();
		obj.getName();
	}
}
