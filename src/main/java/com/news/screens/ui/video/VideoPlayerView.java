/*
 * Wraps an ExoPlayer PlayerView in a frame layout with a loading spinner and a mute toggle, and
 * builds, wires up and prepares a player for one video. setVideoUri creates the player, applies
 * the stored volume and attaches listeners. These listeners hide the spinner on the first frame or
 * on an error and forward events to a VideoPlayerViewListener. The method then prepares the
 * supplied media source or one it builds itself. The volume field is shared state: setVolume
 * records it even when no player exists, so the next setVideoUri picks it up. release frees the
 * player and clears the field.
 */
package com.news.screens.ui.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.news.screens.R;

import timber.log.Timber;

/**
 * Class to simplify the utilization of the SimpleExoPlayer
 */
public class VideoPlayerView extends FrameLayout {

    /**
     * Every constructor sets this as the view tag, so the view can be found by tag.
     */
    public static final String VIDEO_PLAYER_VIEW_TAG = "SKVideoPlayerView";

    protected final PlayerView playerView;
    /**
     * Null until setVideoUri runs and again after release, which is why release, setVolume and the
     * retry tap all check it.
     */
    protected SimpleExoPlayer exoPlayer;
    /**
     * Holds the last requested volume, which is 0 (muted) from construction, and is applied to
     * each new player in setVideoUri.
     */
    protected float volume;

    protected final ProgressBar progressBar;
    protected final View volumeOn;
    protected final View volumeOff;
    /**
     * Keeps the source that was last prepared so that tapping the error message can prepare it
     * again.
     */
    MediaSource exoPlayerMediaSource;

    /**
     * Chains to the three-argument constructor, so init runs again here and repeats the same
     * setTag.
     */
    public VideoPlayerView(Context context) {
        this(context, null);
        init();
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

        // Inflated with attachToRoot set to true, so the views looked up below become children of
        // this layout.
        LayoutInflater.from(context).inflate(R.layout.video_player_view, this, true);

        playerView = findViewById(R.id.exo_player_view);
        progressBar = findViewById(R.id.progress_bar);
        volumeOn = findViewById(R.id.volume_on);
        volumeOff = findViewById(R.id.volume_off);

        // Tapping the visible "on" icon mutes and tapping the "off" icon restores full volume, and
        // setVolume swaps which icon is shown.
        volumeOn.setOnClickListener(v -> setVolume(0.0f));
        volumeOff.setOnClickListener(v -> setVolume(1.0f));
        // Starts muted, which shows the off icon; no player exists yet, so only the field and the
        // icons change.
        setVolume(0);
    }

    private void init() {
        setTag(VIDEO_PLAYER_VIEW_TAG);
    }

    /**
     * Declares media usage with the movie content type; setVideoUri passes this with
     * handleAudioFocus set to true, so the player manages audio focus.
     */
    protected AudioAttributes createAudioAttributes() {
        return new AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_MOVIE)
                .build();
    }

    protected void onDisplayPlaybackError(PlaybackException error) {
        Timber.d("Preparing error recovery layout for ExoPlaybackException %s", error.getMessage());
        // Switches the controller off so it cannot cover the error message; onRenderedFirstFrame
        // switches it back on once a retry succeeds.
        playerView.setControllerAutoShow(false);
        playerView.setControllerHideOnTouch(false);
        playerView.setUseController(false);
        playerView.hideController();
        // Tapping the error message retries by showing the spinner and preparing the saved source
        // again, keeping the current position and state.
        playerView.findViewById(R.id.exo_error_message).setOnClickListener(view -> {
            if (exoPlayer == null || exoPlayerMediaSource == null) {
                return;
            }
            progressBar.setVisibility(VISIBLE);
            exoPlayer.prepare(exoPlayerMediaSource, false, false);
        });
    }

    /**
     * Release the SimpleExoPlayer instance
     */
    public void release() {
        // Clearing the field makes later calls to release do nothing and makes setVolume and the
        // retry tap skip the player.
        if (null != exoPlayer) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * Attach a video to show
     * @param videoUri Video URI
     */
    public void setVideoUri(Uri videoUri, final VideoPlayerViewListener playerViewListener, PlayerControlView.VisibilityListener controllerVisibilityListener, SKExoPlayerErrorMessageProvider exoPlayerErrorMessageProvider, MediaSource exoPlayerMediaSource, boolean autoPlay, boolean shouldResetPosition) {
        // Builds a new player on each call, then applies the volume last stored by setVolume.
        exoPlayer = new SimpleExoPlayer.Builder(getContext())
                .setTrackSelector(new DefaultTrackSelector(getContext()))
                .setAudioAttributes(createAudioAttributes(), true)
                .build();
        exoPlayer.setPlayWhenReady(autoPlay);
        exoPlayer.setVolume(volume);
        playerView.setPlayer(exoPlayer);
        playerView.setControllerHideDuringAds(true);
        if (exoPlayerErrorMessageProvider != null) {
            // The provider expects an ExoPlaybackException, so each error is cast to that type
            // before it is handed over.
            playerView.setErrorMessageProvider(error -> exoPlayerErrorMessageProvider.getErrorMessage((ExoPlaybackException) error));
        }
        // The controller stays hidden until the first frame is rendered.
        playerView.hideController();
        playerView.setControllerVisibilityListener(controllerVisibilityListener);

        ((TextView) playerView.findViewById(R.id.exo_error_message)).setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        exoPlayer.addListener(new Player.Listener() {
            /**
             * Callback when the first video frame is actually rendered and *displayed* on-screen.
             */
            @Override
            public void onRenderedFirstFrame() {
                // Loading is complete at this point, so the spinner goes away and touch-driven
                // controls are enabled.
                progressBar.setVisibility(GONE);
                playerView.showController();
                playerView.setUseController(true);
                playerView.setControllerHideOnTouch(true);
                if (playerViewListener != null) {
                    playerViewListener.onRenderedFirstFrame();
                }
            }

            /**
             * Callback when the size of the video or its pixel aspect ratio is known.
             * @param width                    The width in pixels.
             * @param height                   The height in pixels.
             * @param unappliedRotationDegrees For videos that require a rotation, this is the clockwise
             *     rotation in degrees that the video should be rendered with.
             * @param pixelWidthHeightRatio    The width to height ratio of each pixel.
             */
            @Override
            public void onVideoSizeChanged(VideoSize size) {
                if (playerViewListener != null) {
                    playerViewListener.onVideoSizeChanged(size.width, size.height, size.unappliedRotationDegrees, size.pixelWidthHeightRatio);
                }
            }
        });

        // A source supplied by the caller takes priority; otherwise one is built from videoUri
        // with a user agent based on the app label, so a label "News" gives an agent that starts
        // with "News/".
        if (exoPlayerMediaSource != null) {
            this.exoPlayerMediaSource = exoPlayerMediaSource;
        } else {
            Context context = getContext();
            String userAgent = Util.getUserAgent(context, context.getApplicationInfo().loadLabel(getContext().getPackageManager()).toString());
            this.exoPlayerMediaSource =  ExoPlayerMediaSourceCreator.buildMediaSource(new DefaultDataSourceFactory(context, userAgent), videoUri, null, null);
        }

        // Both listeners stay registered for the player's lifetime; this one handles failures and
        // the end of playback.
        exoPlayer.addListener(new ExoPlayerEventListener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                progressBar.setVisibility(GONE);
                onDisplayPlaybackError(error);

                if (playerViewListener != null) {
                    playerViewListener.onError((ExoPlaybackException) error);
                }
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Only STATE_ENDED is forwarded, and buffering and ready states are ignored.
                if (playbackState == Player.STATE_ENDED && playerViewListener != null) {
                    playerViewListener.onEnded();
                }
            }
        });

        // The position is always reset here; shouldResetPosition only decides whether the player
        // state is also reset.
        exoPlayer.prepare(this.exoPlayerMediaSource, true, shouldResetPosition);
    }

    /**
     * Set the volume of the video
     * @param volume 0.0 is the lowest volume and 1.0 the highest
     */
    public VideoPlayerView setVolume(float volume) {
        // Stored even without a player so that setVideoUri can apply it later.
        this.volume = volume;
        if (null != exoPlayer) {
            exoPlayer.setVolume(volume);
        }
        // Any value at or below zero counts as muted: 0.0 shows volumeOff and hides volumeOn,
        // while 0.5 shows volumeOn.
        boolean muted = volume <= 0;
        volumeOn.setVisibility(muted ? View.GONE : View.VISIBLE);
        volumeOff.setVisibility(muted ? View.VISIBLE : View.GONE);

        // Returns this so that calls can be chained.
        return this;
    }
}
