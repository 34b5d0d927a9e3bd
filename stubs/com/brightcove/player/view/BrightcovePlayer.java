// Stand-in for the Brightcove Player SDK's com.brightcove.player.view.BrightcovePlayer (not served by any
// registry): an activity that hands its lifecycle to its video view (brightcoveVideoView, set by the subclass
// before super.onCreate).
package com.brightcove.player.view;

import android.app.Activity;
import android.os.Bundle;

import com.brightcove.player.event.EventType;

public class BrightcovePlayer extends Activity {
    protected BaseVideoView brightcoveVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (brightcoveVideoView != null) {
            brightcoveVideoView.getEventEmitter().emit("activityCreated");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (brightcoveVideoView != null) {
            brightcoveVideoView.getEventEmitter().emit(EventType.ACTIVITY_RESUMED);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (brightcoveVideoView != null) {
            brightcoveVideoView.pause();
            brightcoveVideoView.getEventEmitter().emit(EventType.ACTIVITY_PAUSED);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (brightcoveVideoView != null) {
            brightcoveVideoView.stopPlayback();
            brightcoveVideoView.getEventEmitter().emit("activityDestroyed");
            brightcoveVideoView.getEventEmitter().off();
        }
    }
}
