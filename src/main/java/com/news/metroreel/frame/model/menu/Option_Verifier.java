/*
 * Verifies a Menu.Option after a type check. verify first reads the option's type through its
 * getter, then validates both icon colours with the validator registered under the ColorString
 * annotation. The caller supplies the validator map, keyed by annotation class.
 */
package com.news.metroreel.frame.model.menu;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class Option_Verifier implements Verifier {
  private static void verifyAnnotatedMembers(final Menu.Option obj,
      final Map<Class<?>, ? extends FieldValidator> validatorMap) {
    FieldValidator validator = validatorMap.get(ColorString.class);
    // A map without a ColorString entry throws here, before either colour is checked.
    if(validator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    validator.validate(obj.getIconColor());
    validator.validate(obj.getIconColorBackground());
  }

  private static void verifyLateinitFields(final Menu.Option obj,
      final Map<Class<?>, ? extends FieldValidator> validatorMap) {
    // The result is discarded; the call matters only for any exception the getter raises, and that
    // happens before the colour checks.
    obj.getType();
  }

  public static final void verify(final Verifiable verifiableObj,
      final Map<Class<?>, ? extends FieldValidator> validatorMap) {
    if(!(verifiableObj instanceof Menu.Option)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of Menu.Option");
    }
    Menu.Option obj = (Menu.Option) verifiableObj;
    verifyLateinitFields(obj, validatorMap);
    verifyAnnotatedMembers(obj, validatorMap);
  }
}
