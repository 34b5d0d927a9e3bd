/*
 * Checks a NACategoryBodyFrameParam in order: a type check and cast, a call to the portrait layout
 * getter, and validation of the background colour by the validator registered under ColorString.
 * Each step throws on failure, so later steps run only after earlier ones succeed.
 */
package com.sylavel.newscomau.app.frames;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class NACategoryBodyFrameParam_Verifier implements Verifier {
  public static final void verify(final Verifiable verifiableObj, final Map<Class<?
      >, ? extends FieldValidator> verifiers) {
    // Reached for a null input as well as for any object of another type.
    if (!(verifiableObj instanceof NACategoryBodyFrameParam)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of NACategoryBodyFrameParam");
    }
    NACategoryBodyFrameParam obj = (NACategoryBodyFrameParam)verifiableObj;
    verifyLateinitFields(obj, verifiers);
    verifyAnnotatedMembers(obj, verifiers);
  }

  private static final void verifyLateinitFields(final NACategoryBodyFrameParam obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    // The value is not used; the call exists for its possible exception.
    obj.getPortraitLayoutID();
  }

  private static final void verifyAnnotatedMembers(final NACategoryBodyFrameParam obj, final Map
      <Class<?>, ? extends FieldValidator> verifiers) {
    FieldValidator validator = verifiers.get(ColorString.class);
    // Thrown before the background colour is read.
    if (validator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    } else {
      validator.validate(obj.getBackgroundColor());
    }
  }
}
