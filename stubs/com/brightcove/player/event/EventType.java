// Stand-in for the Brightcove Player SDK's com.brightcove.player.event.EventType (not served by any registry):
// the event names the project's files listen for and emit.
package com.brightcove.player.event;

/**
 * The real EventType declares many more event names than this stub, which holds only the ones
 * listed here.
 */
public final class EventType {
    public static final String ACTIVITY_PAUSED = "activityPaused";
    public static final String ACTIVITY_RESUMED = "activityResumed";
    public static final String AD_COMPLETED = "adCompleted";
    public static final String AD_STARTED = "adStarted";
    public static final String CAPTIONS_LANGUAGES = "captionsLanguages";
    public static final String COMPLETED = "completed";
    public static final String DID_HIDE_MEDIA_CONTROLS = "didHideMediaControls";
    public static final String DID_PAUSE = "didPause";
    public static final String DID_PLAY = "didPlay";
    public static final String DID_REMOVE_VIDEO_STILL = "didRemoveVideoStill";
    public static final String DID_SEEK_TO = "didSeekTo";
    public static final String DID_SET_SOURCE = "didSetSource";
    public static final String DID_SET_VIDEO = "didSetVideo";
    public static final String DID_SHOW_MEDIA_CONTROLS = "didShowMediaControls";
    public static final String ENTER_FULL_SCREEN = "enterFullScreen";
    public static final String ERROR = "error";
    public static final String EXIT_FULL_SCREEN = "exitFullScreen";
    public static final String PAUSE = "pause";
    public static final String PLAY = "play";
    public static final String PROGRESS = "progress";
    public static final String REMOVE_VIDEO_STILL = "removeVideoStill";
    public static final String SEEKBAR_DRAGGING_STOP = "seekbarDraggingStop";
    public static final String SEEK_TO = "seekTo";
    public static final String SET_VOLUME = "setVolume";
    public static final String SOURCE_NOT_PLAYABLE = "sourceNotPlayable";
    public static final String STOP = "stop";
    public static final String VIDEO_DURATION_CHANGED = "videoDurationChanged";

    private EventType() {
    }
}
