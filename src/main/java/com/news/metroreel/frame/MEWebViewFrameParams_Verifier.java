/*
 * Runs the same three checks on an MEWebViewFrameParams object: its type, its portrait layout
 * getter and its background color against the ColorString validator.
 */
package com.news.metroreel.frame;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MEWebViewFrameParams_Verifier implements Verifier {
  public static final void verify(final Verifiable verifiableObj,
                                 final Map<Class<?>, ? extends FieldValidator> verifiers) {
    // The instanceof test also rejects null, so the cast below never sees null or a foreign type.
    if (!(verifiableObj instanceof MEWebViewFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of MEWebViewFrameParams");
    }

    MEWebViewFrameParams params = (MEWebViewFrameParams)verifiableObj;
    verifyLateinitFields(params, verifiers);
    verifyAnnotatedMembers(params, verifiers);
  }

  private static void verifyAnnotatedMembers(final MEWebViewFrameParams obj,
                                            final Map<Class<?>, ? extends FieldValidator> verifiers) {
    // The map is keyed by annotation class; ColorString.class must be present or a
    // RuntimeException stops verification.
    FieldValidator colorStringValidator=verifiers.get(ColorString.class);
    if(colorStringValidator==null) throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    colorStringValidator.validate(obj.getBackgroundColor());
  }

  private static void verifyLateinitFields(final MEWebViewFrameParams obj,
                                           final Map<Class<?>, ? extends FieldValidator> verifiers) {
    // The returned ID is discarded; an exception from the getter is the only result.
    obj.getPortraitLayoutID();
  }
}
