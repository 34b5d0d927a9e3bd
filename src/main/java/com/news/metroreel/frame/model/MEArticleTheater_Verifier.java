/*
 * Checks a MEArticleTheater by reading its ID and type through their getters. It validates no
 * annotated member and never reads the verifiers map.
 */
package com.news.metroreel.frame.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MEArticleTheater_Verifier implements Verifier {
    public static final void verify(Verifiable verifiableObj, Map<Class<?>, ? extends FieldValidator> verifiers) {
        if (verifiableObj instanceof MEArticleTheater) {
            MEArticleTheater obj = (MEArticleTheater) verifiableObj;
            verifyLateinitFields(obj, verifiers);
            verifyAnnotatedMembers(obj, verifiers);
            return;
        }
        throw new IllegalArgumentException("expected verifiableObj as instance of MEArticleTheater");
    }

    /**
     * There is no ColorString check here, so a null or empty map is accepted.
     */
    private static final void verifyAnnotatedMembers(MEArticleTheater target, Map<Class<?>, ? extends FieldValidator> verifiers) {
    }

    private static final void verifyLateinitFields(MEArticleTheater target, Map<Class<?>, ? extends FieldValidator> verifiers) {
        // The values are dropped. If the ID getter throws, the type getter is not reached.
        target.getId();
        target.getType();
    }
}
