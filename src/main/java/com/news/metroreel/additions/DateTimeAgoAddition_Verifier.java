/*
 * Checks that a DateTimeAgoAddition object is complete. verify rejects any other object, then
 * calls the type getter, then runs an annotation step that has no members to check. No validator
 * from the map is used, and any failure leaves verify as an exception.
 */
package com.news.metroreel.additions;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class DateTimeAgoAddition_Verifier implements Verifier {
  public static final void verify(final Verifiable verifiableObj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    if (!(verifiableObj instanceof DateTimeAgoAddition)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of DateTimeAgoAddition");
    }
    DateTimeAgoAddition obj = (DateTimeAgoAddition) verifiableObj;
    verifyLateinitFields(obj, verifiers);
    verifyAnnotatedMembers(obj, verifiers);
  }

  private static void verifyAnnotatedMembers(final DateTimeAgoAddition obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
  }

  /**
   * The getter's result is discarded. The check depends only on whether calling it throws, and any
   * such exception propagates to the caller of verify.
   */
  private static void verifyLateinitFields(final DateTimeAgoAddition obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    {
      // verify getType is initialized
      obj.getType();
    }
  }
}
