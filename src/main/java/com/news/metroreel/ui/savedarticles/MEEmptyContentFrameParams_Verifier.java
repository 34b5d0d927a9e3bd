/*
 * Checks a parsed MEEmptyContentFrameParams: after confirming the runtime type, it reads the
 * portrait layout ID and then runs the ColorString validator from the supplied map on the
 * background color.
 */
package com.news.metroreel.ui.savedarticles;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MEEmptyContentFrameParams_Verifier implements Verifier {
  public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
    if (!(verifiableObj instanceof MEEmptyContentFrameParams))
      throw new IllegalArgumentException("expected verifiableObj as instance of MEEmptyContentFrameParams");
    MEEmptyContentFrameParams verifiable = (MEEmptyContentFrameParams)verifiableObj;
    // Runs first, so an exception thrown while reading the layout ID means the background color is
    // never validated.
    verifyLateinitFields(verifiable, verifiers);
    verifyAnnotatedMembers(verifiable, verifiers);
  }

  private static void verifyAnnotatedMembers(final MEEmptyContentFrameParams obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    FieldValidator validator;
    validator = verifiers.get(ColorString.class);
    // The map must contain a validator keyed by the ColorString annotation class; without one,
    // verification ends with an unchecked exception.
    if(validator == null) throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    validator.validate(obj.getBackgroundColor());
  }

  private static void verifyLateinitFields(final MEEmptyContentFrameParams obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    // Only the call matters; its result is not kept or compared.
    obj.getPortraitLayoutID();
  }
}
