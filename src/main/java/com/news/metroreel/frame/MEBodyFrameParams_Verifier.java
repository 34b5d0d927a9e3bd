/*
 * Checks MEBodyFrameParams objects. After a type check and cast, verify reads two late-init
 * properties, the body and then the portrait layout ID, so either one being unset throws. It then
 * runs the ColorString validator from the verifiers map over the background colour.
 */
package com.news.metroreel.frame;

public final class MEBodyFrameParams_Verifier implements com.news.annotation.Verifier {
    public static final void verify(final com.news.screens.repository.typeadapter.Verifiable verifiableObj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // Any Verifiable that is not an MEBodyFrameParams is rejected with
        // IllegalArgumentException.
        if (!(verifiableObj instanceof MEBodyFrameParams)) { throw new IllegalArgumentException("expected verifiableObj as instance of MEBodyFrameParams"); }; MEBodyFrameParams obj = (MEBodyFrameParams) verifiableObj;
        verifyLateinitFields(obj, verifiers);
        verifyAnnotatedMembers(obj, verifiers);
    }

    private static final void verifyAnnotatedMembers(final MEBodyFrameParams obj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // obj.getBackgroundColor() has annotation ColorString
        com.news.screens.repository.typeadapter.validators.FieldValidator __backgroundColor_colorstring_validator = verifiers.get(com.news.screens.repository.typeadapter.annotations.ColorString.class);
        // If the map lacks a ColorString validator, the check cannot run and RuntimeException is
        // thrown.
        if(__backgroundColor_colorstring_validator ==null){ throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString"); }
        __backgroundColor_colorstring_validator.validate(obj.getBackgroundColor());
    }

    /**
     * The body is read before the layout ID, so when both are unset the body is the one that
     * fails.
     */
    private static final void verifyLateinitFields(final MEBodyFrameParams obj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // obj.getBody() is lateinit
        obj.getBody();
        // obj.getPortraitLayoutID() is lateinit
        obj.getPortraitLayoutID();
    }
}
