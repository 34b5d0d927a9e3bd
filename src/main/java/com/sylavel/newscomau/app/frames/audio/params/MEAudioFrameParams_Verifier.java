/*
 * Checks a MEAudioFrameParams after it is built. verify rejects any other Verifiable type, then
 * reads two required properties, then runs the validator registered for ColorString over seven
 * color values. Both helpers share the same cast object and validator map, and the required reads
 * run first, so a missing required value fails before any color is checked.
 */
package com.sylavel.newscomau.app.frames.audio.params;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MEAudioFrameParams_Verifier implements Verifier {
    public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> verifiers) {
        final MEAudioFrameParams obj;
        
        if (verifiableObj instanceof MEAudioFrameParams) {
            obj = (MEAudioFrameParams) verifiableObj;
        } else {
            throw new IllegalArgumentException("expected verifiableObj as instance of MEAudioFrameParams");
        }

        verifyLateinitFields(obj, verifiers);
        verifyAnnotatedMembers(obj, verifiers);
    }

    /**
     * Results are discarded. The getters are called only so that any exception one throws for an
     * unset value propagates out of verify. The verifiers map is not read here.
     */
    private static void verifyLateinitFields(final MEAudioFrameParams obj, final Map<Class<?>, ?
            extends FieldValidator> verifiers) {
        //noinspection ResultOfMethodCallIgnored
        obj.getMedia();
        //noinspection ResultOfMethodCallIgnored
        obj.getPortraitLayoutID();
    }

    private static void verifyAnnotatedMembers(final MEAudioFrameParams obj, final Map<Class<?>, ?
            extends FieldValidator> verifiers) {
        FieldValidator fieldValidator;
        // One lookup serves all seven fields. With no ColorString entry the whole object fails,
        // rather than its colors being skipped.
        fieldValidator = verifiers.get(ColorString.class);
        if (fieldValidator == null)
            throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
        fieldValidator.validate(obj.getBackgroundColor());
        fieldValidator.validate(obj.getControlsBackground());
        fieldValidator.validate(obj.getControlsIconColor());
        fieldValidator.validate(obj.getProgressIndicatorColor());
        fieldValidator.validate(obj.getTrackBackgroundColor());
        fieldValidator.validate(obj.getTrackProgressColor());
        fieldValidator.validate(obj.getTrackSecondaryProgressColor());
    }
}
