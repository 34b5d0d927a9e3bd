/*
 * Validates an MECommentFrameParams object in two fixed stages. verify first rejects other types,
 * then calls six required getters (article id, author, body, comment id, date, portrait layout
 * id). Only after those does it check the background color with the ColorString validator from the
 * supplied map. Because of that order, an unset required field is reported before any color
 * problem or missing validator.
 */
package com.news.metroreel.comments.frames;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MECommentFrameParams_Verifier implements Verifier {
  public static final void verify(final Verifiable verifiableObj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    if (!(verifiableObj instanceof MECommentFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of MECommentFrameParams");
    }
    MECommentFrameParams obj = (MECommentFrameParams) verifiableObj;
    verifyLateinitFields(obj, verifiers);
    verifyAnnotatedMembers(obj, verifiers);
  }

  private static void verifyAnnotatedMembers(final MECommentFrameParams obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    // verify obj.getBackgroundColor()
    {
      // The map is keyed by annotation class. This lookup runs unconditionally, whatever the color
      // value is, so callers must always register a ColorString validator.
      FieldValidator annValidtor = verifiers.get(ColorString.class);
      if (annValidtor == null) {
        throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
      }
      // Whatever validate throws for a bad color propagates out of verify, since nothing here
      // catches it.
      annValidtor.validate(obj.getBackgroundColor());
    }
  }

  private static void verifyLateinitFields(final MECommentFrameParams obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    {
      // verify getArticleId is initialized
      obj.getArticleId();
    }
    {
      // verify getAuthor is initialized
      obj.getAuthor();
    }
    {
      // verify getBody is initialized
      obj.getBody();
    }
    {
      // verify getCommentId is initialized
      obj.getCommentId();
    }
    {
      // verify getDate is initialized
      obj.getDate();
    }
    {
      // verify getPortraitLayoutID is initialized
      obj.getPortraitLayoutID();
    }
  }
}
