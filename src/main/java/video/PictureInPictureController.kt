package video

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import org.greenrobot.eventbus.EventBus

/**
 * Watches a player screen while it may be shown in Picture-in-Picture: when the screen stops
 * while in that mode, the user has closed the window, so a PipDismissEvent is posted.
 */
class PictureInPictureController(
    private val activity: ComponentActivity,
    private val videoView: BrightcoveExoPlayerVideoView
) {
    private val observer = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            if (activity.isInPictureInPictureMode) {
                EventBus.getDefault().post(PipDismissEvent())
            }
        }
    }

    fun start() {
        activity.lifecycle.addObserver(observer)
    }

    fun release() {
        activity.lifecycle.removeObserver(observer)
    }
}
