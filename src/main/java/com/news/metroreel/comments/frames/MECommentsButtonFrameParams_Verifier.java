/*
 * Validates an MECommentsButtonFrameParams object. verify rejects other types, confirms the
 * portrait layout id getter can be read, then passes the background color to the ColorString
 * validator taken from the supplied map. The required-field check runs first, so an unset layout
 * id is reported even when no color validator was registered.
 */
package com.news.metroreel.comments.frames;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MECommentsButtonFrameParams_Verifier implements Verifier {
  public static final void verify(final Verifiable verifiableObj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    if (!(verifiableObj instanceof MECommentsButtonFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of MECommentsButtonFrameParams");
    }
    MECommentsButtonFrameParams obj = (MECommentsButtonFrameParams) verifiableObj;
    verifyLateinitFields(obj, verifiers);
    verifyAnnotatedMembers(obj, verifiers);
  }

  private static void verifyAnnotatedMembers(final MECommentsButtonFrameParams obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    // verify obj.getBackgroundColor()
    {
      FieldValidator annValidtor = verifiers.get(ColorString.class);
      // A map without a ColorString entry fails here with a RuntimeException before the color is
      // examined, so every caller must register that validator.
      if (annValidtor == null) {
        throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
      }
      annValidtor.validate(obj.getBackgroundColor());
    }
  }

  private static void verifyLateinitFields(final MECommentsButtonFrameParams obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    {
      // verify getPortraitLayoutID is initialized
      obj.getPortraitLayoutID();
    }
  }
}
