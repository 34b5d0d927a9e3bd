package com.news.screens.ui.video

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ExoPlaybackException
import com.news.screens.R
import com.news.screens.util.Util
import timber.log.Timber

/**
 * Play a video in fullscreen.
 *
 * Use this class directly or create a subclass.
 *
 * This activity can be called from all [android.content.Context] elements as follows:
 *
 * ```
 *             val intent = Intent(context, VideoPlayerActivity::class.java)
 *
 *                 .apply {
 *                     putExtras(
 *                         ExtrasBuilder(uri)
 *                             .apply {
 *                                 initialVolume = 1f
 *                             }
 *                             .build()
 *                     )
 *                 }
 *
 *             startActivity(intent)
 * ```
 *
 */
open class VideoPlayerActivity : AppCompatActivity() {

    /**
     * Open so subclasses can swap the listener that onCreate hands to setVideoUri.
     */
    protected open val videoPlayerViewListener: DefaultVideoPlayerViewListener = DefaultVideoPlayerViewListener()

    /** Remove system status and navigation bars from view. */
    private fun hideSystemUI() {
        // IMMERSIVE keeps the bars hidden until the user swipes from an edge. The LAYOUT flags let
        // content sit behind the bars, so the layout does not jump when they show or hide.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_IMMERSIVE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)

        _videoPlayerView = findViewById<VideoPlayerView>(R.id.video_player)!!

        hideSystemUI()
        Util.filterTouchesWhenObscured(this)

        /** Try to obtain extras. */
        (intent.getParcelableExtra<Parcelable>(INTENT_EXTRA_KEY_VIDEO_URI) as? Uri)?.let {
            _videoPlayerView.setVideoUri(
                it, videoPlayerViewListener, null, SKExoPlayerErrorMessageProvider(), null, true, true
            )
        } ?: let {
            // Reached when the extra is missing or is a Parcelable other than Uri. The activity
            // finishes before the volume step below runs.
            Timber.e("VideoUri not found, stopping.")
            Toast.makeText(this, R.string.video_error, Toast.LENGTH_SHORT).show()

            finish()
            return
        }

        // Without this extra the player starts muted (VOLUME_MUTE, 0.0f). ExtrasBuilder only
        // writes the key when initialVolume was set.
        intent.getFloatExtra(INTENT_EXTRA_KEY_VIDEO_INITIAL_VOLUME, VOLUME_MUTE).let {
            _videoPlayerView.setVolume(it)
        }
    }

    /**
     * _videoPlayerView is assigned before the early finish in onCreate, so release also runs when
     * no uri was given.
     */
    override fun onDestroy() {
        super.onDestroy()

        /** Manually release the player. */
        _videoPlayerView.release()
    }

    /**
     * Assigned in onCreate right after setContentView. Reading videoPlayerView earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _videoPlayerView: VideoPlayerView

    protected val videoPlayerView: VideoPlayerView
        get() = _videoPlayerView

    protected open inner class DefaultVideoPlayerViewListener : VideoPlayerViewListener {
        /**
         * Completion closes the screen, while onError leaves it open.
         */
        override fun onEnded() {
            finish()
        }

        override fun onError(exoPlaybackException: ExoPlaybackException) {
            /* Do nothing */
        }

        override fun onVideoSizeChanged(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
            /* Do nothing */
        }

        override fun onRenderedFirstFrame() {
            /* Do nothing */
        }
    }

    class ExtrasBuilder(
        uri: Parcelable,
        bundle: Bundle? = null
    ) {

        /**
         * A bundle passed in is filled in place and returned by build, so extras it already holds
         * are kept.
         */
        private val bundle = bundle ?: Bundle()
        private var uri = uri

        /**
         * Create the extras Bundle object, to pass to the Intent.
         *
         * @return extras Bundle object
         */
        fun build(): Bundle? {
            return bundle.apply {
                uri.apply {
                    putParcelable(INTENT_EXTRA_KEY_VIDEO_URI, this)
                }

                // Null omits the key, and the reader falls back to mute. The setter clamps values,
                // so 1.5f becomes 1f and -0.2f becomes 0f.
                initialVolume?.apply {
                    putFloat(INTENT_EXTRA_KEY_VIDEO_INITIAL_VOLUME, this)
                }
            }
        }

        /** Allows to set the initial value of the volume. Value must be in range [0, 1]. */
        var initialVolume: Float? = null
            set(value) {
                /** Clamp value. */
                field = value?.coerceIn(0f, 1f)
            }
    }

    companion object {
        const val INTENT_EXTRA_KEY_VIDEO_URI = "video_uri"
        const val INTENT_EXTRA_KEY_VIDEO_INITIAL_VOLUME = "video_initial_volume"

        const val VOLUME_MUTE = 0.0f
    }
}
