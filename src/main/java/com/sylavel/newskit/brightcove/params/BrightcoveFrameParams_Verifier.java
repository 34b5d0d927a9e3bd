/*
 * Checks a parsed BrightcoveFrameParams object in two steps. It first reads the portrait layout ID
 * and the publisher through their getters and discards the results. It then passes the background
 * colour to the validator registered for ColorString.
 */
package com.sylavel.newskit.brightcove.params;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class BrightcoveFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable _verifiableObj, Map<Class<?>, ? extends FieldValidator> _validators) {
    // Any other type fails at once with IllegalArgumentException, and so does null, because
    // instanceof is false for null.
    if (!(_verifiableObj instanceof BrightcoveFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of BrightcoveFrameParams");
    }
    BrightcoveFrameParams _verifiable = (BrightcoveFrameParams) _verifiableObj;
    verifyLateinitFields(_verifiable, _validators);
    verifyAnnotatedMembers(_verifiable, _validators);
  }

  private static void verifyLateinitFields(BrightcoveFrameParams _verifiable,
      Map<Class<?>, ? extends FieldValidator> _validators) {
    _verifiable.getPortraitLayoutID();
    _verifiable.getPublisher();
  }

  private static void verifyAnnotatedMembers(BrightcoveFrameParams _verifiable,
      Map<Class<?>, ? extends FieldValidator> _validators) {
    // The map is keyed by annotation class. A missing ColorString entry raises a RuntimeException
    // rather than skipping the check.
    FieldValidator validator = _validators.get(ColorString.class);
    if (validator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    } else {
      validator.validate(_verifiable.getBackgroundColor());
    }
  }
}
