/*
 * Checks a MEMedia in the same two steps. verify casts the input or rejects it, then reads the
 * content URL and title getters; no annotated members are checked.
 */
package com.sylavel.newscomau.app.frames.audio.params;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MEMedia_Verifier implements Verifier {
    public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
        final MEMedia obj;
        
        if (verifiableObj instanceof MEMedia) {
            obj = (MEMedia) verifiableObj;
        } else {
            throw new IllegalArgumentException("expected verifiableObj as instance of MEMedia");
        }

        verifyLateinitFields(obj, verifiers);
        verifyAnnotatedMembers(obj, verifiers);
    }

    /**
     * The getters are called only so that an exception thrown for an unset value escapes verify;
     * their results are discarded.
     */
    private static void verifyLateinitFields(final MEMedia obj, final Map<Class<?>, ?
            extends FieldValidator> verifiers) {
        //noinspection ResultOfMethodCallIgnored
        obj.getContentUrl();
        //noinspection ResultOfMethodCallIgnored
        obj.getTitle();
    }

    /**
     * Empty, so the second step of verify does nothing for MEMedia and the map goes unused.
     */
    private static void verifyAnnotatedMembers(final MEMedia obj, final Map<Class<?>, ?
            extends FieldValidator> verifiers) {
    }
}
