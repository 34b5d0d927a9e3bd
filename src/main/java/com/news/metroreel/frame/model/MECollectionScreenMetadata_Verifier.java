/*
 * Checks a MECollectionScreenMetadata: verify confirms the type, runs an empty getter step, and
 * validates the background color with the FieldValidator registered under ColorString.
 */
package com.news.metroreel.frame.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MECollectionScreenMetadata_Verifier implements Verifier {
    public static final void verify(Verifiable verifiableObj, Map<Class<?>, ? extends FieldValidator> verifiers) {
        if (verifiableObj instanceof MECollectionScreenMetadata) {
            MECollectionScreenMetadata obj = (MECollectionScreenMetadata) verifiableObj;
            // The empty step still runs first, so any getter calls placed in that method would
            // run, and could fail, before the color check.
            verifyLateinitFields(obj, verifiers);
            verifyAnnotatedMembers(obj, verifiers);
            return;
        }
        throw new IllegalArgumentException("expected verifiableObj as instance of MECollectionScreenMetadata");
    }

    private static final void verifyAnnotatedMembers(MECollectionScreenMetadata target, Map<Class<?>, ? extends FieldValidator> verifiers) {
        // The lookup is by annotation class, so the same validator entry serves each ColorString
        // check. A null map throws NullPointerException.
        FieldValidator validator = verifiers.get(ColorString.class);
        if (validator != null) {
            validator.validate(target.getBackgroundColor());
            return;
        }
        throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }

    /**
     * Both parameters are unused.
     */
    private static final void verifyLateinitFields(MECollectionScreenMetadata target, Map<Class<?>, ? extends FieldValidator> verifiers) {
    }
}
