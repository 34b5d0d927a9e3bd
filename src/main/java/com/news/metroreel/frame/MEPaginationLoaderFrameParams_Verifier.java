package com.news.metroreel.frame;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MEPaginationLoaderFrameParams_Verifier implements Verifier {
  /**
   * Verify this object adheres to all rules established in its verification
   * annotations and confirm required fields are present
   *
   * @param verifiableObj object to verify
   * @param fieldValidators map of all registered validators on a per-annotation basis
   * @throws IllegalArgumentException if verifiableObj is not a MEPaginationLoaderFrameParams
   * @throws RuntimeException if a verification annotation is encountered without a
   * corresponding validator.
   */
  public static final void verify(final Verifiable verifiableObj,
      final Map<Class<?>, ? extends FieldValidator> fieldValidators) {
    // A null verifiableObj also fails instanceof, so it gets IllegalArgumentException rather than
    // NullPointerException.
    if(!(verifiableObj instanceof MEPaginationLoaderFrameParams)) {
      throw new IllegalArgumentException(
      "expected verifiableObj as instance of MEPaginationLoaderFrameParams");
    }
    MEPaginationLoaderFrameParams obj = (MEPaginationLoaderFrameParams) verifiableObj;
    // Runs first, so a missing required field fails before the validator map is read, and a
    // missing ColorString validator then goes unreported.
    verifyLateinitFields(obj, fieldValidators);
    verifyAnnotatedMembers(obj, fieldValidators);
  }

  private static void verifyAnnotatedMembers(final MEPaginationLoaderFrameParams obj,
      final Map<Class<?>, ? extends FieldValidator> fieldValidators) {
    // Looked up whatever the colour's value is, so a null map throws NullPointerException right
    // here.
    FieldValidator colorStringValidator = fieldValidators.get(ColorString.class);
    if(colorStringValidator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    colorStringValidator.validate(obj.getBackgroundColor());
  }

  private static void verifyLateinitFields(final MEPaginationLoaderFrameParams obj,
      final Map<Class<?>, ? extends FieldValidator> fieldValidators) {
    // The result is unused; only an exception thrown by the getter matters here.
    obj.getPortraitLayoutID();
  }
}
