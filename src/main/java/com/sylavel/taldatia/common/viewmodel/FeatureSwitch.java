/*
 * Provides isAvailable(), a static check that returns true on every call.
 */
package com.sylavel.taldatia.common.viewmodel;

public abstract class FeatureSwitch {
    public static boolean isAvailable() {
        return true;
    }
}
