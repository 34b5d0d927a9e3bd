/*
 * Verifies MEAvatarHeaderFrameParams. verify type-checks and casts the input, then confirms the
 * portrait layout ID was initialised. Finally it fetches the ColorString validator from the
 * verifiers map and applies it to the background colour, and the first failing step throws.
 */
package com.news.metroreel.frame;

public final class MEAvatarHeaderFrameParams_Verifier implements com.news.annotation.Verifier {
    public static final void verify(final com.news.screens.repository.typeadapter.Verifiable verifiableObj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // The instanceof test comes before the cast, so a wrong type produces
        // IllegalArgumentException rather than ClassCastException.
        if (!(verifiableObj instanceof MEAvatarHeaderFrameParams)) { throw new IllegalArgumentException("expected verifiableObj as instance of MEAvatarHeaderFrameParams"); }; MEAvatarHeaderFrameParams obj = (MEAvatarHeaderFrameParams) verifiableObj;
        // Reading the unset late-init layout ID throws before verifyAnnotatedMembers runs, so
        // colour problems are reported only once that field is present.
        verifyLateinitFields(obj, verifiers);
        verifyAnnotatedMembers(obj, verifiers);
    }

    private static final void verifyAnnotatedMembers(final MEAvatarHeaderFrameParams obj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // obj.getBackgroundColor() has annotation ColorString
        com.news.screens.repository.typeadapter.validators.FieldValidator __backgroundColor_colorstring_validator = verifiers.get(com.news.screens.repository.typeadapter.annotations.ColorString.class);
        // The validator lookup is keyed by the ColorString annotation class. Without that key the
        // call throws RuntimeException.
        if(__backgroundColor_colorstring_validator ==null){ throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString"); }
        __backgroundColor_colorstring_validator.validate(obj.getBackgroundColor());
    }

    private static final void verifyLateinitFields(final MEAvatarHeaderFrameParams obj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // obj.getPortraitLayoutID() is lateinit
        obj.getPortraitLayoutID();
    }
}
