/*
 * Checks a MECollectionScreen by reading its frames and ID through their getters after confirming
 * its type. No validator is looked up.
 */
package com.news.metroreel.frame.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MECollectionScreen_Verifier implements Verifier {
    public static final void verify(Verifiable verifiableObj, Map<Class<?>, ? extends FieldValidator> verifiers) {
        if (verifiableObj instanceof MECollectionScreen) {
            MECollectionScreen obj = (MECollectionScreen) verifiableObj;
            verifyLateinitFields(obj, verifiers);
            verifyAnnotatedMembers(obj, verifiers);
            return;
        }
        // Reached for null as well as for any other Verifiable type.
        throw new IllegalArgumentException("expected verifiableObj as instance of MECollectionScreen");
    }

    /**
     * The body is empty: the verifiers map is passed in but never read, so it may be empty or
     * null.
     */
    private static final void verifyAnnotatedMembers(MECollectionScreen target, Map<Class<?>, ? extends FieldValidator> verifiers) {
    }

    private static final void verifyLateinitFields(MECollectionScreen target, Map<Class<?>, ? extends FieldValidator> verifiers) {
        // Only failures raised inside the getters matter, because the values are ignored.
        target.getFrames();
        target.getId();
    }
}
