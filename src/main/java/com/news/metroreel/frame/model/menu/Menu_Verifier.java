/*
 * Checks that a Verifiable is a Menu, then runs the lateinit-field step and the annotated-member
 * step in that order; both steps are empty for Menu, so verify does nothing beyond the type check.
 */
package com.news.metroreel.frame.model.menu;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class Menu_Verifier implements Verifier {
  private static void verifyAnnotatedMembers(final Menu obj,
      final Map<Class<?>, ? extends FieldValidator> validatorMap) {
  }

  private static void verifyLateinitFields(final Menu obj,
      final Map<Class<?>, ? extends FieldValidator> validatorMap) {
  }

  public static final void verify(final Verifiable verifiableObj,
      final Map<Class<?>, ? extends FieldValidator> validatorMap) {
    // A wrong type fails fast with IllegalArgumentException before the cast; null also fails here,
    // because instanceof is false for null.
    if(!(verifiableObj instanceof Menu)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of Menu");
    }
    Menu obj = (Menu) verifiableObj;
    verifyLateinitFields(obj, validatorMap);
    verifyAnnotatedMembers(obj, validatorMap);
  }
}
