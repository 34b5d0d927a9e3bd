/*
 * Validates MEBreadcrumbFrameParams. verify checks the type, reads the late-init portrait layout
 * ID so an unset value throws, and then validates the background colour. The colour check uses the
 * ColorString validator looked up in the caller's verifiers map.
 */
package com.news.metroreel.frame;

public final class MEBreadcrumbFrameParams_Verifier implements com.news.annotation.Verifier {
    public static final void verify(final com.news.screens.repository.typeadapter.Verifiable verifiableObj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // A mismatched input type fails here with IllegalArgumentException before either helper is
        // called.
        if (!(verifiableObj instanceof MEBreadcrumbFrameParams)) { throw new IllegalArgumentException("expected verifiableObj as instance of MEBreadcrumbFrameParams"); }; MEBreadcrumbFrameParams obj = (MEBreadcrumbFrameParams) verifiableObj;
        // Late-init checks run first, so the validator map is only consulted for objects whose
        // layout ID is set.
        verifyLateinitFields(obj, verifiers);
        verifyAnnotatedMembers(obj, verifiers);
    }

    private static final void verifyAnnotatedMembers(final MEBreadcrumbFrameParams obj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // obj.getBackgroundColor() has annotation ColorString
        com.news.screens.repository.typeadapter.validators.FieldValidator __backgroundColor_colorstring_validator = verifiers.get(com.news.screens.repository.typeadapter.annotations.ColorString.class);
        // The map must contain the ColorString entry, and without it RuntimeException is thrown.
        if(__backgroundColor_colorstring_validator ==null){ throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString"); }
        __backgroundColor_colorstring_validator.validate(obj.getBackgroundColor());
    }

    private static final void verifyLateinitFields(final MEBreadcrumbFrameParams obj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // obj.getPortraitLayoutID() is lateinit
        obj.getPortraitLayoutID();
    }
}
