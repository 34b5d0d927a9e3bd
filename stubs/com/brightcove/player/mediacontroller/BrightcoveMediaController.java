// Stand-in for the Brightcove Player SDK's com.brightcove.player.mediacontroller.BrightcoveMediaController (not
// served by any registry): puts a control bar (the given layout, or a plain seek bar) over a video view, shows and
// hides it on taps ("didShowMediaControls"/"didHideMediaControls"), keeps its seek bar on the playhead, seeks
// when the seek bar is dragged, and announces the bar with "controlBarCreated".
package com.brightcove.player.mediacontroller;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.EventType;
import com.brightcove.player.mediacontroller.buttons.ButtonController;
import com.brightcove.player.view.BaseVideoView;

import java.util.HashMap;
import java.util.Map;

public class BrightcoveMediaController {
    private static final int DEFAULT_SHOW_HIDE_TIMEOUT = 3000;

    private final BaseVideoView videoView;
    private final int layoutId;
    private final EventEmitter eventEmitter;
    private final MediaControlRegistry mediaControlRegistry = new MediaControlRegistry();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideRunnable = this::hide;
    private final Map<Integer, String> tokens = new HashMap<>();
    private BrightcoveControlBar controlBar;
    private BrightcoveSeekBar seekBar;
    private int showHideTimeout = DEFAULT_SHOW_HIDE_TIMEOUT;
    private boolean hideControllerEnabled = true;
    private boolean showControllerEnabled = true;
    private boolean showing;
    private boolean dragging;

    public BrightcoveMediaController(BaseVideoView videoView) {
        this(videoView, 0);
    }

    public BrightcoveMediaController(BaseVideoView videoView, int layoutId) {
        this.videoView = videoView;
        this.layoutId = layoutId;
        this.eventEmitter = videoView.getEventEmitter();
    }

    public int addListener(String type, EventListener listener) {
        int token = eventEmitter.on(type, listener);
        tokens.put(token, type);
        return token;
    }

    /** Builds the control bar into the video view (called by the view when it takes this controller). */
    public void attach() {
        if (controlBar != null) {
            return;
        }
        controlBar = new BrightcoveControlBar(videoView.getContext());
        // When no layout id is given, this stub adds only a bare seek bar, whereas the real
        // controller inflates its own default controls layout with play, seek and other standard
        // buttons.
        if (layoutId != 0) {
            LayoutInflater.from(videoView.getContext()).inflate(layoutId, controlBar, true);
        }
        seekBar = findSeekBar(controlBar);
        if (seekBar == null && layoutId == 0) {
            seekBar = new BrightcoveSeekBar(videoView.getContext());
            controlBar.addView(seekBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        registerButtons(controlBar);
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekListener());
        }
        videoView.addView(controlBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        controlBar.setVisibility(View.GONE);
        videoView.setOnClickListener(v -> {
            if (showing) {
                hide();
            } else {
                show();
            }
        });
        addListener(EventType.PROGRESS, this::onProgress);
        addListener(EventType.VIDEO_DURATION_CHANGED, this::onDuration);
        eventEmitter.emit("controlBarCreated");
    }

    /** Takes the control bar out of the video view and stops listening. */
    public void detach() {
        handler.removeCallbacks(hideRunnable);
        for (Map.Entry<Integer, String> entry : tokens.entrySet()) {
            eventEmitter.off(entry.getValue(), entry.getKey());
        }
        tokens.clear();
        mediaControlRegistry.clear();
        if (controlBar != null) {
            videoView.removeView(controlBar);
            controlBar = null;
        }
        videoView.setOnClickListener(null);
    }

    public BrightcoveControlBar getBrightcoveControlBar() {
        return controlBar;
    }

    public BrightcoveSeekBar getBrightcoveSeekBar() {
        return seekBar;
    }

    public MediaControlRegistry getMediaControlRegistry() {
        return mediaControlRegistry;
    }

    public int getShowHideTimeout() {
        return showHideTimeout;
    }

    public void setShowHideTimeout(int timeout) {
        showHideTimeout = timeout;
    }

    public void setHideControllerEnable(boolean enabled) {
        hideControllerEnabled = enabled;
    }

    public void setShowControllerEnable(boolean enabled) {
        showControllerEnabled = enabled;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (!showControllerEnabled || controlBar == null) {
            return;
        }
        controlBar.setVisibility(View.VISIBLE);
        showing = true;
        eventEmitter.emit(EventType.DID_SHOW_MEDIA_CONTROLS);
        handler.removeCallbacks(hideRunnable);
        if (hideControllerEnabled && showHideTimeout > 0) {
            handler.postDelayed(hideRunnable, showHideTimeout);
        }
    }

    public void hide() {
        if (controlBar == null) {
            return;
        }
        handler.removeCallbacks(hideRunnable);
        controlBar.setVisibility(View.GONE);
        showing = false;
        eventEmitter.emit(EventType.DID_HIDE_MEDIA_CONTROLS);
    }

    private void onProgress(Event event) {
        if (seekBar != null && !dragging) {
            seekBar.setProgress((int) event.getLongProperty("playheadPositionLong"));
        }
    }

    private void onDuration(Event event) {
        long duration = event.getLongProperty("durationLong");
        if (seekBar != null && duration > 0) {
            seekBar.setMax((int) duration);
        }
    }

    private static BrightcoveSeekBar findSeekBar(View view) {
        if (view instanceof BrightcoveSeekBar) {
            return (BrightcoveSeekBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                BrightcoveSeekBar found = findSeekBar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Buttons in the layout are only registered here and are given no click handling of their own,
     * whereas in the real controller standard buttons such as play and full screen act on the
     * video view.
     */
    private void registerButtons(View view) {
        if (view instanceof Button && view.getId() != View.NO_ID) {
            Button button = (Button) view;
            mediaControlRegistry.register(new ButtonController() {
                @Override
                public int getId() {
                    return button.getId();
                }

                @Override
                public Button getButton() {
                    return button;
                }

                @Override
                public void removeListeners() {
                    button.setOnClickListener(null);
                }
            });
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                registerButtons(group.getChildAt(i));
            }
        }
    }

    private final class SeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            if (fromUser) {
                Map<String, Object> properties = new HashMap<>();
                properties.put("seekProgress", progress);
                eventEmitter.emit("seekbarDraggingProgress", properties);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            dragging = true;
            eventEmitter.emit("seekbarDraggingStart");
            handler.removeCallbacks(hideRunnable);
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            dragging = false;
            Map<String, Object> properties = new HashMap<>();
            properties.put("seekProgress", bar.getProgress());
            eventEmitter.emit(EventType.SEEKBAR_DRAGGING_STOP, properties);
            videoView.seekTo(bar.getProgress());
            if (hideControllerEnabled && showHideTimeout > 0) {
                handler.postDelayed(hideRunnable, showHideTimeout);
            }
        }
    }
}
