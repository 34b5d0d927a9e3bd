/*
 * Guards MEAuthorProfileFrameParams after parsing. The object must be of that class and must have
 * its late-init portrait layout ID set. Its background colour must also pass the ColorString
 * validator supplied in the verifiers map. The two private helpers run in that order from verify
 * and share only the cast object and the map.
 */
package com.news.metroreel.frame;

public final class MEAuthorProfileFrameParams_Verifier implements com.news.annotation.Verifier {
    public static final void verify(final com.news.screens.repository.typeadapter.Verifiable verifiableObj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // Passing any other Verifiable type stops here with IllegalArgumentException naming the
        // expected class.
        if (!(verifiableObj instanceof MEAuthorProfileFrameParams)) { throw new IllegalArgumentException("expected verifiableObj as instance of MEAuthorProfileFrameParams"); }; MEAuthorProfileFrameParams obj = (MEAuthorProfileFrameParams) verifiableObj;
        verifyLateinitFields(obj, verifiers);
        verifyAnnotatedMembers(obj, verifiers);
    }

    private static final void verifyAnnotatedMembers(final MEAuthorProfileFrameParams obj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // obj.getBackgroundColor() has annotation ColorString
        com.news.screens.repository.typeadapter.validators.FieldValidator __backgroundColor_colorstring_validator = verifiers.get(com.news.screens.repository.typeadapter.annotations.ColorString.class);
        // Only the ColorString key is looked up. A map without it throws RuntimeException
        // regardless of the colour value.
        if(__backgroundColor_colorstring_validator ==null){ throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString"); }
        // Whether a null or malformed colour is accepted is decided by the supplied validator;
        // this class only hands the value over.
        __backgroundColor_colorstring_validator.validate(obj.getBackgroundColor());
    }

    private static final void verifyLateinitFields(final MEAuthorProfileFrameParams obj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // obj.getPortraitLayoutID() is lateinit
        obj.getPortraitLayoutID();
    }
}
