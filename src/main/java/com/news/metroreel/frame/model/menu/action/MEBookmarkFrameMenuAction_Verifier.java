/*
 * Verifies an MEBookmarkFrameMenuAction in order: an instanceof check, a read of the identifier
 * and the three injected collaborators through their getters, an empty annotated-member step, then
 * a serializability step. The last step throws unconditionally, so verify never returns normally
 * for this type. It ends in a RuntimeException listing four fields whose declared types are not
 * serializable, including the view field declared in MEFrameMenuAction.
 */
package com.news.metroreel.frame.model.menu.action;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MEBookmarkFrameMenuAction_Verifier implements Verifier {
  private static void verifyAnnotatedMembers(final MEBookmarkFrameMenuAction obj,
      final Map<Class<?>, ? extends FieldValidator> validatorMap) {
  }

  private static void verifyLateinitFields(final MEBookmarkFrameMenuAction obj,
      final Map<Class<?>, ? extends FieldValidator> validatorMap) {
    // Return values are discarded; these calls count only for any exception a getter raises, and
    // such an exception stops verify before the serializability step.
    obj.getBookmarkManager();
    obj.getIdentifier();
    obj.getRequestParamsBuilder();
    obj.getTheaterRepository();
  }

  private static void throwIfNonSerializable(final MEBookmarkFrameMenuAction obj,
      final Map<Class<?>, ? extends FieldValidator> validatorMap) {
    // The message prefix uses the runtime class's canonical name, which is null for an anonymous
    // or local subclass; the field list after it is fixed text.
    throw new RuntimeException("Verifiable of type " + obj.getClass().getCanonicalName() + " marked as Serializable contains non-serializable fields:\nField: com.news.metroreel.frame.model.menu.action.MEBookmarkFrameMenuAction.bookmarkManager (com.news.metroreel.ui.savedarticles.MEBookmarkManager)\nFound in:\n\tcom.news.metroreel.frame.model.menu.action.MEBookmarkFrameMenuAction (com.news.metroreel.frame.model.menu.action.MEBookmarkFrameMenuAction)\n\nField: com.news.metroreel.frame.model.menu.action.MEBookmarkFrameMenuAction.theaterRepository (com.news.screens.repository.repositories.TheaterRepository)\nFound in:\n\tcom.news.metroreel.frame.model.menu.action.MEBookmarkFrameMenuAction (com.news.metroreel.frame.model.menu.action.MEBookmarkFrameMenuAction)\n\nField: com.news.metroreel.frame.model.menu.action.MEBookmarkFrameMenuAction.requestParamsBuilder (com.news.screens.repository.network.RequestParamsBuilder)\nFound in:\n\tcom.news.metroreel.frame.model.menu.action.MEBookmarkFrameMenuAction (com.news.metroreel.frame.model.menu.action.MEBookmarkFrameMenuAction)\n\nField: com.news.metroreel.frame.model.menu.action.MEFrameMenuAction.view (com.news.metroreel.frame.model.menu.MenuContract.MenuPresenter)\nFound in:\n\tcom.news.metroreel.frame.model.menu.action.MEBookmarkFrameMenuAction (com.news.metroreel.frame.model.menu.action.MEBookmarkFrameMenuAction)\n");
  }

  public static final void verify(final Verifiable verifiableObj,
      final Map<Class<?>, ? extends FieldValidator> validatorMap) {
    // Subclasses pass this instanceof test, while null fails it and gets IllegalArgumentException.
    if(!(verifiableObj instanceof MEBookmarkFrameMenuAction)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of MEBookmarkFrameMenuAction");
    }
    MEBookmarkFrameMenuAction obj = (MEBookmarkFrameMenuAction) verifiableObj;
    verifyLateinitFields(obj, validatorMap);
    verifyAnnotatedMembers(obj, validatorMap);
    throwIfNonSerializable(obj, validatorMap);
  }
}
