package com.news.screens.ui.video;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * Events of a {@link VideoPlayerView}'s player, handed to the screen or frame that shows it.
 */
public interface VideoPlayerViewListener {

    void onEnded();

    void onError(ExoPlaybackException exoPlaybackException);

    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void onRenderedFirstFrame();
}
