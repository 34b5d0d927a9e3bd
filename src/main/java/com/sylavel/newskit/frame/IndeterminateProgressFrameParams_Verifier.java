package com.sylavel.newskit.frame;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * <p>Used to confirm parsed types have expected values prior to viewing</p>
 */
public final class IndeterminateProgressFrameParams_Verifier implements Verifier {

    /**
     * <p>Asserts lateinit fields are initialized and enforces annotation constraints</p>
     * @param verifiableObj the instance to verify
     * @param validators repository of validators container (class, instance) entries for use by any
     * relevant annotated members/fields
     * @throws RuntimeException upon constraint violation
     */
    public static final void verify(Verifiable verifiableObj,
                                    Map<Class<?>, ? extends FieldValidator> validators) {
        // Only IndeterminateProgressFrameParams is accepted. Any other Verifiable throws
        // IllegalArgumentException before any field is checked.
        if (verifiableObj instanceof IndeterminateProgressFrameParams) {
            IndeterminateProgressFrameParams verifiable = (IndeterminateProgressFrameParams) verifiableObj;

            // Lateinit fields are checked before annotated members, so an uninitialized layout ID
            // fails first.
            verifyLateinitFields(verifiable, validators);
            verifyAnnotatedMembers(verifiable, validators);
        } else {
            throw new IllegalArgumentException("expected verifiableObj as instance of " +
                    "IndeterminateProgressFrameParams");
        }
    }

    /**
     * Checks that fields marked lateinit have been initialized
     * @param verifiable the instance to verify
     * @param validators repository of validators container (class, instance) entries for use by any
     * relevant annotated members/fields
     */
    private static final void verifyLateinitFields(IndeterminateProgressFrameParams verifiable,
                                                   Map<Class<?>, ? extends FieldValidator> validators) {
        // The return value is ignored. Reading an uninitialized lateinit property throws, and that
        // throw is the check.
        verifiable.getPortraitLayoutID();
    }

    /**
     * Verifies fields/members that have been annotated with a validation annotation
     * @param verifiable the instance to verify
     * @param validators repository of validators container (class, instance) entries for use by any
     * relevant annotated members/fields
     */
    private static final void verifyAnnotatedMembers(IndeterminateProgressFrameParams verifiable,
                                                     Map<Class<?>, ? extends FieldValidator> validators) {
        // A ColorString validator must be in the map. Without one this throws, whatever the
        // background color holds.
        FieldValidator validator = validators.get(ColorString.class);
        if (validator == null) {
            throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
        }

        // The background color is passed as read, even when null. The validator decides what to do
        // with it.
        validator.validate(verifiable.getBackgroundColor());
    }
}
