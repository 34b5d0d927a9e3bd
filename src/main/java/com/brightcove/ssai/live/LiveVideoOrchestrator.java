package com.brightcove.ssai.live;

import tracking.TrackingConfig;
import tracking.TrackingConfigListener;

import android.util.Log;
import android.util.Pair;

import callback.SuccessCallback;

import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.event.Emits;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventType;
import com.brightcove.player.event.ListensFor;
import com.brightcove.player.model.Video;
import com.brightcove.player.util.Objects;
import com.brightcove.player.view.BaseVideoView;
import com.brightcove.ssai.ui.AdOverlayConfig;
import com.brightcove.ssai.ui.AdOverlayConfigListener;

import java.util.HashSet;
import java.util.Set;

import source.AdSource;
import timeline.Timeline;
import timeline.TimelineFactory;

/**
 * Keeps the timeline of a live stream in step with the player's duration
 * events and the stream's text information frames, and forwards ad overlay
 * and tracking configuration changes to the registered listeners.
 */
@ListensFor(events = {
        EventType.VIDEO_DURATION_CHANGED,
        EventType.STOP
})
@Emits(events = {
})
public class LiveVideoOrchestrator extends AbstractComponent {

    // Tag for the debug log written on every timeline window update.
    private static final String TAG = "LiveVideoOrchestrator";

    /**
     * The {@link Timeline} whose window is updated from the player's duration events.
     */
    private final Timeline mTimeline;

    /**
     * The {@link TrackingConfigListener} listeners to notify.
     */
    private final Set<TrackingConfigListener> mTrackingConfigListeners = new HashSet<>();

    /**
     * The {@link AdOverlayConfigListener} listeners to notify.
     */

    private final Set<AdOverlayConfigListener> mAdOverlayConfigListeners = new HashSet<>();

    /**
     * Creation may throw, so wrap it in a try block. The result is handed to
     * the SuccessCallback from a runnable posted to the view.
     *
     * @param videoView the BaseVideoView whose events and text information
     *                  frames drive the timeline
     * @throws Exception the error
     */
    public LiveVideoOrchestrator(BaseVideoView videoView, Video video, SuccessCallback successCallback) throws Exception {
        // Registers on the player's event emitter. Listeners added through addListener below
        // receive that emitter's events.
        super(videoView.getEventEmitter(), LiveVideoOrchestrator.class);

        addListener(EventType.VIDEO_DURATION_CHANGED, this::onDurationChanged);

        AdSource adSource = AdSource.from(video);
        mTimeline = TimelineFactory.create(adSource);

        TextFrameListener textFrameListener = new TextFrameListener(
                new TimelineTagParser(mTimeline),
                new TimelineTracker(mTimeline),
                this::onAdOverlayConfigChanged,
                this::onTrackingConfigChanged);

        videoView.getVideoDisplay().setTextInformationFrameListener(textFrameListener);

        Pair<AdSource, Timeline> result = Pair.create(adSource, mTimeline);
        // View.post puts the callback on the view's message queue, so it runs after this
        // constructor has returned and mTimeline is assigned.
        videoView.post(() -> successCallback.onSuccess(result));

        // On STOP the timeline is reset. A later duration event sets a new window.
        addListener(EventType.STOP, this::onStop);

    }

    // Null is rejected. Returns false if the listener was already added, because the set keeps
    // each listener once.
    public boolean addAdOverlayConfigListener(AdOverlayConfigListener listener) {
        Objects.requireNonNull(listener, "AdOverlayConfigListener must not be null");
        return mAdOverlayConfigListeners.add(listener);
    }

    public boolean addTrackingConfigListener(TrackingConfigListener listener) {
        Objects.requireNonNull(listener, "TrackingConfigListener must not be null");
        return mTrackingConfigListeners.add(listener);
    }

    // Returns false if the listener was not registered.
    public boolean removeAdOverlayConfigListener(AdOverlayConfigListener listener) {
        Objects.requireNonNull(listener, "AdOverlayConfigListener must not be null");
        return mAdOverlayConfigListeners.remove(listener);
    }

    public boolean removeTrackingConfigListener(TrackingConfigListener listener) {
        Objects.requireNonNull(listener, "TrackingConfigListener must not be null");
        return mTrackingConfigListeners.remove(listener);
    }

    public void removeAllAdOverlayConfigListeners() {
        mAdOverlayConfigListeners.clear();
    }

    public void removeAllTrackingConfigListeners() {
        mTrackingConfigListeners.clear();
    }

    private void onDurationChanged(Event e) {
        // The long-valued properties are used only when both durationLong and minPositionLong are
        // present. liveWindowDurationLong is read without a presence check. Otherwise the older
        // duration, minPosition and liveWindowDuration properties are used.
        if (e.properties.containsKey("durationLong") && e.properties.containsKey("minPositionLong")) {
            updateTimeline(e.getLongProperty("durationLong"), e.getLongProperty("minPositionLong"), e.getLongProperty("liveWindowDurationLong"));
        } else {
            updateTimeline(e.getLongProperty("duration"), e.getIntegerProperty("minPosition"), e.getIntegerProperty("liveWindowDuration"));
        }
    }

    private void onStop(Event event) {
        mTimeline.reset();
    }

    private void onAdOverlayConfigChanged(AdOverlayConfig adOverlayConfig) {
        // HashSet order is unspecified. A listener must not add or remove listeners from inside
        // this call, or the iteration throws ConcurrentModificationException.
        for (AdOverlayConfigListener listener : mAdOverlayConfigListeners) {
            listener.onAdOverlayConfigChanged(adOverlayConfig);
        }
    }

    private void onTrackingConfigChanged(TrackingConfig trackingConfig) {
        for (TrackingConfigListener listener : mTrackingConfigListeners) {
            listener.onTrackingConfigChanged(trackingConfig);
        }
    }

    /**
     * Sets the window of {@link #mTimeline}. A known duration gives the window
     * from 0 to the duration; a duration of -1 gives the window from
     * minPosition to minPosition + liveWindowDuration.
     *
     * @param duration           The duration, or -1 if it is not known
     * @param minPosition        The start of the live window
     * @param liveWindowDuration The length of the live window
     */
    private void updateTimeline(long duration, long minPosition, long liveWindowDuration) {
        String message;
        long maxPosition;
        // -1 means the duration is unknown. For example, a duration of 60000 gives the window 0 to
        // 60000. A duration of -1 with minPosition 5000 and liveWindowDuration 30000 gives 5000 to
        // 35000.
        if (duration != -1) {
            // A known duration overrides the minPosition from the event.
            minPosition = 0;
            maxPosition = duration;
            message = String
                    .format("duration: maxPosition: %s duration: %s", duration, duration);
        } else {
            maxPosition = minPosition + liveWindowDuration;
            message = String.format("minPosition + windowDuration: minPosition %s maxPosition %s windowDuration %s",
                                    minPosition, maxPosition, liveWindowDuration);
        }
        Log.d(TAG, String.format("updateTimeline - setting maxPosition to %s", message));
        mTimeline.setWindow(minPosition, maxPosition);
    }

}
