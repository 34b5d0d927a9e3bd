/*
 * A ConstraintLayout that links transport buttons, time labels and a seek bar to a
 * MediaControllerCompat. setMediaController unhooks any earlier controller, binds the child views,
 * registers a fresh callback and starts updateRunnable. That runnable re-reads metadata and
 * playback state every updateInterval milliseconds while a controller is set. Both the callback
 * and the poll feed updateMetadata and updatePlaybackState, which show times as elapsed-time text
 * and move the seek bar on a millisecond scale. Clicks and user seeks go back through the
 * controller's transport controls, and detaching from the window clears the controller.
 */
package com.sylavel.newskit.audio.app.widget

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.news.screens.util.extensions.lazyNotThreadSafe
import com.sylavel.newskit.audio.R
import com.sylavel.newskit.frame.DebouncedOnClickListener

import java.util.concurrent.TimeUnit

open class AudioControlView : ConstraintLayout {
    protected var mediaController: MediaControllerCompat? = null
        private set

    protected var callback = null as MediaControllerCompat.Callback?
        private set

    /**
     * Each view is found by id on first access and gets its listener attached once; if the id is
     * absent the property stays null and every use of it is skipped.
     */
    open val btnPlayPause: ImageButton? by lazyNotThreadSafe {
        findViewById<ImageButton?>(R.id.play_pause).apply { this?.setOnClickListener(onPlayPause) }
    }

    open val btnRewind: ImageButton? by lazyNotThreadSafe {
        findViewById<ImageButton?>(R.id.rewind).apply { this?.setOnClickListener(onRewind) }
    }

    open val btnFastForward: ImageButton? by lazyNotThreadSafe {
        findViewById<ImageButton?>(R.id.fast_forward).apply { this?.setOnClickListener(onFastForward) }
    }

    open val tvTimeElapsed: TextView? by lazyNotThreadSafe {
        findViewById<TextView?>(R.id.time_elapsed)
    }

    open val tvTimeTotal: TextView? by lazyNotThreadSafe {
        findViewById<TextView?>(R.id.time_total)
    }

    open val sbProgress: SeekBar? by lazyNotThreadSafe {
        findViewById<SeekBar?>(R.id.progress)?.apply { setOnSeekBarChangeListener(onSeek) }
    }

    protected open val onPlayPause: View.OnClickListener = object : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) {
            mediaController?.let{
                val controls = it.transportControls
                val state = it.playbackState

                // A null playback state counts as not playing, so the click sends play.
                if(state?.isPlaying() == true){
                    controls.pause()
                }else{
                    controls.play()
                }
            }
        }
    }

    protected open val onRewind: View.OnClickListener = object : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) {
            mediaController?.transportControls?.rewind()
        }
    }

    protected open val onFastForward: View.OnClickListener = object : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) {
            mediaController?.transportControls?.fastForward()
        }
    }

    protected open val onSeek = object : SeekBar.OnSeekBarChangeListener
    {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Setting progress from updatePlaybackState also fires this listener, but with
            // fromUser false, so polled positions are not sent back as seeks.
            if(fromUser){
                // Progress is in milliseconds because max is set from the duration in
                // milliseconds.
                mediaController?.transportControls?.seekTo(progress.toLong())
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Clearing the controller unregisters the callback and stops the poll, so neither outlives the
     * view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setMediaController(null)

    }

    protected open fun initViews(){
        //Initialize views
        btnPlayPause
        btnRewind
        btnFastForward
        tvTimeElapsed
        tvTimeTotal
        sbProgress
    }

    open fun setMediaController(newController: MediaControllerCompat?) {
        // Drops any pending poll first; otherwise the old loop would keep running beside the one
        // started below. The handler is null while detached.
        handler?.removeCallbacks(updateRunnable)
        // Must run before the reassignment below, while mediaController still holds the old
        // controller.
        mediaController?.let{ callback?.let(it::unregisterCallback) }

        callback = null
        mediaController = newController

        newController?.let{
            initViews()
            val cb = createCallback()
            it.registerCallback(cb)
            callback = cb
            // Runs one update at once; it then reposts itself every updateInterval while a
            // controller stays set.
            updateRunnable.run()
        }
    }

    protected open fun updateMetadata(metadata: MediaMetadataCompat?) {
        val durationMillis = metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
        // For example, 185000 ms becomes 185 s and shows as 03:05; with no metadata this gives 0
        // and 00:00.
        val durationSec  = durationMillis?.let({ TimeUnit.MILLISECONDS.toSeconds(it) }) ?: 0

        tvTimeTotal?.text = DateUtils.formatElapsedTime(durationSec)

        // With no metadata the bar's max falls to 0.
        sbProgress?.max = durationMillis?.toInt()?:0
    }

    protected open fun updatePlaybackState(state: PlaybackStateCompat){
        tvTimeElapsed?.text = DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(state.position))

        sbProgress?.let {
            it.progress = state.position.toInt()
            // The buffered position is shown on the same millisecond scale.
            it.secondaryProgress = state.bufferedPosition.toInt()
        }

        btnPlayPause?.let{
            it.setImageDrawable(
                    ContextCompat.getDrawable(
                            it.context, if(state.isPlaying()) R.drawable.nk_audio_pause else R.drawable.nk_audio_play))
        }

    }

    /**
     * Only STATE_PLAYING counts, so states such as buffering show the play icon and a click sends
     * play.
     */
    protected open fun PlaybackStateCompat.isPlaying() = state == PlaybackStateCompat.STATE_PLAYING

    protected open fun createCallback(): MediaControllerCompat.Callback = Callback()

    /**
     * Delay between polls, in milliseconds.
     */
    open var updateInterval: Long = 200

    protected open val updateRunnable = object : Runnable{
        override fun run() {
            mediaController?.let{ mediaController ->
                    updateMetadata(mediaController.metadata)
                    mediaController.playbackState?.let { updatePlaybackState(it) }

                    // The handler is null once the view is detached, so the loop ends after this
                    // pass.
                    handler?.postDelayed(this, updateInterval )
                }
        }
    }

    /**
     * Pushes metadata and state changes as they arrive, between the periodic polls.
     */
    protected open inner class Callback : MediaControllerCompat.Callback(){
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            super.onMetadataChanged(metadata)
            updateMetadata(metadata)
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
            super.onPlaybackStateChanged(state)
            updatePlaybackState(state)
        }
    }
}
