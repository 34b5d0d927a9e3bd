/*
 * Checks a parsed DropdownWithInnerScrollFrameParams before it is used. verify casts the
 * Verifiable to that type and first reads the late-initialised portrait layout ID, so an unset
 * value throws. It then looks up the ColorString validator in the verifiers map and runs it on the
 * background colour. Any failure leaves verify as an exception.
 */
package com.news.metroreel.frame;

public final class DropdownWithInnerScrollFrameParams_Verifier implements com.news.annotation.Verifier {
    public static final void verify(final com.news.screens.repository.typeadapter.Verifiable verifiableObj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // Any other Verifiable type is rejected with IllegalArgumentException before the cast, so
        // the helpers below only ever receive this class.
        if (!(verifiableObj instanceof DropdownWithInnerScrollFrameParams)) { throw new IllegalArgumentException("expected verifiableObj as instance of DropdownWithInnerScrollFrameParams"); }; DropdownWithInnerScrollFrameParams obj = (DropdownWithInnerScrollFrameParams) verifiableObj;
        // Late-init reads run before the validator checks, so a missing layout ID fails before the
        // map is consulted.
        verifyLateinitFields(obj, verifiers);
        verifyAnnotatedMembers(obj, verifiers);
    }

    private static final void verifyAnnotatedMembers(final DropdownWithInnerScrollFrameParams obj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // obj.getBackgroundColor() has annotation ColorString
        com.news.screens.repository.typeadapter.validators.FieldValidator __backgroundColor_colorstring_validator = verifiers.get(com.news.screens.repository.typeadapter.annotations.ColorString.class);
        // A missing ColorString entry is treated as a setup error and throws RuntimeException
        // rather than skipping the colour check.
        if(__backgroundColor_colorstring_validator ==null){ throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString"); }
        __backgroundColor_colorstring_validator.validate(obj.getBackgroundColor());
    }

    private static final void verifyLateinitFields(final DropdownWithInnerScrollFrameParams obj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // obj.getPortraitLayoutID() is lateinit
        obj.getPortraitLayoutID();
    }
}
