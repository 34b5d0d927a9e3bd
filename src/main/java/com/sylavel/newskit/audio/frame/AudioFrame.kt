/*
 * Displays an audio item as a screen frame, with play controls tied to a shared media session. The
 * Factory builds an AudioFrame from AudioFrameParams, and ViewHolderFactory inflates a ViewHolder
 * for the matching view type. Binding loads the thumbnail and text, then connects a
 * MediaBrowserCompat; once it connects, a MediaControllerCompat is created and given the
 * controller callback. Session-ready and metadata events call updateControls, which shows either
 * the play image or the AudioControlView, depending on whether the session holds this frame's
 * media. unbind and onDestroyView run cleanup, which disconnects and clears both the browser and
 * the controller.
 */
package com.sylavel.newskit.audio.frame

import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.ui.NCImageView
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.audio.R
import com.sylavel.newskit.audio.api.MediaBrowserHelper
import com.sylavel.newskit.audio.api.MediaModelTransform
import com.sylavel.newskit.audio.app.widget.AudioControlView
import com.sylavel.newskit.audio.audioSubcomponent
import com.sylavel.newskit.audio.params.AudioFrameParams
import com.sylavel.newskit.data.api.model.Media
import com.sylavel.newskit.frame.DebouncedOnClickListener
import javax.inject.Inject

open class AudioFrame(context: Context, params: AudioFrameParams) : Frame<AudioFrameParams>(context, params) {
    /**
     * This must equal the type listed by ViewHolderFactory.getViewTypes, so the frame is paired
     * with that holder.
     */
    override val viewType = VIEW_TYPE_AUDIO_FRAME

    override fun setFrameTextStyle() {
        with(params.media) {
            // Applies the frame's text styles to the media title and description before they are
            // bound to views.
            arrayOf(title, description).forEach { applyTextStylesToText(it, textStyles) }
        }
    }

    open class Factory : FrameFactory<AudioFrameParams> {
        override fun paramClass() = AudioFrameParams::class.java
        override fun make(context: Context, params: AudioFrameParams) = AudioFrame(context, params)
        override fun typeKey() = "audio"
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ViewHolder {
            // attachToRoot is false, so the root comes back unattached and the parent adds it
            // itself.
            val rootView = inflater.inflate(R.layout.frame_audio, parent, false)
            return ViewHolder(rootView)
        }

        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE_AUDIO_FRAME)
    }

    abstract class BaseViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<AudioFrame>(itemView) {
        /**
         * Filled by the init block through the application's audio subcomponent. Its fields are
         * lateinit, so the getters below must not run before that injection.
         */
        private val injected = Injected()

        protected val mediaBrowserHelper: MediaBrowserHelper
            get() = injected.mediaBrowserHelper

        protected val transform: MediaModelTransform
            get() = injected.mediaModelTransform

        /**
         * Both fields are shared state: bind sets mediaBrowser, onConnected sets mediaController,
         * and cleanup nulls both.
         */
        protected var mediaController: MediaControllerCompat? = null
        protected var mediaBrowser: MediaBrowserCompat? = null

        /**
         * These are kept as single instances so the callback registered in createMediaController
         * is the same object that cleanup unregisters. An override of controllerCallback should
         * also return a stable object.
         */
        private val connectionCallbackInstance = ConnectionCallback()
        private val controllerCallbackInstance = MediaControllerCallback()

        protected open val connectionCallback: MediaBrowserCompat.ConnectionCallback
            get() = connectionCallbackInstance

        protected open val controllerCallback: MediaControllerCompat.Callback
            get() = controllerCallbackInstance

        /**
         * Debounced, so rapid repeated taps do not queue the media more than once.
         */
        private val playClickListenerInstance: View.OnClickListener = object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                play()
            }
        }

        protected open val playClickListener: View.OnClickListener
            get() = playClickListenerInstance

        protected val media: Media?
            get() = frame?.params?.media

        /**
         * Every view is looked up as nullable, so a layout may leave any of them out; each use is
         * null-guarded.
         */
        protected val imgPlay: ImageView? = itemView.findViewById(R.id.play)
        protected val thumbnail: NCImageView? = itemView.findViewById(R.id.thumbnail)
        protected val titleTextView: TextView? = itemView.findViewById(R.id.text_view_title)
        protected val descriptionTextView: TextView? = itemView.findViewById(R.id.text_view_description)
        protected val playButton: ImageButton? = itemView.findViewById(R.id.play_pause)
        protected val forwardButton: ImageButton? = itemView.findViewById(R.id.fast_forward)
        protected val rewindButton: ImageButton? = itemView.findViewById(R.id.rewind)
        protected val audioProgress: SeekBar? = itemView.findViewById(R.id.progress)

        init {
            (itemView.context.applicationContext as NewsKitApplication).audioSubcomponent().inject(injected)
        }

        /**
         * Built after the view fields above are assigned. map + map lets an entry here replace a
         * base entry with the same key.
         */
        private val viewToAccessibilityMap: Map<String, (AccessibilityItem) -> Unit> =
                super.getViewToAccessibilityMap() + mapOf(Pair("title", assignAccessibility(titleTextView)),
                        Pair("description", assignAccessibility(descriptionTextView)),
                        Pair("playButton", assignAccessibility(imgPlay)),
                        Pair("pauseButton", assignAccessibility(playButton)),
                        Pair("forwardButton", assignAccessibility(forwardButton)),
                        Pair("rewindButton", assignAccessibility(rewindButton)),
                        Pair("progressBar", assignAccessibility(audioProgress)),
                        Pair("thumbnail", assignAccessibility(thumbnail))
                )

        override fun getViewToAccessibilityMap() = viewToAccessibilityMap

        override fun bind(data: AudioFrame) {
            super.bind(data)
            with(data.params) {
                this@BaseViewHolder.thumbnail?.run {
                    visibility = thumbnail?.let {
                        addImageRequest(data.imageLoader.loadInto(it, this@run))
                        View.VISIBLE
                    } ?: View.GONE
                }
                // Connecting is asynchronous, so the controller exists only after
                // ConnectionCallback.onConnected runs.
                mediaBrowser = mediaBrowserHelper.getMediaBrowser(connectionCallback).apply {
                    connect()
                }
                itemView.isFocusable = false
                val title = media.title
                titleTextView?.let { bindTextView(it, title) }
                val description = media.description
                descriptionTextView?.takeIf { description != null }
                        ?.let { bindTextView(it, description!!) }
            }
        }

        override fun unbind() {
            super.unbind()
            cleanup()
            // The play listener is set again only by updateControls once a session reports.
            imgPlay?.setOnClickListener(null)
        }

        override fun onDestroyView() {
            super.onDestroyView()
            cleanup()
        }

        open fun cleanup() {
            // All of this is null-safe, so cleanup may run twice, from unbind and then
            // onDestroyView. Afterwards play and isCurrentMediaInSession do nothing until the next
            // bind connects.
            mediaBrowser?.disconnect()
            mediaBrowser = null

            mediaController?.apply {
                unregisterCallback(controllerCallback)
            }
            mediaController = null
        }

        open fun createMediaController(): MediaControllerCompat? {
            // Returns null unless the browser is connected, since the session token is only read
            // from a connected browser.
            return mediaBrowser?.takeIf { it.isConnected }
                    ?.let {
                        MediaControllerCompat(itemView.context,it.sessionToken)
                                .apply { registerCallback(controllerCallback) }
                    }
        }

        /**
         * Does nothing until both the browser and the controller exist. Stopping first, then
         * queueing this item and playing, moves the session from whatever it held to this media.
         */
        open fun play() {
            if (mediaBrowser?.isConnected != true) {
                return
            }
            // The media label lets this@media reach the Media inside the controller's run block.
            media?.run media@{
                mediaController?.run {
                    transportControls.stop()
                    addQueueItem(transform.toMediaDescription(this@media))
                    transportControls.play()
                }
            }
        }

        protected open fun onSessionReady() {
            updateControls(isCurrentMediaInSession())
        }

        protected open fun updateControls(currentMediaInSession: Boolean) {
            imgPlay?.run {
                // If the session is not on this media, the play image is shown and clickable.
                // Otherwise it is hidden with no listener, and subclasses can show live controls
                // instead.
                setOnClickListener(if (!currentMediaInSession) playClickListener else null)
                visibility = if (!currentMediaInSession) View.VISIBLE else View.GONE
            }
        }

        protected open fun isCurrentMediaInSession(): Boolean {
            // Example: metadata URI "x" and contentUrl "x" gives true. A missing controller,
            // missing metadata or missing URI gives false.
            return mediaController?.metadata
                    ?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
                    ?.let { it == media?.contentUrl } ?: false
        }

        open inner class ConnectionCallback : MediaBrowserCompat.ConnectionCallback() {
            override fun onConnected() {
                super.onConnected()
                mediaController = createMediaController()
            }
        }

        open inner class MediaControllerCallback : MediaControllerCompat.Callback() {
            override fun onMetadataChanged(metadata: MediaMetadataCompat) {
                super.onMetadataChanged(metadata)
                // When the session switches to other media, this frame returns to showing its play
                // image.
                updateControls(isCurrentMediaInSession())
            }

            override fun onSessionReady() {
                super.onSessionReady()
                this@BaseViewHolder.onSessionReady()
            }
        }
    }

    open class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * This is a non-null lookup, so a layout without R.id.controls fails when the holder is
         * constructed.
         */
        private val controlsView: AudioControlView = itemView.findViewById(R.id.controls)

        protected open val controls: AudioControlView
            get() = controlsView

        /**
         * Opts in to visibility callbacks, which onPartiallyVisibilityChange relies on.
         */
        override fun needsVisibleObserver(): Boolean = true

        override fun updateControls(currentMediaInSession: Boolean) {
            super.updateControls(currentMediaInSession)

            // Without a controller the AudioControlView is left untouched; only the base play
            // image is updated.
            val controlsMediaController = mediaController ?: return

            with(controls) {
                if (currentMediaInSession) {
                    visibility = View.VISIBLE
                    setMediaController(controlsMediaController)
                } else {
                    visibility = View.GONE
                    setMediaController(null)
                }
            }
        }

        override fun onPartiallyVisibilityChange(partiallyVisible: Boolean) {
            super.onPartiallyVisibilityChange(partiallyVisible)

            if (partiallyVisible) {
                // Re-checks the session each time the frame becomes partly visible.
                updateControls(isCurrentMediaInSession())
            }
        }

        override fun cleanup() {
            super.cleanup()
            // Detaches the controls from the controller that cleanup has just released.
            controls.setMediaController(null)
        }
    }

    /**
     * Field-injection target; both fields stay uninitialized until the init block's inject call.
     */
    class Injected {
        @Inject
        lateinit var mediaBrowserHelper: MediaBrowserHelper

        @Inject
        lateinit var mediaModelTransform: MediaModelTransform
    }

    companion object {
        protected const val VIEW_TYPE_AUDIO_FRAME = "AudioFrame.VIEW_TYPE_AUDIO_FRAME"
    }
}
