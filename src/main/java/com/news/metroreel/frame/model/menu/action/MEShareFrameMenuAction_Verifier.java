/*
 * Verifies an MEShareFrameMenuAction with a type check, a read of the identifier, an empty
 * annotated-member step, then an unconditional throw. The error names one field, the view declared
 * in MEFrameMenuAction, as holding a non-serializable type. Unlike the bookmark and delete
 * actions, it lists no injected collaborators.
 */
package com.news.metroreel.frame.model.menu.action;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MEShareFrameMenuAction_Verifier implements Verifier {
  private static void verifyAnnotatedMembers(final MEShareFrameMenuAction obj,
      final Map<Class<?>, ? extends FieldValidator> validatorMap) {
  }

  private static void verifyLateinitFields(final MEShareFrameMenuAction obj,
      final Map<Class<?>, ? extends FieldValidator> validatorMap) {
    // Only the identifier is read; its value is discarded, so the call counts only for any
    // exception the getter throws.
    obj.getIdentifier();
  }

  private static void throwIfNonSerializable(final MEShareFrameMenuAction obj,
      final Map<Class<?>, ? extends FieldValidator> validatorMap) {
    throw new RuntimeException("Verifiable of type " + obj.getClass().getCanonicalName() + " marked as Serializable contains non-serializable fields:\nField: com.news.metroreel.frame.model.menu.action.MEFrameMenuAction.view (com.news.metroreel.frame.model.menu.MenuContract.MenuPresenter)\nFound in:\n\tcom.news.metroreel.frame.model.menu.action.MEShareFrameMenuAction (com.news.metroreel.frame.model.menu.action.MEShareFrameMenuAction)\n");
  }

  public static final void verify(final Verifiable verifiableObj,
      final Map<Class<?>, ? extends FieldValidator> validatorMap) {
    if(!(verifiableObj instanceof MEShareFrameMenuAction)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of MEShareFrameMenuAction");
    }
    MEShareFrameMenuAction obj = (MEShareFrameMenuAction) verifiableObj;
    // With this order, a getter failure surfaces before the serializability error.
    verifyLateinitFields(obj, validatorMap);
    verifyAnnotatedMembers(obj, validatorMap);
    throwIfNonSerializable(obj, validatorMap);
  }
}
