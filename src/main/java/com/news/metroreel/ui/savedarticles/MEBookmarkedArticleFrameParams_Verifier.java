/*
 * Checks a parsed MEBookmarkedArticleFrameParams: verify rejects other Verifiable types, reads the
 * portrait layout ID, and then validates the background color with the ColorString entry from the
 * caller's map.
 */
package com.news.metroreel.ui.savedarticles;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MEBookmarkedArticleFrameParams_Verifier implements Verifier {
  public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
    if (!(verifiableObj instanceof MEBookmarkedArticleFrameParams))
      throw new IllegalArgumentException("expected verifiableObj as instance of MEBookmarkedArticleFrameParams");
    MEBookmarkedArticleFrameParams verifiable = (MEBookmarkedArticleFrameParams)verifiableObj;
    // This order means an exception from getPortraitLayoutID ends verify before the validator map
    // is consulted.
    verifyLateinitFields(verifiable, verifiers);
    verifyAnnotatedMembers(verifiable, verifiers);
  }

  private static void verifyAnnotatedMembers(final MEBookmarkedArticleFrameParams obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    FieldValidator validator;
    validator = verifiers.get(ColorString.class);
    // A missing ColorString validator fails loudly instead of letting the color pass unchecked.
    if(validator == null) throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    validator.validate(obj.getBackgroundColor());
  }

  private static void verifyLateinitFields(final MEBookmarkedArticleFrameParams obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    // The return value is discarded; the call only has to complete without throwing.
    obj.getPortraitLayoutID();
  }
}
