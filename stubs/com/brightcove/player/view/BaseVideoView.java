// Stand-in for the Brightcove Player SDK's com.brightcove.player.view.BaseVideoView (not served by any registry):
// a view that holds a list of videos, plays the current one through its display component (ExoPlayer) and
// announces what happens on its event emitter.
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brightcove.player.analytics.Analytics;
import com.brightcove.player.captioning.BrightcoveClosedCaptioningController;
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;
import com.brightcove.player.display.VideoDisplayComponent;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.event.EventType;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.Video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseVideoView extends FrameLayout {
    protected final EventEmitter eventEmitter = new EventEmitterImpl();
    protected final SurfaceView surfaceView;
    protected final ImageView stillView;
    protected VideoDisplayComponent videoDisplay;
    protected BrightcoveMediaController mediaController;
    protected final Analytics analytics = new Analytics();
    protected final BrightcoveClosedCaptioningController closedCaptioningController;

    private final List<Video> videos = new ArrayList<>();
    private int currentIndex = -1;
    private boolean playing;
    private boolean closedCaptioningEnabled;
    private String subtitleLocale;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        stillView = new ImageView(context);
        stillView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(stillView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoDisplay = new ExoPlayerVideoDisplayComponent(surfaceView, eventEmitter);
        closedCaptioningController = new BrightcoveClosedCaptioningController(this);
        eventEmitter.on(EventType.COMPLETED, this::onCompleted);
        eventEmitter.on(EventType.REMOVE_VIDEO_STILL, e -> {
            stillView.setVisibility(GONE);
            eventEmitter.emit(EventType.DID_REMOVE_VIDEO_STILL);
        });
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public VideoDisplayComponent getVideoDisplay() {
        return videoDisplay;
    }

    public ImageView getStillView() {
        return stillView;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public BrightcoveClosedCaptioningController getClosedCaptioningController() {
        return closedCaptioningController;
    }

    public void setMediaController(BrightcoveMediaController controller) {
        if (mediaController != null && mediaController != controller) {
            mediaController.detach();
        }
        mediaController = controller;
        if (controller != null) {
            controller.attach();
        }
    }

    public BrightcoveMediaController getBrightcoveMediaController() {
        return mediaController;
    }

    public void add(Video video) {
        if (video == null) {
            return;
        }
        videos.add(video);
        if (currentIndex < 0) {
            setCurrentIndex(0);
        }
    }

    public void addAll(List<Video> list) {
        for (Video video : list) {
            add(video);
        }
    }

    /** Adds the videos and makes the one at startIndex current. */
    public void addAll(int startIndex, List<Video> list) {
        boolean wasEmpty = videos.isEmpty();
        videos.addAll(list);
        if (wasEmpty && !videos.isEmpty()) {
            setCurrentIndex(startIndex >= 0 && startIndex < videos.size() ? startIndex : 0);
        }
    }

    public List<Video> getList() {
        return Collections.unmodifiableList(videos);
    }

    public void clear() {
        eventEmitter.emit(EventType.STOP);
        playing = false;
        videos.clear();
        currentIndex = -1;
        stillView.setImageDrawable(null);
        stillView.setVisibility(VISIBLE);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        if (index < 0 || index >= videos.size()) {
            return;
        }
        boolean wasPlaying = playing;
        currentIndex = index;
        Video video = videos.get(index);
        Map<String, Object> properties = new HashMap<>();
        properties.put(Event.VIDEO, video);
        eventEmitter.emit("setSource", properties);
        eventEmitter.emit(EventType.DID_SET_VIDEO, properties);
        if (wasPlaying) {
            start();
        }
    }

    public Video getCurrentVideo() {
        return currentIndex >= 0 && currentIndex < videos.size() ? videos.get(currentIndex) : null;
    }

    public void start() {
        if (getCurrentVideo() == null) {
            return;
        }
        playing = true;
        Map<String, Object> properties = new HashMap<>();
        properties.put(Event.VIDEO, getCurrentVideo());
        eventEmitter.emit(EventType.PLAY, properties);
    }

    public void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        Map<String, Object> properties = new HashMap<>();
        properties.put(Event.VIDEO, getCurrentVideo());
        eventEmitter.emit(EventType.PAUSE, properties);
    }

    public void stopPlayback() {
        playing = false;
        eventEmitter.emit(EventType.STOP);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(int position) {
        seekTo((long) position);
    }

    public void seekTo(long position) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("seekPosition", position);
        eventEmitter.emit(EventType.SEEK_TO, properties);
    }

    public long getCurrentPositionLong() {
        return videoDisplay instanceof ExoPlayerVideoDisplayComponent && getCurrentVideo() != null
                ? ((ExoPlayerVideoDisplayComponent) videoDisplay).getExoPlayer().getCurrentPosition() : 0L;
    }

    public int getCurrentPosition() {
        return (int) getCurrentPositionLong();
    }

    public int getVideoHeight() {
        return videoDisplay.getVideoHeight();
    }

    public int getVideoWidth() {
        return videoDisplay.getVideoWidth();
    }

    public boolean isClosedCaptioningEnabled() {
        return closedCaptioningEnabled;
    }

    public void setClosedCaptioningEnabled(boolean enabled) {
        closedCaptioningEnabled = enabled;
    }

    public String getSubtitleLocale() {
        return subtitleLocale;
    }

    public void setSubtitleLocale(String locale) {
        subtitleLocale = locale;
    }

    private void onCompleted(Event event) {
        if (currentIndex + 1 < videos.size()) {
            setCurrentIndex(currentIndex + 1);
            start();
        } else {
            playing = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        playing = false;
        videoDisplay.release();
    }
}
