/*
 * Verification entry point for MEWeatherFrameParams.IconSize. verify only confirms the object is
 * that type and then calls two helpers that contain no checks. So any IconSize instance passes,
 * and the verifiers map is never read.
 */
package com.news.metroreel.frame;

public final class IconSize_Verifier implements com.news.annotation.Verifier {
    public static final void verify(final com.news.screens.repository.typeadapter.Verifiable verifiableObj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
        // A non-IconSize argument throws IllegalArgumentException, and this type test is the only
        // check here that can fail.
        if (!(verifiableObj instanceof MEWeatherFrameParams.IconSize)) { throw new IllegalArgumentException("expected verifiableObj as instance of MEWeatherFrameParams.IconSize"); }; MEWeatherFrameParams.IconSize obj = (MEWeatherFrameParams.IconSize) verifiableObj;
        verifyLateinitFields(obj, verifiers);
        verifyAnnotatedMembers(obj, verifiers);
    }

    private static final void verifyAnnotatedMembers(final MEWeatherFrameParams.IconSize obj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
    }

    private static final void verifyLateinitFields(final MEWeatherFrameParams.IconSize obj, final java.util.Map<java.lang.Class<?>, ?
    extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
    }
}
