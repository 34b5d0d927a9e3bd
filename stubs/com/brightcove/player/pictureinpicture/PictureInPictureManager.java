// Stand-in for the Brightcove Player SDK's com.brightcove.player.pictureinpicture.PictureInPictureManager (not
// served by any registry): puts the registered activity into picture-in-picture when the user leaves it while
// its video plays, and tells the video view's listeners when the mode changes.
package com.brightcove.player.pictureinpicture;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.res.Configuration;
import android.os.Build;

import com.brightcove.player.view.BaseVideoView;

import java.util.HashMap;
import java.util.Map;

public final class PictureInPictureManager {
    private static final PictureInPictureManager INSTANCE = new PictureInPictureManager();

    private Activity activity;
    private BaseVideoView videoView;
    private boolean onUserLeaveEnabled;
    private boolean inPictureInPicture;

    private PictureInPictureManager() {
    }

    public static PictureInPictureManager getInstance() {
        return INSTANCE;
    }

    public PictureInPictureManager setOnUserLeaveEnabled(boolean enabled) {
        onUserLeaveEnabled = enabled;
        return this;
    }

    public PictureInPictureManager registerActivity(Activity activity, BaseVideoView videoView) {
        this.activity = activity;
        this.videoView = videoView;
        return this;
    }

    public void unregisterActivity(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            this.videoView = null;
        }
    }

    public boolean isInPictureInPictureMode() {
        return inPictureInPicture;
    }

    public void onUserLeaveHint() {
        if (onUserLeaveEnabled && activity != null && videoView != null && videoView.isPlaying()
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
        }
    }

    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        inPictureInPicture = isInPictureInPictureMode;
        if (videoView != null) {
            Map<String, Object> properties = new HashMap<>();
            properties.put("isInPictureInPictureMode", isInPictureInPictureMode);
            videoView.getEventEmitter().emit(isInPictureInPictureMode
                    ? "didEnterPictureInPictureMode" : "didExitPictureInPictureMode", properties);
        }
    }
}
