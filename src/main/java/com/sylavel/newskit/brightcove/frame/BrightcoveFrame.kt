/*
 * Shows a Brightcove video or playlist as a screen frame, either as a thumbnail that opens a
 * fullscreen player when tapped or as an inline player. The frame's view type comes from the
 * params' inline flag, and the view holder factory turns that type into one of two holders. Both
 * holders share a base that checks the network and turns the params into media before passing it
 * to the subclass. The thumbnail holder fetches catalog metadata through the loader to show a
 * still image. The inline holder hands media to a helper bound to the video view and starts or
 * pauses playback as the frame appears or disappears.
 */
package com.sylavel.newskit.brightcove.frame

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventType
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.google.ads.interactivemedia.v3.api.AdError
import com.news.screens.events.ActivityResultEvent
import com.news.screens.events.FrameEvent
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.Image
import com.news.screens.ui.NCImageView
import com.news.screens.util.extensions.lazyNotThreadSafe
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.brightcove.R
import com.sylavel.newskit.brightcove.brightcoveSubcomponent
import com.sylavel.newskit.brightcove.api.BrightcoveHelperFactory
import com.sylavel.newskit.brightcove.api.BrightcoveIntentHelper
import com.sylavel.newskit.brightcove.api.BrightcoveLoader
import com.sylavel.newskit.brightcove.api.BrightcoveModelTransform
import com.sylavel.newskit.brightcove.model.BrightcoveMedia
import com.sylavel.newskit.brightcove.model.BrightcovePlaylist
import com.sylavel.newskit.brightcove.model.BrightcoveVideo
import com.sylavel.newskit.brightcove.params.BrightcoveFrameParams
import com.sylavel.newskit.frame.DebouncedOnClickListener
import com.sylavel.newskit.util.Network
import javax.inject.Inject
import timber.log.Timber

open class BrightcoveFrame(context: Context, params: BrightcoveFrameParams) :
    Frame<BrightcoveFrameParams>(context, params) {

    /**
     * Must return one of the two ids listed in ViewHolderFactory.getViewTypes, since
     * makeViewHolder picks the holder class by this string.
     */
    override val viewType: String
        get() =
            if (params.isInline) TYPE_BRIGHTCOVE_INLINE else TYPE_BRIGHTCOVE

    override fun setFrameTextStyle() {
        //Always empty for this frame
    }

    /**
     * typeKey ties the "brightcove" frame type to this factory, and paramClass names the params
     * type it accepts.
     */
    open class Factory : FrameFactory<BrightcoveFrameParams> {
        override fun make(context: Context, params: BrightcoveFrameParams) =
            BrightcoveFrame(context, params)

        override fun paramClass() = BrightcoveFrameParams::class.java

        override fun typeKey() = "brightcove"
    }

    open class ViewHolderFactory : FrameViewHolderFactory<BrightcoveViewHolder> {
        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String?
        ): BrightcoveViewHolder {
            // Only an exact match with TYPE_BRIGHTCOVE gets the thumbnail holder; any other id,
            // including null, falls through to the inline holder.
            return if (TYPE_BRIGHTCOVE == viewTypeId) {
                ThumbnailBrightcoveViewHolder(
                    inflater.inflate(
                        R.layout.frame_brightcove,
                        parent,
                        false
                    )
                )
            } else {
                InlineBrightcoveViewHolder(
                    inflater.inflate(
                        R.layout.frame_brightcove_inline,
                        parent,
                        false
                    )
                )
            }
        }

        override fun getViewTypes() = arrayOf(TYPE_BRIGHTCOVE, TYPE_BRIGHTCOVE_INLINE)
    }

    abstract class BrightcoveViewHolder(itemView: View) :
        FrameViewHolderRegistry.FrameViewHolder<BrightcoveFrame>(itemView) {

        /**
         * Injection runs while the holder is being built, so the dependencies exist before the
         * first bind; the cast throws ClassCastException if the application is not a
         * NewsKitApplication.
         */
        private val injected: Injected = Injected().apply {
                (itemView.context.applicationContext as NewsKitApplication).brightcoveSubcomponent().inject(this)
            }

        protected val modelTransform: BrightcoveModelTransform
            get() = injected.modelTransform

        protected val helperFactory: BrightcoveHelperFactory
            get() = injected.helperFactory

        protected val intentHelper: BrightcoveIntentHelper
            get() = injected.intentHelper

        protected val loader: BrightcoveLoader
            get() = injected.loader

        protected val network: Network
            get() = injected.network

        /**
         * A recycled holder may have been hidden by an earlier failure, so visibility is reset
         * first. After that, being offline wins over missing content, and onNoContent runs only
         * when the transform returns null.
         */
        override fun bind(frame: BrightcoveFrame) {
            super.bind(frame)
            itemView.visibility = View.VISIBLE
            if (!network.isOnline) {
                onNoNetwork()
                return
            }
            val media = modelTransform.toBrightcoveMedia(frame.params)
            media?.run {
                prepareMedia(frame, this)
                // This return leaves bind itself, not just the run block, so onNoContent is
                // skipped once media exists.
                return
            }
            onNoContent()
        }

        protected abstract fun prepareMedia(frame: BrightcoveFrame, media: BrightcoveMedia)

        protected open fun onNoContent() {
            Timber.w("empty publisher or video id and playlist id in brightcove frame")
            itemView.visibility = View.GONE
        }

        protected open fun onNoNetwork() {
            Timber.w("no network, skipping.")
            itemView.visibility = View.GONE
        }

        /**
         * The title is the video's "name" property, or the video id when that property is absent.
         * For example, a video with id "123" and no name logs the title "123". Nothing is logged
         * while the holder has no frame or when the video is null.
         */
        protected open fun sendAnalytics(video: Video?) {
            val frame = getFrame() ?: return
            if (video == null) {
                Timber.w("Empty video, skipping analytics.")
                return
            }
            val title = video.properties["name"]?.toString() ?: video.id
            val duration = video.duration.toString()
            frame.logEvent(
                FrameEvent(
                    "Video View",
                    "Video View",
                    title,
                    duration,
                    null,
                    null
            ))
        }
    }

    open class ThumbnailBrightcoveViewHolder(itemView: View) : BrightcoveViewHolder(itemView) {

        /**
         * This view can be null if the inflated layout lacks it; onVideo then stops before loading
         * an image.
         */
        protected val thumbnail: NCImageView? =
            itemView.findViewById(R.id.thumbnail_image_view)

        protected val playButton: ImageView? =
            itemView.findViewById(R.id.brightcove_play_icon_view)

        /**
         * Built once at construction by adding these two entries to the base map, and returned on
         * each later call.
         */
        private val viewToAccessibilityMap = super.getViewToAccessibilityMap() + mapOf(
            "thumbnailImage" to assignAccessibility(thumbnail),
            "playButton" to assignAccessibility(playButton)
        )

        /**
         * Set by onVideo and read by startFullscreen for analytics.
         */
        protected var loadedVideo: Video? = null

        /**
         * Set on every prepareMedia and copied with autoplay to build the fullscreen intent.
         */
        protected var preparedMedia: BrightcoveMedia? = null

        override fun getViewToAccessibilityMap() = viewToAccessibilityMap

        /**
         * Clearing media, video and the click listener stops a recycled holder from launching the
         * previous item's player.
         */
        override fun clear() {
            super.clear()
            preparedMedia = null
            loadedVideo = null
            itemView.setOnClickListener(null)
        }

        override fun prepareMedia(frame: BrightcoveFrame, media: BrightcoveMedia) {
            preparedMedia = media
            // Any catalog failure, for a video or a playlist, hides the whole frame.
            val onError: ((CatalogError) -> Unit) = {
                itemView.visibility = View.GONE
            }
            if (media is BrightcoveVideo) {
                loader.loadVideo(
                    null,
                    media.publisherId,
                    media.authToken,
                    media.id,
                    this::onVideo,
                    onError
                )
            } else if (media is BrightcovePlaylist) {
                loader.loadPlaylist(
                    null,
                    media.publisherId,
                    media.authToken,
                    media.id,
                    {
                        // onVideo returns Unit, so the let result is null only when the playlist
                        // has no videos, and only that case logs the warning. Only the first video
                        // of the playlist is shown.
                        it.videos.firstOrNull()?.let(this::onVideo).run {
                            if (this == null) {
                                Timber.w("empty brightcove playlist")
                            }
                        }
                    },
                    onError
                )
            }
        }

        /**
         * The video is stored before any early return, so analytics can use it even when no
         * thumbnail loads. The frame becomes clickable only after the image loads, and a failed
         * image load hides it.
         */
        protected open fun onVideo(video: Video) {
            loadedVideo = video
            val imageUrl = video.properties["stillImageUri"] ?: return
            val frame = getFrame() ?: return
            val imageView = thumbnail ?: return
            frame.imageLoader.loadInto(Image().apply {
                url = imageUrl.toString()
            }, imageView, {
                itemView.visibility = View.VISIBLE
                // Debouncing keeps rapid taps from starting the fullscreen activity several times.
                itemView.setOnClickListener(object : DebouncedOnClickListener() {
                    override fun onDebouncedClick(v: View) {
                        startFullscreen()
                    }
                })
                requestLayout()
            }, {
                itemView.visibility = View.GONE
            })
        }

        /**
         * The network is checked again at tap time, since it may have dropped after bind.
         * Analytics are sent only when an intent was actually created, right before it is
         * launched.
         */
        protected open fun startFullscreen() {
            if (!network.isOnline) {
                return
            }
            preparedMedia?.with(autoplay = true)?.run {
                intentHelper.createBrightcoveIntent(this)?.let {
                    sendAnalytics(loadedVideo)
                    itemView.context.startActivity(it)
                }
            }
        }
    }

    open class InlineBrightcoveViewHolder(itemView: View) : BrightcoveViewHolder(itemView) {

        /**
         * Looked up on every access, so videoView caches it; a subclass can override this to
         * supply a different view.
         */
        protected open val _videoView: BaseVideoView
            get() = itemView.findViewById(R.id.brightcove_player_view)

        protected val videoView by lazyNotThreadSafe {
            _videoView
        }

        /**
         * Created on first use and bound to the cached videoView, so one helper serves the holder
         * for its lifetime.
         */
        protected val helper by lazyNotThreadSafe {
            helperFactory.getHelper(videoView)
        }

        /**
         * Tokens returned by the emitter when each listener is registered in init.
         */
        protected val onPlayToken: Int
        protected val onErrorToken: Int
        protected val onEnterFullscreenToken: Int

        /**
         * This runs during construction, so the layout must contain brightcove_player_view. The
         * listeners are registered once per holder, not per bind, and look up the frame when an
         * event fires, so they do nothing while the holder is unbound.
         */
        init {
            videoView.eventEmitter.also { emitter ->
                onErrorToken = emitter.on(EventType.ERROR) {
                    getFrame()?.let { frame ->
                        onError(frame, it)
                    }
                }
                // preventDefault stops the player's own fullscreen handling, so startFullscreen
                // opens the separate fullscreen activity instead.
                onEnterFullscreenToken = emitter.on(EventType.ENTER_FULL_SCREEN) {
                    it.preventDefault()
                    getFrame()?.let { frame ->
                        startFullscreen(frame)
                    }
                }
                onPlayToken = emitter.on(EventType.PLAY) {
                    // Playback is unmuted whenever a play starts.
                    helper.isMuted = false
                }
            }
        }

        /**
         * Ad errors are ignored so a failed ad leaves the content visible; every other player
         * error hides the frame.
         */
        protected open fun onError(frame: BrightcoveFrame, event: Event) {
            if (event.properties["error"] is AdError) {
                return
            }
            itemView.visibility = View.GONE
        }

        /**
         * Pausing on unbind keeps a scrolled-away or recycled player from playing on.
         */
        override fun unbind() {
            super.unbind()
            videoView.pause()
        }

        override fun onDestroyView() {
            super.onDestroyView()
            helper.cleanup()
        }

        override fun needsEvents() = true

        /**
         * Only results carrying FULLSCREEN_REQUEST, the code passed to startActivityForResult, are
         * handled.
         */
        override fun onEvent(event: com.news.screens.events.Event) {
            if (event is ActivityResultEvent && event.requestCode == FULLSCREEN_REQUEST) {
                onFullscreenResult(event)
            }
        }

        override fun needsLifeCycle() = true

        override fun needsVisibleObserver() = true

        override fun onAppear() {
            super.onAppear()
            onVisibilityChange(true)
        }

        override fun onDisappear() {
            super.onDisappear()
            onVisibilityChange(false)
        }

        /**
         * Autoplay starts only when the params ask for it and nothing is playing, and hiding
         * pauses only a playing view. Each call then relays the visibility to the player's emitter
         * as an activity resumed or paused event.
         */
        override fun onVisibilityChange(visible: Boolean) {
            super.onVisibilityChange(visible)
            if (visible) {
                getFrame()?.let {
                    if (it.params.isAutoplay && !videoView.isPlaying) {
                        videoView.start()
                    }
                }
            }
            if (!visible && videoView.isPlaying) {
                videoView.pause()
            }
            videoView.eventEmitter.emit(if (visible) {
                EventType.ACTIVITY_RESUMED
            } else {
                EventType.ACTIVITY_PAUSED
            })
        }

        override fun prepareMedia(frame: BrightcoveFrame, media: BrightcoveMedia) {
            helper.load(media)
        }

        /**
         * The inline player is paused first so it doesn't keep playing behind fullscreen. The cast
         * requires the holder's context to be an Activity.
         */
        protected open fun startFullscreen(frame: BrightcoveFrame) {
            videoView.pause()
            videoView.currentVideo?.let(this::sendAnalytics)
            val fullscreenParams = helper.currentMedia?.with(autoplay = true) ?: return
            intentHelper.createBrightcoveIntent(fullscreenParams)?.run {
                (itemView.context as Activity).startActivityForResult(
                    this, FULLSCREEN_REQUEST)
            }
        }

        /**
         * This needs a bound frame, media already loaded in the helper, and a "remotemedia" extra
         * that is a BrightcoveMedia; otherwise it returns early.
         */
        protected open fun onFullscreenResult(event: ActivityResultEvent) {
            val updatedParams = getFrame()?.let {
                helper.currentMedia
            } ?: return
            val returnParams = event.data?.extras
                ?.getSerializable("remotemedia")
                ?.let {
                    it as? BrightcoveMedia
                } ?: return
            // A result for a different media id is ignored, so a late result can't replace what
            // this holder now shows.
            if (updatedParams.id == returnParams.id) {
                // reload the current media with the playback state returned from fullscreen
                val params = updatedParams.with(position = returnParams.position,
                    index = returnParams.index, ad = returnParams.ad)
                helper.load(params)
            }
        }

        companion object {
            /**
             * Shared request code that links startFullscreen with the result check in onEvent.
             */
            const val FULLSCREEN_REQUEST = 27
        }
    }

    /**
     * Target for field injection; reading a property before inject runs throws
     * UninitializedPropertyAccessException.
     */
    class Injected {
        @Inject
        lateinit var modelTransform: BrightcoveModelTransform

        @Inject
        lateinit var helperFactory: BrightcoveHelperFactory

        @Inject
        lateinit var intentHelper: BrightcoveIntentHelper

        @Inject
        lateinit var loader: BrightcoveLoader

        @Inject
        lateinit var network: Network
    }

    companion object {
        /**
         * These strings serve both as the frame's viewType and as the keys the view holder factory
         * switches on.
         */
        const val TYPE_BRIGHTCOVE = "BrightcoveFrame.brightcove"
        const val TYPE_BRIGHTCOVE_INLINE = "BrightcoveFrame.brightcoveInline"
    }
}
