/*
 * Gives empty bodies for a set of Player.Listener callbacks so that a subclass can override only
 * the events it needs. VideoPlayerView extends it anonymously to handle playback failures and the
 * end of playback, leaving the other callbacks doing nothing.
 */
package com.news.screens.ui.video;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;

/**
 * Class handling the event from Exo Player
 */
public class ExoPlayerEventListener implements Player.Listener {

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onTracksChanged(Tracks tracks) {

    }

    /**
     * VideoPlayerView overrides this to hide its spinner, show the error layout and notify its
     * listener.
     */
    @Override
    public void onPlayerError(PlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    /**
     * VideoPlayerView overrides this to report Player.STATE_ENDED to its listener.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState){

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }

    public void onSeekProcessed() {

    }
}
