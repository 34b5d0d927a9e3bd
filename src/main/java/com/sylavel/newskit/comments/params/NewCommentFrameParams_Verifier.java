package com.sylavel.newskit.comments.params;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class NewCommentFrameParams_Verifier implements Verifier {
  /**
   * Verify an object that implements Verifiable: its lateinit fields and its annotated members.
   *
   * @throws IllegalArgumentException if {@code verifiableObj} is not an instance of {@code NewCommentFrameParams}.
   */
  public static final void verify(Verifiable verifiableObj, Map<Class<?>, ? extends FieldValidator> validators) {
    if (!(verifiableObj instanceof NewCommentFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of NewCommentFrameParams");
    }
    // Lateinit checks run first, so an uninitialised property throws before the color validator is
    // looked up or run.
    verifyLateinitFields((NewCommentFrameParams) verifiableObj, validators);
    verifyAnnotatedMembers((NewCommentFrameParams) verifiableObj, validators);
  }

  private static void verifyAnnotatedMembers(NewCommentFrameParams obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    final String backgroundColor = obj.getBackgroundColor();
    // The validator is found by the ColorString annotation class, not by field type. A map without
    // that key makes every verification throw, whatever the color value is.
    FieldValidator backgroundColor_validator = validators.get(ColorString.class);
    if (backgroundColor_validator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    backgroundColor_validator.validate(backgroundColor);
  }

  private static void verifyLateinitFields(NewCommentFrameParams obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    /* throw 'UninitializedPropertyAccessException' if the property has not yet been initialized */
    obj.getCommentInput();
    // These getters are called only for their throwing side effect, and their return values are
    // discarded.
    obj.getHint();
    obj.getPortraitLayoutID();
  }
}
