/*
 * Checks that a MESportEventFrameParams is usable by throwing on failure. After the type check it
 * reads the portrait layout ID to catch a never-set lateinit value, then validates the background
 * color with the validator mapped to ColorString.
 */
package com.news.metroreel.frame;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MESportEventFrameParams_Verifier implements Verifier {
  public static final void verify(final Verifiable verifiableObj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    // The cast below is only reached for a real MESportEventFrameParams; null and other types stop
    // here.
    if (!(verifiableObj instanceof MESportEventFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of MESportEventFrameParams");
    }

    final MESportEventFrameParams obj = (MESportEventFrameParams) verifiableObj;
    // The layout-ID read comes first, so its failure takes precedence over a missing color
    // validator.
    MESportEventFrameParams_Verifier.verifyLateinitFields(obj, verifiers);
    MESportEventFrameParams_Verifier.verifyAnnotatedMembers(obj, verifiers);
  }

  private static final void verifyAnnotatedMembers(final MESportEventFrameParams obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    // The validator map must contain a non-null entry for ColorString; otherwise verification
    // fails with a RuntimeException.
    FieldValidator validator = verifiers.get(ColorString.class);
    if (validator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    validator.validate(obj.getBackgroundColor());
  }

  private static final void verifyLateinitFields(final MESportEventFrameParams obj,
      final Map<Class<?>, ? extends FieldValidator> verifiers) {
    // Reading a lateinit property fails if it was never initialized.
    obj.getPortraitLayoutID();
  }
}
