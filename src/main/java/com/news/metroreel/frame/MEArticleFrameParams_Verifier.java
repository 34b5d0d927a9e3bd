/*
 * Validates an MEArticleFrameParams. verify checks the runtime type and reads the late-initialised
 * portrait layout ID, so a missing value throws. It then validates the background colour with the
 * validator stored in the map under the ColorString annotation class.
 */
package com.news.metroreel.frame;

public final class MEArticleFrameParams_Verifier implements com.news.annotation.Verifier {
    public static final void verify(final com.news.screens.repository.typeadapter.Verifiable verifiableObj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        if (!(verifiableObj instanceof MEArticleFrameParams)) { throw new IllegalArgumentException("expected verifiableObj as instance of MEArticleFrameParams"); }; MEArticleFrameParams obj = (MEArticleFrameParams) verifiableObj;
        // Late-init fields are read before the annotated checks, so an absent layout ID fails
        // before any validator lookup.
        verifyLateinitFields(obj, verifiers);
        verifyAnnotatedMembers(obj, verifiers);
    }

    private static final void verifyAnnotatedMembers(final MEArticleFrameParams obj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // obj.getBackgroundColor() has annotation ColorString
        com.news.screens.repository.typeadapter.validators.FieldValidator __backgroundColor_colorstring_validator = verifiers.get(com.news.screens.repository.typeadapter.annotations.ColorString.class);
        // The map must hold a ColorString validator. With an empty map, every call ends here with
        // RuntimeException, even when the colour itself would pass.
        if(__backgroundColor_colorstring_validator ==null){ throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString"); }
        __backgroundColor_colorstring_validator.validate(obj.getBackgroundColor());
    }

    private static final void verifyLateinitFields(final MEArticleFrameParams obj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // obj.getPortraitLayoutID() is lateinit
        obj.getPortraitLayoutID();
    }
}
