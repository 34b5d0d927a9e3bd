/*
 * Verifies an MEDeleteFrameMenuAction. After an instanceof check it reads the bookmark manager and
 * identifier through their getters and runs an empty annotated-member step. It then throws a
 * RuntimeException that names the bookmarkManager field and the inherited view field as
 * non-serializable. The last step has no condition, so any call that gets past the type check
 * throws.
 */
package com.news.metroreel.frame.model.menu.action;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MEDeleteFrameMenuAction_Verifier implements Verifier {
  private static void verifyAnnotatedMembers(final MEDeleteFrameMenuAction obj,
      final Map<Class<?>, ? extends FieldValidator> validatorMap) {
  }

  private static void verifyLateinitFields(final MEDeleteFrameMenuAction obj,
      final Map<Class<?>, ? extends FieldValidator> validatorMap) {
    // Values are discarded; the calls matter only if a getter throws, which ends verify before the
    // serializability step.
    obj.getBookmarkManager();
    obj.getIdentifier();
  }

  private static void throwIfNonSerializable(final MEDeleteFrameMenuAction obj,
      final Map<Class<?>, ? extends FieldValidator> validatorMap) {
    throw new RuntimeException("Verifiable of type " + obj.getClass().getCanonicalName() + " marked as Serializable contains non-serializable fields:\nField: com.news.metroreel.frame.model.menu.action.MEDeleteFrameMenuAction.bookmarkManager (com.news.metroreel.ui.savedarticles.MEBookmarkManager)\nFound in:\n\tcom.news.metroreel.frame.model.menu.action.MEDeleteFrameMenuAction (com.news.metroreel.frame.model.menu.action.MEDeleteFrameMenuAction)\n\nField: com.news.metroreel.frame.model.menu.action.MEFrameMenuAction.view (com.news.metroreel.frame.model.menu.MenuContract.MenuPresenter)\nFound in:\n\tcom.news.metroreel.frame.model.menu.action.MEDeleteFrameMenuAction (com.news.metroreel.frame.model.menu.action.MEDeleteFrameMenuAction)\n");
  }

  public static final void verify(final Verifiable verifiableObj,
      final Map<Class<?>, ? extends FieldValidator> validatorMap) {
    // Null fails this instanceof test too, giving IllegalArgumentException rather than a
    // NullPointerException.
    if(!(verifiableObj instanceof MEDeleteFrameMenuAction)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of MEDeleteFrameMenuAction");
    }
    MEDeleteFrameMenuAction obj = (MEDeleteFrameMenuAction) verifiableObj;
    verifyLateinitFields(obj, validatorMap);
    verifyAnnotatedMembers(obj, validatorMap);
    throwIfNonSerializable(obj, validatorMap);
  }
}
