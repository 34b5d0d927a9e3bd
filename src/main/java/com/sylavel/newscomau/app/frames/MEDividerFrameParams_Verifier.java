/*
 * Checks a MEDividerFrameParams after it has been read. First it calls the portrait layout getter,
 * then it runs the validator registered for ColorString over the background colour and the colour.
 * Any failure surfaces as an exception, so a normal return means every check passed.
 */
package com.sylavel.newscomau.app.frames;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MEDividerFrameParams_Verifier implements Verifier {
  public static final void verify(final Verifiable verifiableObj, final Map<Class<?
      >, ? extends FieldValidator> verifiers) {
    // A null argument also fails instanceof and lands here.
    if (!(verifiableObj instanceof MEDividerFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of MEDividerFrameParams");
    }
    MEDividerFrameParams obj = (MEDividerFrameParams)verifiableObj;
    verifyLateinitFields(obj, verifiers);
    verifyAnnotatedMembers(obj, verifiers);
  }

  private static final void verifyLateinitFields(final MEDividerFrameParams obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    // The returned value is discarded; the call matters only for any exception the getter raises.
    obj.getPortraitLayoutID();
  }

  private static final void verifyAnnotatedMembers(final MEDividerFrameParams obj, final Map
      <Class<?>, ? extends FieldValidator> verifiers) {
    FieldValidator validator = verifiers.get(ColorString.class);
    // The lookup happens before any field is checked, so a map without a ColorString entry fails
    // even for valid objects.
    if (validator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    } else {
      validator.validate(obj.getBackgroundColor());
      // Runs only if the background colour passed, since an exception from the first validate call
      // skips this one.
      validator.validate(obj.getColor());
    }
  }
}
