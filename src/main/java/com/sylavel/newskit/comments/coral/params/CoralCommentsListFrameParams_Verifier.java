/*
 * Checks a CoralCommentsListFrameParams object. verify first confirms the type, then calls the
 * getters for the article id, portrait layout and template comment frame. Last, it hands the
 * background colour to the ColorString validator from the supplied map. The getter pass must
 * finish before the colour check runs, so an unset value is reported before the validator map is
 * consulted.
 */
package com.sylavel.newskit.comments.coral.params;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class CoralCommentsListFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // A null argument also fails this instanceof test and gets IllegalArgumentException.
    if(!(verifiableObj instanceof CoralCommentsListFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of CoralCommentsListFrameParams");
    }
    CoralCommentsListFrameParams obj = (CoralCommentsListFrameParams) verifiableObj;
    CoralCommentsListFrameParams_Verifier.verifyLateinitFields(obj, validators);
    CoralCommentsListFrameParams_Verifier.verifyAnnotatedMembers(obj, validators);
  }

  private static final void verifyAnnotatedMembers(CoralCommentsListFrameParams obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    FieldValidator colorStringValidator;
    colorStringValidator = validators.get(ColorString.class);
    // Without a ColorString validator in the map, every call throws, even for an object whose
    // other fields are all set.
    if(colorStringValidator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    // Only the background colour is checked here. Whether a string such as an empty one passes is
    // decided by the validator, not by this class.
    colorStringValidator.validate(obj.getBackgroundColor());
  }

  private static final void verifyLateinitFields(CoralCommentsListFrameParams obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // Return values are thrown away. These calls only surface a getter that throws because its
    // value was never set.
    obj.getArticleId();
    obj.getPortraitLayoutID();
    obj.getTemplateCommentFrame();
  }
}
