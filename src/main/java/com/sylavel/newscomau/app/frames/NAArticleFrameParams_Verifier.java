/*
 * Checks a NAArticleFrameParams. After the type check it calls the portrait layout getter and then
 * validates the background colour with the ColorString validator. None of the extra fields of
 * NAArticleFrameParams, such as the category colour, is validated here.
 */
package com.sylavel.newscomau.app.frames;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class NAArticleFrameParams_Verifier implements Verifier {
  public static final void verify(final Verifiable verifiableObj, final Map<Class<?
      >, ? extends FieldValidator> verifiers) {
    // A null input also fails this test.
    if (!(verifiableObj instanceof NAArticleFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of NAArticleFrameParams");
    }
    NAArticleFrameParams obj = (NAArticleFrameParams)verifiableObj;
    verifyLateinitFields(obj, verifiers);
    verifyAnnotatedMembers(obj, verifiers);
  }

  private static final void verifyLateinitFields(final NAArticleFrameParams obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    // The result is ignored; only an exception from the getter matters.
    obj.getPortraitLayoutID();
  }

  private static final void verifyAnnotatedMembers(final NAArticleFrameParams obj, final Map
      <Class<?>, ? extends FieldValidator> verifiers) {
    FieldValidator validator = verifiers.get(ColorString.class);
    // The validator must be registered in the map before verify is called; otherwise this throws.
    if (validator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    } else {
      validator.validate(obj.getBackgroundColor());
    }
  }
}
