/*
 * Checks an AudioFrameParams object after it is loaded. First it reads its two required values,
 * then it runs the ColorString validator over seven colour getters. The caller supplies the
 * validators as a map keyed by annotation class. A wrong object type or a missing ColorString
 * entry stops verification with an exception before any field is checked.
 */
package com.sylavel.newskit.audio.params;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class AudioFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // Rejects any other Verifiable with IllegalArgumentException, so the cast on the next line
    // cannot fail.
    if (!(verifiableObj instanceof AudioFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of AudioFrameParams");
    }
    AudioFrameParams obj = (AudioFrameParams) verifiableObj;
    // The required values are read before the colour checks, so an unset media or layout value
    // surfaces before any colour is validated.
    AudioFrameParams_Verifier.verifyLateinitFields(obj, validators);
    AudioFrameParams_Verifier.verifyAnnotatedMembers(obj, validators);
  }

  private static final void verifyLateinitFields(AudioFrameParams obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // The returned values are discarded; these calls are made only for any exception a getter
    // throws when its value is unset.
    obj.getMedia();
    obj.getPortraitLayoutID();
  }

  private static final void verifyAnnotatedMembers(AudioFrameParams obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // The lookup is keyed by the annotation class itself. If the caller's map has no ColorString
    // entry, this step fails with a RuntimeException.
    FieldValidator validator = validators.get(ColorString.class);
    if (validator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    // A single validator instance checks all seven colour getters, one after another in this
    // order.
    validator.validate(obj.getBackgroundColor());
    validator.validate(obj.getControlsBackground());
    validator.validate(obj.getControlsIconColor());
    validator.validate(obj.getProgressIndicatorColor());
    validator.validate(obj.getTrackBackgroundColor());
    validator.validate(obj.getTrackProgressColor());
    validator.validate(obj.getTrackSecondaryProgressColor());
  }
}
