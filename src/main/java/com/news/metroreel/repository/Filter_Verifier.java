/*
 * Verifies a ScreenQuery.Filter with the same two-step shape as the other verifiers, but both
 * steps have empty bodies. The only effect of verify is to reject an object of any other type with
 * IllegalArgumentException.
 */
package com.news.metroreel.repository;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class Filter_Verifier implements Verifier {
    public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> validatorMap) {
        if(!(verifiableObj instanceof ScreenQuery.Filter)) {
            throw new IllegalArgumentException("expected verifiableObj as instance of ScreenQuery.Filter");
        }
        ScreenQuery.Filter obj = (ScreenQuery.Filter) verifiableObj;
        verifyLateinitFields(obj, validatorMap);
        verifyAnnotatedMembers(obj, validatorMap);
    }

    /**
     * No annotated members are checked, so validatorMap is never read. An empty map or one with
     * missing entries still passes.
     */
    private static void verifyAnnotatedMembers(final ScreenQuery.Filter obj, final Map<Class<?>, ? extends FieldValidator> validatorMap) {
    }

    private static void verifyLateinitFields(final ScreenQuery.Filter obj, final Map<Class<?>, ? extends FieldValidator> validatorMap) {
    }
}
