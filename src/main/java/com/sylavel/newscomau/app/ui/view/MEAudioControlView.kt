/*
 * Extends an audio control widget so that its play/pause, rewind and fast-forward buttons drive
 * the media controller's transport controls, and each tap is then reported to an optional
 * PlayerViewActions callback. Taps go through debounced listeners. updatePlaybackState stores the
 * last state pushed into the view and swaps the play/pause icon to match it. contentPosition reads
 * its position from that stored state.
 */
package com.sylavel.newscomau.app.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.media.session.PlaybackStateCompat
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.sylavel.newscomau.app.R
import com.sylavel.newskit.audio.app.widget.AudioControlView
import com.sylavel.newskit.frame.DebouncedOnClickListener

class MEAudioControlView : AudioControlView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Optional hook. When it is null, taps still control playback but nothing is reported.
     */
    var playerViewActionsCallback: PlayerViewActions? = null

    interface PlayerViewActions {
        fun onPlayClick()
        fun onPauseClick(position: Long)
        fun onRewindClick()
        fun onFwdClick()
    }

    /**
     * A tap does nothing at all while there is no media controller. onPauseClick gets the position
     * from the controller's state at the moment of the tap.
     */
    override val onPlayPause: DebouncedOnClickListener = object : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) {
            mediaController?.apply {
                // Inside apply, playbackState is the controller's own state, not the field below.
                // It is null until the session reports a state, and a tap then plays. Buffering or
                // connecting counts as active, so a tap during loading pauses.
                val state = playbackState
                if (state != null && this@MEAudioControlView.isActive(state)) {
                    transportControls.pause()
                    playerViewActionsCallback?.onPauseClick(state.position)
                } else {
                    transportControls.play()
                    playerViewActionsCallback?.onPlayClick()
                }
            }
        }

    }

    /**
     * The rewind callback fires even when mediaController is null, unlike play/pause, whose
     * callbacks run only inside apply.
     */
    override val onRewind: View.OnClickListener = object : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) {
            mediaController?.apply {
                transportControls?.rewind()
            }
            playerViewActionsCallback?.onRewindClick()
        }
    }

    /**
     * As with rewind, the forward callback runs whether or not a controller is attached.
     */
    override val onFastForward: View.OnClickListener = object : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) {
            mediaController?.apply {
                transportControls?.fastForward()
            }
            playerViewActionsCallback?.onFwdClick()
        }
    }

    /**
     * Set only by updatePlaybackState, so it stays null until the first update arrives.
     */
    private var playbackState: PlaybackStateCompat? = null

    override fun updatePlaybackState(state: PlaybackStateCompat) {
        super.updatePlaybackState(state)
        playbackState = state
        btnPlayPause?.apply {
            // Any active state shows the pause icon. For example, STATE_BUFFERING shows pause, and
            // STATE_PAUSED or STATE_STOPPED shows play.
            val icon: Drawable? = if (isActive(state)) {
                ContextCompat.getDrawable(context, R.drawable.ic_pause_round_blue1)
            } else {
                ContextCompat.getDrawable(context, R.drawable.ic_play_round_blue)
            }

            setImageDrawable(icon)
        }
    }

    /**
     * True only for playing, buffering and connecting. Every other state, such as paused, stopped,
     * error or none, counts as inactive.
     */
    private fun isActive(pbState: PlaybackStateCompat) =
        (pbState.getState() == PlaybackStateCompat.STATE_PLAYING
                || pbState.getState() == PlaybackStateCompat.STATE_BUFFERING
                || pbState.getState() == PlaybackStateCompat.STATE_CONNECTING)


    /**
     * Returns 0 before any update. Otherwise it is the position recorded in the last stored state,
     * which does not advance with elapsed time.
     */
    val contentPosition: Long
        get() {
            return playbackState?.position ?: 0
        }
}
