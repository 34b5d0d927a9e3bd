/*
 * Validates a MESubscriberOnlyFrameParams object in a fixed order: type check, a read of the
 * lateinit portrait layout ID, then the background color through the validator the caller mapped
 * to ColorString. Any failure throws and ends verification.
 */
package com.news.metroreel.frame;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MESubscriberOnlyFrameParams_Verifier implements Verifier {
  public static final void verify(final Verifiable verifiableObj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    // Guards the cast below; null and foreign types are rejected here with
    // IllegalArgumentException.
    if (!(verifiableObj instanceof MESubscriberOnlyFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of MESubscriberOnlyFrameParams");
    }

    final MESubscriberOnlyFrameParams obj = (MESubscriberOnlyFrameParams) verifiableObj;
    // The lateinit read precedes the color check, so its failure is the one reported when both
    // would fail.
    MESubscriberOnlyFrameParams_Verifier.verifyLateinitFields(obj, verifiers);
    MESubscriberOnlyFrameParams_Verifier.verifyAnnotatedMembers(obj, verifiers);
  }

  private static final void verifyAnnotatedMembers(final MESubscriberOnlyFrameParams obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    // Example: passing an empty map returns null here and produces the RuntimeException naming
    // ColorString.
    FieldValidator validator = verifiers.get(ColorString.class);
    if (validator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    validator.validate(obj.getBackgroundColor());
  }

  private static final void verifyLateinitFields(final MESubscriberOnlyFrameParams obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    // Reading a lateinit property fails if it was never initialized.
    obj.getPortraitLayoutID();
  }
}
