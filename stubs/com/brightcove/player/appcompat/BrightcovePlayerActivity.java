// Stand-in for the Brightcove Player SDK's com.brightcove.player.appcompat.BrightcovePlayerActivity (not served by
// any registry): an AppCompat activity that hands its lifecycle to its video view (baseVideoView, set by the
// subclass before super.onCreate).
package com.brightcove.player.appcompat;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brightcove.player.event.EventType;
import com.brightcove.player.view.BaseVideoView;

public class BrightcovePlayerActivity extends AppCompatActivity {
    protected BaseVideoView baseVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (baseVideoView != null) {
            baseVideoView.getEventEmitter().emit("activityCreated");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (baseVideoView != null) {
            baseVideoView.getEventEmitter().emit(EventType.ACTIVITY_RESUMED);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (baseVideoView != null && !isInPictureInPictureMode()) {
            baseVideoView.pause();
            baseVideoView.getEventEmitter().emit(EventType.ACTIVITY_PAUSED);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (baseVideoView != null) {
            baseVideoView.stopPlayback();
            baseVideoView.getEventEmitter().emit("activityDestroyed");
            baseVideoView.getEventEmitter().off();
        }
    }
}
