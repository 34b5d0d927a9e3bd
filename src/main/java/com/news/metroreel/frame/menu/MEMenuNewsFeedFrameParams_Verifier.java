/*
 * Checks a MEMenuNewsFeedFrameParams: verify rejects other types, reads five properties through
 * their getters, then validates the background color with the ColorString validator from the map.
 */
package com.news.metroreel.frame.menu;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MEMenuNewsFeedFrameParams_Verifier implements Verifier {
    public static final void verify(Verifiable verifiableObj, Map<Class<?>, ? extends FieldValidator> verifiers) {
        // instanceof is false for null, so a null object takes the IllegalArgumentException path.
        if (verifiableObj instanceof MEMenuNewsFeedFrameParams) {
            MEMenuNewsFeedFrameParams obj = (MEMenuNewsFeedFrameParams) verifiableObj;
            verifyLateinitFields(obj, verifiers);
            verifyAnnotatedMembers(obj, verifiers);
            return;
        }
        throw new IllegalArgumentException("expected verifiableObj as instance of MEMenuNewsFeedFrameParams");
    }

    private static final void verifyAnnotatedMembers(MEMenuNewsFeedFrameParams target, Map<Class<?>, ? extends FieldValidator> verifiers) {
        // The map is keyed by annotation class, and ColorString is the only key this verifier
        // looks up. A null map throws NullPointerException here.
        FieldValidator validator = verifiers.get(ColorString.class);
        if (validator != null) {
            validator.validate(target.getBackgroundColor());
            return;
        }
        throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }

    private static final void verifyLateinitFields(MEMenuNewsFeedFrameParams target, Map<Class<?>, ? extends FieldValidator> verifiers) {
        // Each getter's result is discarded, so these calls act only through a check or exception
        // inside the getters. The first getter that throws stops the ones after it.
        target.getChevron();
        target.getEdit();
        target.getNewsFeed();
        target.getPortraitLayoutID();
        target.getTitle();
    }
}
