/*
 * Checks a MEDownloadListFrameParams in two ordered steps: a call to the portrait layout getter,
 * then validation of the background colour with the ColorString validator from the supplied map.
 * Problems are reported only by exceptions; there is no return value.
 */
package com.sylavel.newscomau.app.frames;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MEDownloadListFrameParams_Verifier implements Verifier {
  public static final void verify(final Verifiable verifiableObj, final Map<Class<?
      >, ? extends FieldValidator> verifiers) {
    // Also reached when the argument is null, since instanceof is false for null.
    if (!(verifiableObj instanceof MEDownloadListFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of MEDownloadListFrameParams");
    }
    MEDownloadListFrameParams obj = (MEDownloadListFrameParams)verifiableObj;
    verifyLateinitFields(obj, verifiers);
    verifyAnnotatedMembers(obj, verifiers);
  }

  private static final void verifyLateinitFields(final MEDownloadListFrameParams obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    // The result is unused; only an exception from the getter matters, and such an exception stops
    // verify before the colour check.
    obj.getPortraitLayoutID();
  }

  private static final void verifyAnnotatedMembers(final MEDownloadListFrameParams obj, final Map
      <Class<?>, ? extends FieldValidator> verifiers) {
    FieldValidator validator = verifiers.get(ColorString.class);
    // The map is keyed by annotation class, so the lookup uses ColorString.class itself.
    if (validator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    } else {
      validator.validate(obj.getBackgroundColor());
    }
  }
}
