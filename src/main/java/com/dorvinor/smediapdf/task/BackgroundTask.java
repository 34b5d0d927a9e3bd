package com.dorvinor.smediapdf.task;

/**
 * Work the reader runs off the main thread; cancelled when the reader stops.
 */
public class BackgroundTask {
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
