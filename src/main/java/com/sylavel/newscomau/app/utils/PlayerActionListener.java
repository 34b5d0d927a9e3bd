package com.sylavel.newscomau.app.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sylavel.newscomau.app.frames.audio.params.MEMedia;

/**
 * The podcast player's actions (implemented by the audio frame's player) and the hosting
 * activity's hooks: mini bar animations and back presses. An activity that has no hook keeps the
 * defaults, which do nothing.
 */
public interface PlayerActionListener {

    /** Emits nothing: the back presses of a host that reports none. */
    LiveData<Boolean> NO_BACK_PRESS = new MutableLiveData<>();

    boolean isCurrentMediaPlaying();

    void seekToOffset(long offsetMillis);

    long getGetContentPosition();

    long getGetDuration();

    void seekTo(long position);

    void playMedia();

    String getCurrentMediaUrl();

    void pauseEpisode(MEMedia media);

    void playEpisode(MEMedia media);

    default void onAudioMiniBarExpandStarted() {
    }

    default void onAudioMiniBarCollapseStarted() {
    }

    default LiveData<Boolean> onActivityBackPress() {
        return NO_BACK_PRESS;
    }
}
