/*
 * Validates an MECoralNewCommentFrameParams object. verify rejects other types, then reads four
 * required getters: article id, comment input, hint and portrait layout id. Only then does it
 * check the background color against the ColorString validator supplied in the map. An unset
 * required field therefore stops verification before the validator lookup.
 */
package com.news.metroreel.comments.frames;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MECoralNewCommentFrameParams_Verifier implements Verifier {
  public static final void verify(final Verifiable verifiableObj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    if (!(verifiableObj instanceof MECoralNewCommentFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of MECoralNewCommentFrameParams");
    }
    MECoralNewCommentFrameParams obj = (MECoralNewCommentFrameParams) verifiableObj;
    verifyLateinitFields(obj, verifiers);
    verifyAnnotatedMembers(obj, verifiers);
  }

  private static void verifyAnnotatedMembers(final MECoralNewCommentFrameParams obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    // verify obj.getBackgroundColor()
    {
      FieldValidator annValidtor = verifiers.get(ColorString.class);
      // The lookup is unconditional, so this exception occurs for every object verified with a map
      // lacking ColorString.
      if (annValidtor == null) {
        throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
      }
      // The color getter's value goes straight to the validator. Any rejection it signals leaves
      // verify unhandled.
      annValidtor.validate(obj.getBackgroundColor());
    }
  }

  private static void verifyLateinitFields(final MECoralNewCommentFrameParams obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    {
      // verify getArticleId is initialized
      obj.getArticleId();
    }
    {
      // verify getCommentInput is initialized
      obj.getCommentInput();
    }
    {
      // verify getHint is initialized
      obj.getHint();
    }
    {
      // verify getPortraitLayoutID is initialized
      obj.getPortraitLayoutID();
    }
  }
}
