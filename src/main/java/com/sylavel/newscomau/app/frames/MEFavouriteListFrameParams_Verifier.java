/*
 * Checks a MEFavouriteListFrameParams with the same two steps as the other frame-params verifiers.
 * The portrait layout getter is called, then the background colour is passed to the ColorString
 * validator from the map. Nothing is returned; a problem shows only as an exception.
 */
package com.sylavel.newscomau.app.frames;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MEFavouriteListFrameParams_Verifier implements Verifier {
  public static final void verify(final Verifiable verifiableObj, final Map<Class<?
      >, ? extends FieldValidator> verifiers) {
    // Covers a null input as well as any object of another type.
    if (!(verifiableObj instanceof MEFavouriteListFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of MEFavouriteListFrameParams");
    }
    MEFavouriteListFrameParams obj = (MEFavouriteListFrameParams)verifiableObj;
    verifyLateinitFields(obj, verifiers);
    verifyAnnotatedMembers(obj, verifiers);
  }

  private static final void verifyLateinitFields(final MEFavouriteListFrameParams obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    // Runs before the colour check, so an exception from the getter hides any colour problem.
    obj.getPortraitLayoutID();
  }

  private static final void verifyAnnotatedMembers(final MEFavouriteListFrameParams obj, final Map
      <Class<?>, ? extends FieldValidator> verifiers) {
    FieldValidator validator = verifiers.get(ColorString.class);
    // Map lookups return null for absent keys, and this branch turns that into a RuntimeException.
    if (validator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    } else {
      validator.validate(obj.getBackgroundColor());
    }
  }
}
