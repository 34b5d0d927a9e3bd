package com.sylavel.commonui.brighcove

import android.content.res.Configuration
import com.brightcove.player.appcompat.BrightcovePlayerActivity
import com.brightcove.player.pictureinpicture.PictureInPictureManager

/**
 * Base activity that is a Picture-in-Picture candidate while resumed and stops being one in
 * onDestroy.
 */
abstract class PictureInPictureActivity : BrightcovePlayerActivity() {
    private val modeChangeListeners: MutableList<(Boolean) -> Unit> = mutableListOf()

    /**
     * The current state of Picture-in-Picture presentation.
     */
    var pipActive = false
        private set

    override fun onDestroy() {
        super.onDestroy()
        // Remove this activity as a candidate for Picture-in-Picture.
        PictureInPictureManager.getInstance().unregisterActivity(this)
    }

    /**
     * Detect the state of Picture-in-Picture presentation.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        PictureInPictureManager.getInstance().onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Listeners run before pipActive is updated, so inside a listener it still holds the
        // previous state.
        for (listener: (Boolean) -> Unit in modeChangeListeners) {
            listener(isInPictureInPictureMode)
        }
        pipActive = isInPictureInPictureMode
    }

    /**
     * Set the manager to trigger Picture-in-Picture when the user leaves the Activity.
     */
    override fun onResume() {
        super.onResume()
        // Registered on every resume, with the player's baseVideoView.
        PictureInPictureManager.getInstance().setOnUserLeaveEnabled(true).registerActivity(this, baseVideoView)
    }

    /**
     * Use the Picture-in-Picture manager to trigger Picture-in-Picture.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // A paused player does not enter Picture-in-Picture when the user leaves.
        if (baseVideoView.isPlaying) {
            PictureInPictureManager.getInstance().onUserLeaveHint()
        }
    }
}
