/*
 * Checks a parsed StrokeableRadiusFrameStyle in two steps. verify rejects any other Verifiable
 * type, then calls the identifier getter. After that it runs the validator registered for
 * ColorString over the background color.
 */
package com.news.metroreel.frame.style;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class StrokeableRadiusFrameStyle_Verifier implements Verifier {
  public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> validatorMap) {
    if(!(verifiableObj instanceof StrokeableRadiusFrameStyle)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of StrokeableRadiusFrameStyle");
    }
    StrokeableRadiusFrameStyle obj = (StrokeableRadiusFrameStyle) verifiableObj;
    verifyLateinitFields(obj, validatorMap);
    verifyAnnotatedMembers(obj, validatorMap);
  }

  private static void verifyAnnotatedMembers(final StrokeableRadiusFrameStyle obj, final Map<Class<?>, ? extends FieldValidator> validatorMap) {
    FieldValidator fieldValidator = validatorMap.get(ColorString.class);
    // The map is keyed by the annotation class. A map with no ColorString entry fails with
    // RuntimeException instead of skipping the color check.
    if(fieldValidator == null) throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");

    fieldValidator.validate(obj.getBackgroundColor());
  }

  private static void verifyLateinitFields(final StrokeableRadiusFrameStyle obj, final Map<Class<?>, ? extends FieldValidator> validatorMap) {
    // The returned value is discarded; the call only lets an exception from the getter reach
    // verify's caller before the color check runs.
    obj.getIdentifier();
  }
}
