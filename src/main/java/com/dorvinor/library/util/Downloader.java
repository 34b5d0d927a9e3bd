package com.dorvinor.library.util;

import java.util.Observable;

/**
 * A download of one feed's archive. Observers are told of every progress step and state change.
 */
public abstract class Downloader extends Observable {
    public static final int DOWNLOADING = 0;
    public static final int QUEUED = 1;
    public static final int PAUSED = 2;
    public static final int COMPLETE = 3;
    public static final int CANCELLED = 4;
    public static final int ERROR = 5;

    /**
     * Told when a download ends, complete or failed.
     */
    public interface DownloadListener {
        void onDownloadEnded(String feedId, int state);
    }

    public abstract int getState();

    public abstract float getProgress();

    public abstract String getFeedId();

    public abstract void queue();

    public abstract void pause();

    public abstract void resume();

    public abstract void release();
}
