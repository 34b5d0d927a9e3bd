package com.sylavel.taldatia.common.viewmodel;

import androidx.lifecycle.ViewModel;

import ie0.a0_2;
import ie0.q0_2;

/**
 * Holds a flag that starts false; each raise is read once by consumeFlag.
 */
public final class OneShotFlagViewModel extends ViewModel {

    private final a0_2 flag = q0_2.a(Boolean.FALSE);

    public void raiseFlag() {
        flag.setValue(true);
    }

    /**
     * After any call, later calls return false until raiseFlag is called again.
     */
    public boolean consumeFlag() {
        // Save the value
        boolean received = (Boolean) flag.getValue();

        // Throw away the flag
        flag.setValue(false);

        // Return the value of requested flag
        return received;
    }
}
