/*
 * Checks a parsed BreachFrameParams: verify rejects any other Verifiable type, reads the portrait
 * layout ID, then runs the ColorString validator taken from the caller's map on the background
 * color.
 */
package com.news.metroreel.ui.breach;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class BreachFrameParams_Verifier implements Verifier {
  public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
    if (!(verifiableObj instanceof BreachFrameParams))
      throw new IllegalArgumentException("expected verifiableObj as instance of BreachFrameParams");
    BreachFrameParams verifiable = (BreachFrameParams)verifiableObj;
    // Runs before the color check, so if getPortraitLayoutID throws, the exception leaves verify
    // and the validator map is never read.
    verifyLateinitFields(verifiable, verifiers);
    verifyAnnotatedMembers(verifiable, verifiers);
  }

  private static void verifyAnnotatedMembers(final BreachFrameParams obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    FieldValidator validator;
    validator = verifiers.get(ColorString.class);
    // A map with no ColorString entry stops verification with an unchecked exception instead of
    // skipping the color check.
    if(validator == null) throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    validator.validate(obj.getBackgroundColor());
  }

  private static void verifyLateinitFields(final BreachFrameParams obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    // The value is thrown away; only the call matters.
    obj.getPortraitLayoutID();
  }
}
