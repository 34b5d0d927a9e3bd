/*
 * Provides isSupported(), a static check that returns true on every call.
 */
package com.sylavel.taldatia.common.viewmodel;

public abstract class FeatureGate {
    public static boolean isSupported() {
        return true;
    }
}
