/*
 * Checks a MEFavouriteFrameParams after it has been read. The object must be of that type, its
 * portrait layout getter must return without throwing, and its background colour must pass the
 * validator stored under ColorString in the given map. The first failing check throws and ends the
 * run.
 */
package com.sylavel.newscomau.app.frames;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MEFavouriteFrameParams_Verifier implements Verifier {
  public static final void verify(final Verifiable verifiableObj, final Map<Class<?
      >, ? extends FieldValidator> verifiers) {
    // A null input also ends here, since instanceof is false for null.
    if (!(verifiableObj instanceof MEFavouriteFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of MEFavouriteFrameParams");
    }
    MEFavouriteFrameParams obj = (MEFavouriteFrameParams)verifiableObj;
    verifyLateinitFields(obj, verifiers);
    verifyAnnotatedMembers(obj, verifiers);
  }

  private static final void verifyLateinitFields(final MEFavouriteFrameParams obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    // The getter's value is thrown away; only what the call itself does matters.
    obj.getPortraitLayoutID();
  }

  private static final void verifyAnnotatedMembers(final MEFavouriteFrameParams obj, final Map
      <Class<?>, ? extends FieldValidator> verifiers) {
    FieldValidator validator = verifiers.get(ColorString.class);
    // An absent entry is treated as a setup error and raised as a RuntimeException.
    if (validator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    } else {
      validator.validate(obj.getBackgroundColor());
    }
  }
}
