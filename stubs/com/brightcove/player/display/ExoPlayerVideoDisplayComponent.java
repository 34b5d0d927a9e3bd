// Stand-in for the Brightcove Player SDK's com.brightcove.player.display.ExoPlayerVideoDisplayComponent (not served
// by any registry): plays the view's current video with ExoPlayer (the served com.google.android.exoplayer2) on
// the view's surface, acting on the "setSource", "play", "pause", "seekTo", "setVolume" and "stop" events and
// emitting "didSetSource", "didPlay", "didPause", "didSeekTo", "progress", "videoDurationChanged", "completed"
// and "error".
package com.brightcove.player.display;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventType;
import com.brightcove.player.model.Video;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.HashMap;
import java.util.Map;

/**
 * Drives one ExoPlayer, created on first use, from the emitter's events. setSource loads the
 * video's first source URL. play rewinds an ended video and starts a progress tick every 500 ms on
 * the main looper. The player's ready, ended, error and metadata callbacks become duration,
 * completion, error and text-frame notifications.
 */
public class ExoPlayerVideoDisplayComponent extends VideoDisplayComponent {
    private static final long PROGRESS_INTERVAL_MS = 500L;

    private final Context context;
    private final SurfaceView surfaceView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExoPlayer exoPlayer;
    private Video currentVideo;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            // The tick stops rescheduling itself once the player is no longer playing, so play
            // must post it again.
            if (exoPlayer != null && exoPlayer.isPlaying()) {
                Map<String, Object> properties = new HashMap<>();
                properties.put("playheadPosition", (int) exoPlayer.getCurrentPosition());
                properties.put("playheadPositionLong", exoPlayer.getCurrentPosition());
                properties.put("duration", (int) durationOrUnknown());
                properties.put("video", currentVideo);
                eventEmitter.emit(EventType.PROGRESS, properties);
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public ExoPlayerVideoDisplayComponent(SurfaceView surfaceView, EventEmitter eventEmitter) {
        super(eventEmitter, ExoPlayerVideoDisplayComponent.class);
        this.context = surfaceView.getContext();
        this.surfaceView = surfaceView;
        addListener("setSource", this::onSetSource);
        addListener(EventType.PLAY, e -> play());
        addListener(EventType.PAUSE, e -> pause());
        addListener(EventType.SEEK_TO, this::onSeekTo);
        addListener(EventType.SET_VOLUME, this::onSetVolume);
        addListener(EventType.STOP, e -> stop());
    }

    /** The player, created on first use. */
    public ExoPlayer getExoPlayer() {
        if (exoPlayer == null) {
            exoPlayer = new ExoPlayer.Builder(context).build();
            exoPlayer.setVideoSurfaceView(surfaceView);
            exoPlayer.addListener(new PlayerListener());
        }
        return exoPlayer;
    }

    public Video getCurrentVideo() {
        return currentVideo;
    }

    @Override
    public int getVideoHeight() {
        return exoPlayer != null ? exoPlayer.getVideoSize().height : 0;
    }

    @Override
    public int getVideoWidth() {
        return exoPlayer != null ? exoPlayer.getVideoSize().width : 0;
    }

    @Override
    public void release() {
        handler.removeCallbacks(progressTick);
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    private void onSetSource(Event event) {
        currentVideo = (Video) event.properties.get(Event.VIDEO);
        ExoPlayer player = getExoPlayer();
        player.stop();
        player.clearMediaItems();
        if (currentVideo == null || currentVideo.getSourceUrls().isEmpty()) {
            Map<String, Object> properties = new HashMap<>();
            properties.put(Event.VIDEO, currentVideo);
            properties.put(Event.ERROR_MESSAGE, "No playable source");
            eventEmitter.emit(EventType.SOURCE_NOT_PLAYABLE, properties);
            return;
        }
        // Only the first source URL is played; the video's other sources are not weighed.
        player.setMediaItem(MediaItem.fromUri(currentVideo.getSourceUrls().get(0)));
        player.prepare();
        Map<String, Object> properties = new HashMap<>();
        properties.put(Event.VIDEO, currentVideo);
        eventEmitter.emit(EventType.DID_SET_SOURCE, properties);
    }

    private void play() {
        ExoPlayer player = getExoPlayer();
        if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekTo(0);
        }
        player.play();
        Map<String, Object> properties = new HashMap<>();
        properties.put(Event.VIDEO, currentVideo);
        properties.put("playheadPosition", (int) player.getCurrentPosition());
        eventEmitter.emit(EventType.DID_PLAY, properties);
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
    }

    private void pause() {
        if (exoPlayer == null) {
            return;
        }
        exoPlayer.pause();
        handler.removeCallbacks(progressTick);
        Map<String, Object> properties = new HashMap<>();
        properties.put(Event.VIDEO, currentVideo);
        properties.put("playheadPosition", (int) exoPlayer.getCurrentPosition());
        eventEmitter.emit(EventType.DID_PAUSE, properties);
    }

    private void stop() {
        handler.removeCallbacks(progressTick);
        if (exoPlayer != null) {
            exoPlayer.stop();
        }
    }

    private void onSeekTo(Event event) {
        long position = event.getLongProperty("seekPosition");
        if (position < 0) {
            return;
        }
        getExoPlayer().seekTo(position);
        Map<String, Object> properties = new HashMap<>();
        properties.put("seekPosition", (int) position);
        properties.put("seekPositionLong", position);
        eventEmitter.emit(EventType.DID_SEEK_TO, properties);
    }

    private void onSetVolume(Event event) {
        Object volume = event.properties.get(Event.VOLUME);
        if (volume instanceof Number) {
            getExoPlayer().setVolume(((Number) volume).floatValue());
        }
    }

    private long durationOrUnknown() {
        long duration = exoPlayer != null ? exoPlayer.getDuration() : C.TIME_UNSET;
        // An unknown duration is reported as -1 rather than ExoPlayer's C.TIME_UNSET.
        return duration == C.TIME_UNSET ? -1 : duration;
    }

    private final class PlayerListener implements Player.Listener {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (state == Player.STATE_READY) {
                Map<String, Object> properties = new HashMap<>();
                long duration = durationOrUnknown();
                properties.put("duration", (int) duration);
                properties.put("durationLong", duration);
                properties.put("minPosition", 0);
                properties.put("minPositionLong", 0L);
                properties.put("liveWindowDuration", (int) duration);
                properties.put("liveWindowDurationLong", duration);
                properties.put(Event.VIDEO, currentVideo);
                eventEmitter.emit(EventType.VIDEO_DURATION_CHANGED, properties);
            } else if (state == Player.STATE_ENDED) {
                handler.removeCallbacks(progressTick);
                Map<String, Object> properties = new HashMap<>();
                properties.put(Event.VIDEO, currentVideo);
                eventEmitter.emit(EventType.COMPLETED, properties);
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            Map<String, Object> properties = new HashMap<>();
            properties.put(Event.VIDEO, currentVideo);
            properties.put(Event.ERROR, error);
            properties.put(Event.ERROR_MESSAGE, error.getMessage());
            eventEmitter.emit(EventType.ERROR, properties);
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            surfaceView.requestLayout();
        }

        @Override
        public void onMetadata(Metadata metadata) {
            if (textInformationFrameListener == null) {
                return;
            }
            for (int i = 0; i < metadata.length(); i++) {
                if (metadata.get(i) instanceof TextInformationFrame) {
                    textInformationFrameListener.onTextInformationFrame((TextInformationFrame) metadata.get(i));
                }
            }
        }
    }
}
