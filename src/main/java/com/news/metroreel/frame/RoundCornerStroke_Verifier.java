/*
 * Verifies a MEWeatherFrameParams.RoundCornerStroke object by type only: both helper steps have
 * empty bodies, so after the instanceof test verify returns without reading the verifiers map.
 */
package com.news.metroreel.frame;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class RoundCornerStroke_Verifier implements Verifier {
  public static final void verify(final Verifiable verifiableObj,
                                 final Map<Class<?>, ? extends FieldValidator> verifiers) {
    // Null or any other type fails here with an IllegalArgumentException; this is the only way
    // verify can fail.
    if (!(verifiableObj instanceof MEWeatherFrameParams.RoundCornerStroke)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of MEWeatherFrameParams.RoundCornerStroke");
    }

    MEWeatherFrameParams.RoundCornerStroke stroke = (MEWeatherFrameParams.RoundCornerStroke)verifiableObj;
    verifyLateinitFields(stroke, verifiers);
    verifyAnnotatedMembers(stroke, verifiers);
  }

  /**
   * Has no body, so any stroke instance passes, whatever validators the map holds.
   */
  private static void verifyAnnotatedMembers(final MEWeatherFrameParams.RoundCornerStroke obj,
                                            final Map<Class<?>, ? extends FieldValidator> verifiers) {
  }

  private static void verifyLateinitFields(final MEWeatherFrameParams.RoundCornerStroke obj,
                                           final Map<Class<?>, ? extends FieldValidator> verifiers) {
  }
}
