/*
 * Checks MEBylineInfoFrameParams. verify confirms the type and reads the late-init portrait layout
 * ID, so an unset value throws. It then applies the ColorString validator from the verifiers map
 * to the background colour, and any failure propagates out of verify as an exception.
 */
package com.news.metroreel.frame;

public final class MEBylineInfoFrameParams_Verifier implements com.news.annotation.Verifier {
    public static final void verify(final com.news.screens.repository.typeadapter.Verifiable verifiableObj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // Other Verifiable types fail with IllegalArgumentException before any field is read.
        if (!(verifiableObj instanceof MEBylineInfoFrameParams)) { throw new IllegalArgumentException("expected verifiableObj as instance of MEBylineInfoFrameParams"); }; MEBylineInfoFrameParams obj = (MEBylineInfoFrameParams) verifiableObj;
        verifyLateinitFields(obj, verifiers);
        verifyAnnotatedMembers(obj, verifiers);
    }

    private static final void verifyAnnotatedMembers(final MEBylineInfoFrameParams obj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // obj.getBackgroundColor() has annotation ColorString
        com.news.screens.repository.typeadapter.validators.FieldValidator __backgroundColor_colorstring_validator = verifiers.get(com.news.screens.repository.typeadapter.annotations.ColorString.class);
        // Without a ColorString validator in the map, RuntimeException is thrown instead of the
        // colour check.
        if(__backgroundColor_colorstring_validator ==null){ throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString"); }
        // Acceptance rules for the colour belong to the supplied validator; this class only passes
        // the value on.
        __backgroundColor_colorstring_validator.validate(obj.getBackgroundColor());
    }

    private static final void verifyLateinitFields(final MEBylineInfoFrameParams obj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // obj.getPortraitLayoutID() is lateinit
        obj.getPortraitLayoutID();
    }
}
