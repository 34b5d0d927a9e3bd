/*
 * Verifies the nested MEBrightCoveFrame.MEBrightCoveFrameParams type. verify casts the input, then
 * reads two late-init properties, the portrait layout ID and then the publisher, so either being
 * unset throws. Afterwards it validates the background colour with the ColorString validator taken
 * from the verifiers map.
 */
package com.news.metroreel.frame;

public final class MEBrightCoveFrameParams_Verifier implements com.news.annotation.Verifier {
    public static final void verify(final com.news.screens.repository.typeadapter.Verifiable verifiableObj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // The type test names the nested class, so only MEBrightCoveFrame.MEBrightCoveFrameParams
        // instances pass. Anything else throws IllegalArgumentException.
        if (!(verifiableObj instanceof MEBrightCoveFrame.MEBrightCoveFrameParams)) { throw new IllegalArgumentException("expected verifiableObj as instance of MEBrightCoveFrame.MEBrightCoveFrameParams"); }; MEBrightCoveFrame.MEBrightCoveFrameParams obj = (MEBrightCoveFrame.MEBrightCoveFrameParams) verifiableObj;
        verifyLateinitFields(obj, verifiers);
        verifyAnnotatedMembers(obj, verifiers);
    }

    private static final void verifyAnnotatedMembers(final MEBrightCoveFrame.MEBrightCoveFrameParams obj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // obj.getBackgroundColor() has annotation ColorString
        com.news.screens.repository.typeadapter.validators.FieldValidator __backgroundColor_colorstring_validator = verifiers.get(com.news.screens.repository.typeadapter.annotations.ColorString.class);
        // An absent ColorString validator throws RuntimeException even though both late-init
        // fields have already passed.
        if(__backgroundColor_colorstring_validator ==null){ throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString"); }
        __backgroundColor_colorstring_validator.validate(obj.getBackgroundColor());
    }

    /**
     * The layout ID is read before the publisher, so with both unset the layout ID read is the one
     * that throws.
     */
    private static final void verifyLateinitFields(final MEBrightCoveFrame.MEBrightCoveFrameParams obj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // obj.getPortraitLayoutID() is lateinit
        obj.getPortraitLayoutID();
        // obj.getPublisher() is lateinit
        obj.getPublisher();
    }
}
