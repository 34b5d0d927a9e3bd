/*
 * Checks a MEMenuItemFrameParams: verify accepts only that type, reads the portrait layout ID,
 * then hands the background color to the FieldValidator stored under ColorString. Failures show up
 * only as exceptions.
 */
package com.news.metroreel.frame.menu;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MEMenuItemFrameParams_Verifier implements Verifier {
    public static final void verify(Verifiable verifiableObj, Map<Class<?>, ? extends FieldValidator> verifiers) {
        // A null argument also fails instanceof, so it gets the IllegalArgumentException rather
        // than a NullPointerException.
        if (verifiableObj instanceof MEMenuItemFrameParams) {
            MEMenuItemFrameParams obj = (MEMenuItemFrameParams) verifiableObj;
            verifyLateinitFields(obj, verifiers);
            verifyAnnotatedMembers(obj, verifiers);
            return;
        }
        throw new IllegalArgumentException("expected verifiableObj as instance of MEMenuItemFrameParams");
    }

    private static final void verifyAnnotatedMembers(MEMenuItemFrameParams target, Map<Class<?>, ? extends FieldValidator> verifiers) {
        // A null verifiers map throws NullPointerException here.
        FieldValidator validator = verifiers.get(ColorString.class);
        if (validator != null) {
            validator.validate(target.getBackgroundColor());
            return;
        }
        throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }

    private static final void verifyLateinitFields(MEMenuItemFrameParams target, Map<Class<?>, ? extends FieldValidator> verifiers) {
        // The result is discarded, so the call matters only for what the getter itself checks or
        // throws.
        target.getPortraitLayoutID();
    }
}
