/*
 * Shows Brightcove videos in a frame, and turns a premium video into a blocker card with subscribe
 * and login buttons when the viewer is not found to be a subscriber. The frame's viewType picks a
 * view type key from the params' accessType and the subscriber check. The ViewHolderFactory maps
 * the inline key and the blocker key to one layout and one holder class, and hands that key to the
 * holder. On each bind the holder drops the event handler and player listener it registered
 * before, then adds new ones. Going fullscreen pauses inline playback and opens a separate
 * activity with the current media.
 */
package com.news.metroreel.frame

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.mediarouter.app.MediaRouteButton
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.view.BaseVideoView
import com.google.android.exoplayer2.Player
import com.google.android.gms.cast.framework.CastButtonFactory
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.brightcove.MEBrightcoveActivity
import com.news.metroreel.ui.MEBaseArticleActivity
import com.news.metroreel.ui.settings.MELoginActivity
import com.news.metroreel.ui.subscription.MESubscribeActivity
import com.news.metroreel.util.AppUtils
import com.news.metroreel.util.DateTimeUtil
import com.news.screens.frames.FrameFactory
import com.news.screens.ui.theater.TheaterActivity
import com.sylavel.api.auth.AuthAPI
import com.sylavel.newskit.brightcove.frame.BrightcoveFrame
import com.sylavel.newskit.brightcove.model.BrightcoveMedia
import com.sylavel.newskit.brightcove.params.BrightcoveFrameParams
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.launch

class MEBrightCoveFrame(context: Context, params: MEBrightCoveFrameParams) :
    BrightcoveFrame(context, params) {

    /**
     * make builds a new frame for each params object, typeKey ties this factory to the
     * "brightcove" key, and paramClass names the params type to build.
     */
    class Factory : FrameFactory<MEBrightCoveFrameParams> {
        override fun paramClass(): Class<MEBrightCoveFrameParams> = MEBrightCoveFrameParams::class.java

        override fun typeKey(): String = "brightcove"

        override fun make(context: Context, params: MEBrightCoveFrameParams): MEBrightCoveFrame {
            return MEBrightCoveFrame(context, params)
        }
    }

    /**
     * Adds accessType to the inherited params, and equals and hashCode both include it, so two
     * params that differ only in accessType count as different.
     */
    class MEBrightCoveFrameParams : BrightcoveFrameParams() {
        var accessType: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            if (!super.equals(other)) return false

            other as MEBrightCoveFrameParams

            if (accessType != other.accessType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode()
            // Uses the usual 31-multiplier mix on the parent hash, and a null accessType adds 0.
            result = 31 * result + (accessType?.hashCode() ?: 0)
            return result
        }
    }

    class ViewHolderFactory : BrightcoveFrame.ViewHolderFactory() {
        /**
         * The blocker key is added in front of the parent's keys, so the factory offers it as well
         * as every inherited type.
         */
        override fun getViewTypes(): Array<String> {
            return arrayOf(
                    TYPE_BRIGHTCOVE_VIDEO_BLOCKER
            ).plus(super.getViewTypes())
        }

        @Suppress("DEPRECATION")
        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): BrightcoveFrame.BrightcoveViewHolder {
            return when (viewTypeId) {
                // Both keys inflate the same layout; the key is passed on so setShowControls can
                // choose between the label and the blocker overlay.
                TYPE_BRIGHTCOVE_INLINE, TYPE_BRIGHTCOVE_VIDEO_BLOCKER -> {
                    val view = inflater.inflate(R.layout.frame_metros_brightcove_inline, parent, false)
                    MEInlineBrightcoveViewHolder(view, viewTypeId)
                }
                else                                  -> {
                    super.makeViewHolder(inflater, parent, viewTypeId)
                }
            }
        }

    }

    class MEInlineBrightcoveViewHolder(itemView: View, val viewTypeId: String) :
            InlineBrightcoveViewHolder(itemView) {
        @Inject
        lateinit var authAPI: AuthAPI

        private val videoLabel: TextView = itemView.findViewById(R.id.video_label)
        private val castButton: MediaRouteButton = itemView.findViewById(R.id.cast_button)
        /**
         * Holds the registration id that on() returns, so the next bind can call off() with it;
         * playerListener is kept for the same reason.
         */
        private var didSetVideoToken: Int? = null
        private var playerListener: Player.Listener? = null

        /**
         * Fills authAPI from the application component; this cast throws ClassCastException if the
         * application is not an MEApp.
         */
        init {
            ((itemView.context.applicationContext) as MEApp).component.inject(this)
        }

        private fun createBrightcoveIntent(media: BrightcoveMedia): Intent {
            val context = itemView.context
            return Intent(context, MEBrightcoveActivity::class.java).apply {
                putExtra("remotemedia", media as Serializable)
            }
        }

        override fun bind(frame: BrightcoveFrame) {
            super.bind(frame)

            // Both views start hidden on every bind; only the didSetVideo handler below can show
            // the label again.
            videoLabel.visibility = View.GONE
            castButton.visibility = View.GONE

            CastButtonFactory.setUpMediaRouteButton(itemView.context.applicationContext, castButton)

            // Removes the previous handler and player listener first, so a reused holder does not
            // pile up callbacks across binds.
            didSetVideoToken?.let { videoView.eventEmitter?.off("didSetVideo", it) }
            didSetVideoToken = null
            playerListener?.let { (videoView.videoDisplay as? ExoPlayerVideoDisplayComponent)?.exoPlayer?.removeListener(it) }
            playerListener = null

            videoView.eventEmitter?.apply {
                didSetVideoToken = on("didSetVideo") { _ ->
                    setShowControls(videoView, frame)
                    if (TYPE_BRIGHTCOVE_VIDEO_BLOCKER != viewTypeId) {
                        val exoPlayerVideoDisplayComponent = videoView.videoDisplay as? ExoPlayerVideoDisplayComponent
                        // didSetVideo can fire more than once during one bind, so each firing
                        // replaces the listener it added last time.
                        playerListener?.let { exoPlayerVideoDisplayComponent?.exoPlayer?.removeListener(it) }
                        val listener = object :
                                Player.Listener {
                            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                                // True only when playWhenReady is set and the state is
                                // STATE_READY; buffering with playWhenReady true gives false, so
                                // forceIgnoreStickyBehaviorTop(true) is called whenever the video
                                // is not actually playing.
                                val isPlaying = playWhenReady && playbackState == Player.STATE_READY
                                forceIgnoreStickyBehaviorTop(!isPlaying)
                            }
                        }
                        playerListener = listener
                        exoPlayerVideoDisplayComponent?.exoPlayer?.addListener(listener)
                    }
                }
            }
        }

        private fun setShowControls(videoView: BaseVideoView, frame: BrightcoveFrame) {
            // Autoplay frames skip all of this, so the controller and label stay as bind left
            // them.
            if (frame.params.isAutoplay) {
                return
            }

            videoView.brightcoveMediaController.setShowControllerEnable(false)
            // Null when there is no current video or no duration, and then the label text is null
            // too.
            val label = videoView.currentVideo?.duration?.let { DateTimeUtil.getFormattedDuration(it) }

            if (TYPE_BRIGHTCOVE_VIDEO_BLOCKER != viewTypeId) {
                videoLabel.visibility = View.VISIBLE

                videoLabel.text = label
                // Tapping the duration label turns the controller back on, hides the label and
                // starts playback.
                videoLabel.setOnClickListener {
                    videoView.brightcoveMediaController.setShowControllerEnable(true)
                    videoLabel.visibility = View.GONE
                    videoView.start()
                }
            } else {
                videoLabel.visibility = View.GONE
                // Blocker case: shows the overlay and fills it with the video's name and its
                // duration.
                itemView.findViewById<RelativeLayout>(R.id.premium_video_blocker_layout).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.premium_description).text = videoView.currentVideo.name
                itemView.findViewById<TextView>(R.id.premium_video_label).text = label
                // The tap casts frame.context to MEBaseArticleActivity, so any other host context
                // throws ClassCastException at that moment.
                itemView.findViewById<TextView>(R.id.premium_subscribe).setOnClickListener {
                    (frame.context as MEBaseArticleActivity)
                            .startActivity(Intent(frame.context, MESubscribeActivity::class.java))
                }
                itemView.findViewById<TextView>(R.id.premium_login).setOnClickListener {
                    (frame.context as MEBaseArticleActivity)
                            .startActivity(Intent(frame.context, MELoginActivity::class.java))
                }
            }
        }

        override fun startFullscreen(frame: BrightcoveFrame) {
            videoView.pause()
            videoView.currentVideo?.let { video ->
                sendAnalytics(video)
            }
            // Nothing is launched when there is no current media; otherwise the media is marked
            // fullscreen and the result returns to the hosting Activity under request code 27.
            helper.currentMedia?.with(fullscreen = true)?.let {
                val intent = createBrightcoveIntent(it)
                (itemView.context as Activity).startActivityForResult(intent, 27)
            }
        }
    }

    companion object {
        private const val TYPE_BRIGHTCOVE_INLINE = "BrightcoveFrame.brightcoveInline"
        private const val TYPE_BRIGHTCOVE_VIDEO_BLOCKER = "Video.blocker"
        private const val VIDEO_ACCESS_TYPE_PREMIUM = "premium"
    }

    /**
     * For example, accessType "premium" with isSubscriber false gives "Video.blocker"; any other
     * accessType, null included, falls back to the parent's type.
     */
    override val viewType: String get() {
        val accessType = (params as MEBrightCoveFrameParams).accessType
        return if (VIDEO_ACCESS_TYPE_PREMIUM == accessType && !isSubscriber) {
            TYPE_BRIGHTCOVE_VIDEO_BLOCKER
        } else {
            super.viewType
        }
    }

    // Returns whatever the launched check has set by the time launch returns.
    private val isSubscriber: Boolean
        get() {
            var isSubscriber = false
            // When the context is not a TheaterActivity, nothing is launched and the getter
            // returns false, so premium videos get the blocker.
            val activity = context as? TheaterActivity
            activity?.lifecycleScope?.launch { isSubscriber = AppUtils.isSubscriber(context) }
            return isSubscriber
        }
}
