/*
 * Checks a CoralNewCommentFrameParams object. verify guards the type, then calls the getters for
 * article id, comment input, hint and portrait layout, and finally validates the background colour
 * with the ColorString validator. That order means an unset field is reported before the colour
 * check or the validator lookup happens.
 */
package com.sylavel.newskit.comments.coral.params;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class CoralNewCommentFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // instanceof rejects null too, so null input is reported as IllegalArgumentException.
    if(!(verifiableObj instanceof CoralNewCommentFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of CoralNewCommentFrameParams");
    }
    CoralNewCommentFrameParams obj = (CoralNewCommentFrameParams) verifiableObj;
    CoralNewCommentFrameParams_Verifier.verifyLateinitFields(obj, validators);
    CoralNewCommentFrameParams_Verifier.verifyAnnotatedMembers(obj, validators);
  }

  private static final void verifyAnnotatedMembers(CoralNewCommentFrameParams obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    FieldValidator colorStringValidator;
    // Lookup is by the ColorString annotation class. A map without that key makes verification
    // throw RuntimeException.
    colorStringValidator = validators.get(ColorString.class);
    if(colorStringValidator == null) {
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    // The colour string is the single value validated in this pass.
    colorStringValidator.validate(obj.getBackgroundColor());
  }

  private static final void verifyLateinitFields(CoralNewCommentFrameParams obj,
      Map<Class<?>, ? extends FieldValidator> validators) {
    // Results are ignored. Each call only lets a getter that throws for an unset value fail
    // verification at this point.
    obj.getArticleId();
    obj.getCommentInput();
    obj.getHint();
    obj.getPortraitLayoutID();
  }
}
