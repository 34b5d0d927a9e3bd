/*
 * Verifies a SleepTimerFrameParams object in the same two steps as the other params verifier.
 * First it reads its required items and layout values, then it checks its one colour field with
 * the ColorString validator taken from the caller's map.
 */
package com.sylavel.newskit.audio.params;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class SleepTimerFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // Any other Verifiable type is rejected here, so the cast cannot throw ClassCastException.
    if (!(verifiableObj instanceof SleepTimerFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of SleepTimerFrameParams");
    }
    SleepTimerFrameParams obj = (SleepTimerFrameParams) verifiableObj;
    SleepTimerFrameParams_Verifier.verifyLateinitFields(obj, validators);
    SleepTimerFrameParams_Verifier.verifyAnnotatedMembers(obj, validators);
  }

  private static final void verifyLateinitFields(SleepTimerFrameParams obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // Both results are ignored; the reads exist only for an exception thrown when the items or
    // layout ID is unset.
    obj.getItems();
    obj.getPortraitLayoutID();
  }

  private static final void verifyAnnotatedMembers(SleepTimerFrameParams obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // A missing ColorString entry fails with a RuntimeException even though only one field uses
    // it.
    FieldValidator validator = validators.get(ColorString.class);
    if (validator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    // The background colour is the only field checked by the ColorString validator for this type.
    validator.validate(obj.getBackgroundColor());
  }
}
