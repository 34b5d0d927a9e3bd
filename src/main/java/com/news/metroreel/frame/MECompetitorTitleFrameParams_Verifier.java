/*
 * Validates MECompetitorTitleFrameParams. verify casts the input after a type test and reads the
 * late-init portrait layout ID, so an unset value throws. It then looks up the ColorString
 * validator in the verifiers map and runs it on the background colour.
 */
package com.news.metroreel.frame;

public final class MECompetitorTitleFrameParams_Verifier implements com.news.annotation.Verifier {
    public static final void verify(final com.news.screens.repository.typeadapter.Verifiable verifiableObj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // A wrong input type is rejected with IllegalArgumentException, so both helpers can rely
        // on the cast.
        if (!(verifiableObj instanceof MECompetitorTitleFrameParams)) { throw new IllegalArgumentException("expected verifiableObj as instance of MECompetitorTitleFrameParams"); }; MECompetitorTitleFrameParams obj = (MECompetitorTitleFrameParams) verifiableObj;
        verifyLateinitFields(obj, verifiers);
        verifyAnnotatedMembers(obj, verifiers);
    }

    private static final void verifyAnnotatedMembers(final MECompetitorTitleFrameParams obj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // obj.getBackgroundColor() has annotation ColorString
        com.news.screens.repository.typeadapter.validators.FieldValidator __backgroundColor_colorstring_validator = verifiers.get(com.news.screens.repository.typeadapter.annotations.ColorString.class);
        // The lookup is keyed by the ColorString annotation class. A map without that key throws
        // RuntimeException.
        if(__backgroundColor_colorstring_validator ==null){ throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString"); }
        __backgroundColor_colorstring_validator.validate(obj.getBackgroundColor());
    }

    /**
     * Only the portrait layout ID is treated as late-init here, and reading it while unset throws
     * before the colour is checked.
     */
    private static final void verifyLateinitFields(final MECompetitorTitleFrameParams obj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // obj.getPortraitLayoutID() is lateinit
        obj.getPortraitLayoutID();
    }
}
