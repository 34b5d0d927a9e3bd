/*
 * Checks a MEArticleScreen by reading its frames and ID through their getters. No annotated member
 * is validated, so the verifiers map is never consulted.
 */
package com.news.metroreel.frame.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MEArticleScreen_Verifier implements Verifier {
    public static final void verify(Verifiable verifiableObj, Map<Class<?>, ? extends FieldValidator> verifiers) {
        if (verifiableObj instanceof MEArticleScreen) {
            MEArticleScreen obj = (MEArticleScreen) verifiableObj;
            verifyLateinitFields(obj, verifiers);
            verifyAnnotatedMembers(obj, verifiers);
            return;
        }
        throw new IllegalArgumentException("expected verifiableObj as instance of MEArticleScreen");
    }

    /**
     * The body is empty, so verify needs no ColorString entry and succeeds even with an empty or
     * null verifiers map.
     */
    private static final void verifyAnnotatedMembers(MEArticleScreen target, Map<Class<?>, ? extends FieldValidator> verifiers) {
    }

    private static final void verifyLateinitFields(MEArticleScreen target, Map<Class<?>, ? extends FieldValidator> verifiers) {
        // The results are discarded, so only exceptions from the getters can fail verification.
        target.getFrames();
        target.getId();
    }
}
