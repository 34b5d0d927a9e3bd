package com.sylavel.taldatia.common.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds a flag that starts false; each raise is read once by consumeFlag.
 */
public final class OneShotFlagViewModel extends ViewModel {

    private final MutableStateFlow<Boolean> flag = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public void raiseFlag() {
        flag.setValue(true);
    }

    /**
     * After any call, later calls return false until raiseFlag is called again.
     */
    public boolean consumeFlag() {
        // Save the value
        boolean received = flag.getValue();

        // Throw away the flag
        flag.setValue(false);

        // Return the value of requested flag
        return received;
    }
}
