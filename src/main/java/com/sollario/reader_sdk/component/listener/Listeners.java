package com.sollario.reader_sdk.component.listener;

/**
 * Small callbacks shared by the reader's managers.
 */
public final class Listeners {

    private Listeners() {
    }

    /**
     * Hears one value once it is ready; null when there is none.
     */
    public interface SimpleResult<T> {
        void result(T returnValue);
    }
}
