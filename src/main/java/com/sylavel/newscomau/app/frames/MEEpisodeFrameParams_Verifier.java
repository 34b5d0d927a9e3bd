/*
 * Checks a MEEpisodeFrameParams. verify casts the input, calls the portrait layout getter, then
 * hands the background colour to the ColorString validator from the map. Each step can throw, and
 * a later step runs only if the earlier ones returned.
 */
package com.sylavel.newscomau.app.frames;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MEEpisodeFrameParams_Verifier implements Verifier {
  public static final void verify(final Verifiable verifiableObj, final Map<Class<?
      >, ? extends FieldValidator> verifiers) {
    // A null input fails instanceof and throws here too.
    if (!(verifiableObj instanceof MEEpisodeFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of MEEpisodeFrameParams");
    }
    MEEpisodeFrameParams obj = (MEEpisodeFrameParams)verifiableObj;
    verifyLateinitFields(obj, verifiers);
    verifyAnnotatedMembers(obj, verifiers);
  }

  private static final void verifyLateinitFields(final MEEpisodeFrameParams obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    // The value is discarded; the call is kept for the exception the getter may raise.
    obj.getPortraitLayoutID();
  }

  private static final void verifyAnnotatedMembers(final MEEpisodeFrameParams obj, final Map
      <Class<?>, ? extends FieldValidator> verifiers) {
    FieldValidator validator = verifiers.get(ColorString.class);
    // Without a ColorString validator the whole check fails, whatever the background colour holds.
    if (validator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    } else {
      validator.validate(obj.getBackgroundColor());
    }
  }
}
