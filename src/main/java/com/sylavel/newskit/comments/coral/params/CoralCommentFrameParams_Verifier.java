/*
 * Checks a CoralCommentFrameParams object in two passes: first every unset-sensitive getter is
 * called, then the background colour goes to the validator that the map holds under the
 * ColorString key. verify rejects any other type up front. Because the getter pass runs first, a
 * getter that throws for an unset value stops verification before any validator lookup.
 */
package com.sylavel.newskit.comments.coral.params;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class CoralCommentFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // instanceof is false for null, so a null argument also ends here with
    // IllegalArgumentException rather than a NullPointerException later.
    if(!(verifiableObj instanceof CoralCommentFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of CoralCommentFrameParams");
    }
    CoralCommentFrameParams obj = (CoralCommentFrameParams) verifiableObj;
    CoralCommentFrameParams_Verifier.verifyLateinitFields(obj, validators);
    CoralCommentFrameParams_Verifier.verifyAnnotatedMembers(obj, validators);
  }

  private static final void verifyAnnotatedMembers(CoralCommentFrameParams obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    FieldValidator colorStringValidator;
    // The map is keyed by annotation class, not by field type. ColorString is the only key read
    // here, so other entries are ignored.
    colorStringValidator = validators.get(ColorString.class);
    // A missing ColorString entry is a configuration error and fails every call, whatever the
    // object holds.
    if(colorStringValidator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    colorStringValidator.validate(obj.getBackgroundColor());
  }

  private static final void verifyLateinitFields(CoralCommentFrameParams obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // Each result is discarded. The calls exist so that a getter which throws for an unset value
    // fails verification here.
    obj.getArticleId();
    obj.getAuthor();
    obj.getBody();
    obj.getCommentId();
    obj.getDate();
    obj.getPortraitLayoutID();
  }
}
