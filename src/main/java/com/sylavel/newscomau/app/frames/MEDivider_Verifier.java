/*
 * Checks a MEDivider by passing its colour to the validator that the map holds under ColorString.
 * It keeps the same two-step shape as the other verifiers, but the first step has no fields to
 * check here.
 */
package com.sylavel.newscomau.app.frames;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MEDivider_Verifier implements Verifier {
  public static final void verify(final Verifiable verifiableObj, final Map<Class<?
      >, ? extends FieldValidator> verifiers) {
    // instanceof is false for null, so a null input throws IllegalArgumentException rather than a
    // NullPointerException.
    if (!(verifiableObj instanceof MEDivider)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of MEDivider");
    }
    MEDivider obj = (MEDivider)verifiableObj;
    verifyLateinitFields(obj, verifiers);
    verifyAnnotatedMembers(obj, verifiers);
  }

  /**
   * The body is empty, so no field of MEDivider is touched before the colour check.
   */
  private static final void verifyLateinitFields(final MEDivider obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
  }

  private static final void verifyAnnotatedMembers(final MEDivider obj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
    FieldValidator validator = verifiers.get(ColorString.class);
    // A missing ColorString entry throws here, before the colour is read.
    if (validator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    } else {
      validator.validate(obj.getColor());
    }
  }
}
