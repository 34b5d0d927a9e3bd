/*
 * Provides isEnabled(), a static check that returns true on every call.
 */
package com.sylavel.taldatia.common.viewmodel;

public abstract class FeatureToggle {
    public static boolean isEnabled() {
        return true;
    }
}
