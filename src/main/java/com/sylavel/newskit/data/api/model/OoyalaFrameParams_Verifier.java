/*
 * Checks an OoyalaFrameParams object by running its background color through the validator stored
 * in the map under the ColorString key. Wrong input types and a missing validator both throw
 * instead of passing silently.
 */
package com.sylavel.newskit.data.api.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class OoyalaFrameParams_Verifier implements Verifier {
  public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
    // A null object also fails this instanceof test and ends in the IllegalArgumentException
    // below.
    if (verifiableObj instanceof OoyalaFrameParams) {
      final OoyalaFrameParams castedObj = (OoyalaFrameParams) verifiableObj;

      /*
       * Getting Validator for ColorString
       */

      // Obtain Validator
      final FieldValidator validatorBackgroundColor = verifiers.get(ColorString.class);
      // A missing ColorString entry is an error, not a reason to skip the check.
      if (validatorBackgroundColor == null) {
        throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
      }

      // Run validator
      validatorBackgroundColor.validate(castedObj.getBackgroundColor());
    } else {
      throw new IllegalArgumentException("expected verifiableObj as instance of OoyalaFrameParams");
    }
  }
}
