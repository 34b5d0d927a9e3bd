/*
 * Checks a parsed MenuFrameParams in two steps. verify rejects any other Verifiable type, then
 * calls the portrait layout ID getter. After that it runs the validator registered for ColorString
 * over the background color.
 */
package com.news.metroreel.frame.model.menu.frame;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MenuFrameParams_Verifier implements Verifier {
    public static final void verify(final Verifiable verifiableObj, final Map<Class<?>, ? extends FieldValidator> validatorMap) {
        if(!(verifiableObj instanceof MenuFrameParams)) {
            throw new IllegalArgumentException("expected verifiableObj as instance of MenuFrameParams");
        }
        MenuFrameParams obj = (MenuFrameParams) verifiableObj;
        verifyLateinitFields(obj, validatorMap);
        verifyAnnotatedMembers(obj, validatorMap);
    }

    private static void verifyAnnotatedMembers(final MenuFrameParams obj, final Map<Class<?>, ? extends FieldValidator> validatorMap) {
        FieldValidator fieldValidator = validatorMap.get(ColorString.class);
        // The map is keyed by the annotation class. A map with no ColorString entry fails with
        // RuntimeException instead of skipping the color check.
        if(fieldValidator == null) throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");

        fieldValidator.validate(obj.getBackgroundColor());
    }

    private static void verifyLateinitFields(final MenuFrameParams obj, final Map<Class<?>, ? extends FieldValidator> validatorMap) {
        // The returned value is discarded; the call only lets an exception from the getter reach
        // verify's caller before the color check runs.
        obj.getPortraitLayoutID();
    }
}
