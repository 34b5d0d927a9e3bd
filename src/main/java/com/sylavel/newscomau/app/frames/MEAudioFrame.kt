/*
 * Builds an audio player frame for the screens framework, with its view holder and a factory that
 * maps the "metrosPlayer" key to it. The frame gets its injected dependencies from the app's audio
 * subcomponent and applies the frame's text styles to its podcast and episode texts. On every
 * bind, the view holder creates a view helper and a holder processor. It forwards media-browser
 * connection and playback-state events to the processor and gives the processor an inner listener
 * that seeks, plays and pauses through the media controller. The play, forward and rewind buttons
 * use debounced listeners, and every action goes through the processor and the stored last-played
 * media.
 */
package com.sylavel.newscomau.app.frames

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.news.screens.ui.theater.TheaterActivity
import com.news.screens.ui.tools.ImageLoader
import com.sylavel.newscomau.app.AudioServicesApp
import com.sylavel.newscomau.app.R
import com.sylavel.newscomau.app.frames.audio.helper.AudioPlayerViewHelper
import com.sylavel.newscomau.app.frames.audio.helper.MEAudioHolderProcessor
import com.sylavel.newscomau.app.frames.audio.params.MEAudioFrameParams
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newscomau.app.ui.view.MEAudioControlView
import com.sylavel.newscomau.app.utils.GeneralUtils
import com.sylavel.newscomau.app.utils.PlayerActionListener
import com.sylavel.newskit.audio.frame.AudioFrame
import com.sylavel.newskit.frame.DebouncedOnClickListener
import timber.log.Timber

/**
 * Created by Factory.make; construction needs an application context that is an AudioServicesApp,
 * or the cast in init throws a ClassCastException.
 */
class MEAudioFrame(context: Context, params: MEAudioFrameParams) :
    AudioFrame(context, params) {

    companion object {
        /**
         * The same string is returned by viewType and by ViewHolderFactory.getViewTypes, so this
         * holder factory is matched to this frame.
         */
        const val VIEW_TYPE_AUDIO_FRAME = "NAAudioFrame.VIEW_TYPE_AUDIO_FRAME"
        private const val BLUR_IMG_RADIUS = 25
        private const val BLUR_IMG_SAMPLING = 18
    }

    /**
     * Filled by the subcomponent in init; the button handlers in initViews read
     * sharedPreferencesManager from it.
     */
    val injected: MEAudioFrameInjected

    init {
        injected = MEAudioFrameInjected()
        (context.applicationContext as AudioServicesApp).meAudioSubComponent.inject(injected)
    }

    /**
     * Runs the base styling first, then applies the same textStyles to six extra texts; the params
     * cast throws if the params are not MEAudioFrameParams.
     */
    override fun setFrameTextStyle() {
        super.setFrameTextStyle()


        val audioFrameParams = params as MEAudioFrameParams

        // retrieve player configuration texts
        applyTextStylesToText(audioFrameParams.podcastTitle, textStyles)
        applyTextStylesToText(audioFrameParams.episodeTitle, textStyles)

        // retrieve full screen texts
        applyTextStylesToText(audioFrameParams.podcastFullScreenTitle, textStyles)
        applyTextStylesToText(audioFrameParams.episodeFullScreenTitle, textStyles)
        applyTextStylesToText(audioFrameParams.episodeFullScreenDescription, textStyles)
        applyTextStylesToText(audioFrameParams.episodeFullScreenLabel, textStyles)

    }


    override val viewType: String
        get() = VIEW_TYPE_AUDIO_FRAME

    class ViewHolderFactory : FrameViewHolderFactory<ViewHolderPlayerView> {
        private val layoutId = R.layout.na_audio_frame

        /**
         * Inflates without attaching to the parent, leaving the parent to add the view; viewTypeId
         * is ignored because only one view type is declared.
         */
        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ViewHolderPlayerView {
            val view = inflater.inflate(layoutId, parent, false)
            return getViewHolder(view)
        }

        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_AUDIO_FRAME)
        }


        private fun getViewHolder(view: View): ViewHolderPlayerView {
            return ViewHolderPlayerView(view)
        }
    }

    /**
     * Implements the processor's action interface and the helper's applier callback, so both
     * objects built in bind call back into this holder.
     */
    class ViewHolderPlayerView(itemView: View) : AudioFrame.BaseViewHolder(itemView), MEAudioHolderProcessor.AudioHolderProcessorActions, AudioPlayerViewHelper.AudioViewApplierCallback {
        /**
         * Lazy and nullable: if the layout has no view with id controls, updateControls does
         * nothing and getGetContentPosition returns 0.
         */
        private val audioControls: MEAudioControlView? by lazy {
            itemView.findViewById<MEAudioControlView>(R.id.controls)
        }
        override val connectionCallback: MediaBrowserCompat.ConnectionCallback = MEConnectionCallback()
        override val controllerCallback: MediaControllerCompat.Callback = MEMediaControllerCallback()
        /**
         * Replaced on every bind; cleanUp in unbind and onDestroyView throws
         * UninitializedPropertyAccessException if bind has never run.
         */
        internal lateinit var holderProcessor:MEAudioHolderProcessor
        private lateinit var audioPlayerViewHelper: AudioPlayerViewHelper

        /**
         * The helper and processor are created and the action listener is registered before the
         * base bind runs, so the callbacks below, which read holderProcessor, find it already set.
         */
        override fun bind(frame: AudioFrame) {
            audioPlayerViewHelper = AudioPlayerViewHelper(this,itemView)
            // The frame cast throws for any frame that is not an MEAudioFrame. The two context
            // casts are safe casts, so they pass null when the context does not implement
            // PlayerActionListener or is not a TheaterActivity.
            holderProcessor = MEAudioHolderProcessor(
                    itemView.context,
                    frame as MEAudioFrame,
                    itemView.context as? PlayerActionListener,
                    itemView.context as? TheaterActivity,
                    this)

            holderProcessor.registerForPlayerActionCallback(this.MEPlayerAction())
            holderProcessor.bind()

            super.bind(frame)
            // Hides the item only when params.visibility is explicitly false; true or null leave
            // the current visibility unchanged.
            checkVisibility()

            initViews(frame)
            audioPlayerViewHelper.showMiniBarScreenBackground()
        }




        /**
         * Gives the controls view the session's controller only while this frame's media is the
         * session's current item and clears it otherwise. While mediaController is null, nothing
         * changes.
         */
        override fun updateControls(currentMediaInSession: Boolean) {

            Timber.d("MEAudioFrame MEAudioFrame updateControls:")

            // Copying the property into a local val lets the null check smart-cast it for the
            // lambda below.
            val mediaController = mediaController
            if (mediaController != null) {

                    audioControls?.apply {
                        if (currentMediaInSession) {
                            this.setMediaController(mediaController)
                        } else {
                            this.setMediaController(null)
                        }
                    }

            }

        }



        /**
         * The safe casts make this a no-op when there is no frame or when the params are of
         * another type.
         */
        private fun checkVisibility() {
            if ((frame?.params as? MEAudioFrameParams)?.visibility == false) itemView.visibility = View.GONE
        }

        override fun showGenericError() {
            GeneralUtils.showToastMessage("Url is empty", itemView.context)
        }
        /**
         * Simulates taps on both collapse arrows, so a back press takes the same path as tapping
         * either of them.
         */
        override fun onActivityBackPressAction(){
            audioPlayerViewHelper.fullScreenArrowDownImage.performClick()
            audioPlayerViewHelper.fullScreenArrowDownImageArrow.performClick()
        }
        override fun updateMinibarView(media: MEMedia) {
            audioPlayerViewHelper.updateMinibarView(media)
        }
        /**
         * checkVisibility runs after the helper, so a frame hidden by its params stays GONE even
         * when the helper shows the player.
         */
        override fun showPlayerView(show: Boolean) {
            audioPlayerViewHelper.showHidePlayerView(show)
            checkVisibility()
        }

        /**
         * Creates a new browser with the same connectionCallback and connects it; a successful
         * connection reaches holderProcessor through MEConnectionCallback.onConnected.
         */
        override fun reAttach() {
            mediaBrowser = mediaBrowserHelper.getMediaBrowser(connectionCallback).apply { connect() }
        }

        override fun onDestroyView() {
            super.onDestroyView()
            holderProcessor.cleanUp()
        }
        override fun unbind() {
            super.unbind()
            holderProcessor.cleanUp()
        }

        override fun bindPlayerTextView(textView: TextView, text: Text) {
            bindTextView(textView,text)
        }

        /**
         * Does nothing if there is no frame or no imageLoader. A null image makes the view
         * INVISIBLE, which keeps its layout space, and each load is handed to addImageRequest;
         * both load callbacks are empty.
         */
        override fun bindImageView(image: Image?, imageView: ImageView) {
            frame?.imageLoader?.let { imageLoader ->
                if (image != null) {
                    imageView.visibility = View.VISIBLE
                    addImageRequest(imageLoader.loadInto(image, imageView, object : ImageLoader.CallBack {
                        override fun onSuccess() {}

                        override fun onFailure() {}
                    }))
                } else {
                    imageView.visibility = View.INVISIBLE
                }
            }
        }

        /**
         * Only onConnected acts, by telling the processor after the base handling; failure and
         * suspension are only logged.
         */
        private inner class MEConnectionCallback : ConnectionCallback() {
            override fun onConnected() {
                super.onConnected()

                Timber.d("MEAudioFrame MediaBrowserCompat.ConnectionCallback() onConnected")
                holderProcessor.onAudioServiceConnected()



            }

            override fun onConnectionFailed() {
                super.onConnectionFailed()

                Timber.d("MEAudioFrame MediaBrowserCompat.ConnectionCallback() onConnectionFailed")
            }

            override fun onConnectionSuspended() {
                super.onConnectionSuspended()

                Timber.d("MEAudioFrame MediaBrowserCompat.ConnectionCallback() onConnectionSuspended")
            }
        }

        private inner class MEMediaControllerCallback : MediaControllerCallback() {
            override fun onMetadataChanged(metadata: MediaMetadataCompat) {
                super.onMetadataChanged(metadata)

                Timber.d("MEAudioFrame MediaControllerCompat.Callback() onMetadataChanged $metadata")


            }

            override fun onSessionReady() {
                super.onSessionReady()

                Timber.d("MEAudioFrame MediaControllerCompat.Callback() onSessionReady")
            }

            /**
             * The processor gets every state change after the base handling; the when below only
             * logs buffering, connecting, playing, paused and stopped.
             */
            override fun onPlaybackStateChanged(playbackState: PlaybackStateCompat) {
                super.onPlaybackStateChanged(playbackState)

                Timber.d("MEAudioFrame MediaControllerCompat.Callback() onPlaybackStateChanged $playbackState")
                holderProcessor.onPlaybackStateChanged(playbackState)
               playbackState.apply {
                   when (state) {
                       PlaybackStateCompat.STATE_BUFFERING,
                       PlaybackStateCompat.STATE_CONNECTING -> {
                           Timber.d("MEAudioFrame STATE_CONNECTING")
                       }

                       PlaybackStateCompat.STATE_PLAYING -> {
                           Timber.d("MEAudioFrame STATE_PLAYING")
                       }

                       PlaybackStateCompat.STATE_PAUSED -> {
                           Timber.d("MEAudioFrame STATE_PAUSED")
                       }
                       PlaybackStateCompat.STATE_STOPPED -> {
                           Timber.d("MEAudioFrame STATE_STOPPED")
                       }

                       else -> {
                       }
                   }
                }
            }

            override fun onSessionDestroyed() {
                super.onSessionDestroyed()

                Timber.d("MEAudioFrame MediaControllerCompat.Callback() onSessionDestroyed")
            }

            override fun onSessionEvent(event: String?, extras: Bundle?) {
                super.onSessionEvent(event, extras)

                Timber.d("MEAudioFrame MediaControllerCompat.Callback() onSessionEvent event:$event extras:$extras")
            }
        }

        override fun needsEvents() = true
        override fun needsLifeCycle() = true

        /**
         * Registered with the processor in bind; every call acts on the holder's current
         * mediaController and does nothing while that is null.
         */
        inner class MEPlayerAction : PlayerActionListener{
            override fun isCurrentMediaPlaying(): Boolean {
                return mediaController?.playbackState?.state==PlaybackStateCompat.STATE_PLAYING
            }

            /**
             * The target is clamped to the range from 0 to the duration. At position 10000 with
             * offset -15000, the target of -5000 seeks to 0. With a duration of 60000, position
             * 50000 plus 15000 seeks to 60000. If the metadata has no duration, getGetDuration
             * gives 0, so any positive target seeks to 0.
             */
            override fun seekToOffset(offsetMillis: Long) {
                mediaController?.let { controller ->
                    // keep the target position within the bounds of the current media
                    if (controller.playbackState.position + offsetMillis < 0) {
                        controller.transportControls.seekTo(0)
                    } else if (controller.playbackState.position + offsetMillis > getGetDuration()) {
                        controller.transportControls.seekTo(getGetDuration())
                    } else {
                        controller.transportControls.seekTo(controller.playbackState.position + offsetMillis)
                    }
                }
            }

            /**
             * Reads the position from the controls view, not from the session, and falls back to 0
             * without that view.
             */
            override fun getGetContentPosition(): Long {
                return audioControls?.contentPosition?:0
            }
            override fun getGetDuration(): Long {
                return mediaController?.metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?:0
            }
            override fun seekTo(position: Long) {
                mediaController?.transportControls?.seekTo(position)
            }

            /**
             * Prepares before playing, so the session loads the queued item before playback
             * starts.
             */
            override fun playMedia() {
                mediaController?.let { controller ->
                    controller.transportControls.prepare()
                    controller.transportControls.play()
                }
            }

            override fun getCurrentMediaUrl(): String? {
                return mediaController?.metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
            }

            override fun pauseEpisode(media: MEMedia) {
                mediaController?.transportControls?.pause()
            }

            /**
             * When the media is not the session's current item, or something is already playing,
             * the media is stored in the frame params and play() restarts the queue with it. If
             * the current item is paused, playback resumes in place. play() runs only when both
             * the frame and its params are non-null.
             */
            override fun playEpisode(media: MEMedia) {
                if (!isCurrentMediaInSession() || isCurrentMediaPlaying()) {
                    frame?.params?.apply {
                        this.media = media
                    }?.let {
                        play()
                    }
                } else mediaController?.transportControls?.play()
            }
        }

        private fun initViews(frame: MEAudioFrame) {

            val params = frame.params as MEAudioFrameParams
            audioPlayerViewHelper.initViews(params)
            // The stored last played media, when present, is validated and played; otherwise this
            // frame's media is, and the cast throws if params.media is not an MEMedia.
            audioPlayerViewHelper.btnPlayPause.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    frame.injected.sharedPreferencesManager.lastPlayedMedia?.apply {
                        holderProcessor.validateMediaAndPlay(this)
                    } ?: holderProcessor.validateMediaAndPlay(params.media as MEMedia)
                }
            })
            // Skips forward 15000 ms, that is 15 seconds, through the processor, and only once a
            // last-played media has been stored.
            audioPlayerViewHelper.btnFwd.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    if (frame.injected.sharedPreferencesManager.lastPlayedMedia != null) {
                        holderProcessor.seekToOffset(15000)
                    }
                }
            })
            // Same guard as forward, but moves back 15000 ms; the seek clamps the target at 0.
            audioPlayerViewHelper.btnRew.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    if (frame.injected.sharedPreferencesManager.lastPlayedMedia != null) {
                        holderProcessor.seekToOffset(-15000)
                    }
                }
            })


        }

        /**
         * Requires a bound frame whose params are MEAudioFrameParams; the unchecked cast throws
         * otherwise.
         */
        override val audioFrameParams: MEAudioFrameParams
            get() = frame?.params as MEAudioFrameParams
        /**
         * view.post defers the Glide request to the view's message queue. The empty onLoadCleared
         * keeps the last drawable as the background after the request is cleared.
         */
        override fun bindBackground(url: String, view: View){
            view.post {

                Glide.with(view.context)

                        .asDrawable().load(url).into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                view.background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
            }
        }
        /**
         * Returns early unless the bound frame is an MEAudioFrame. It stops current playback, then
         * queues this frame's media converted by transform, then prepares and plays, in that
         * order, so the new item is queued after the old one has stopped.
         */
        override fun play() {
            val frame = frame as? MEAudioFrame ?: return
            val media = frame.params.media

            val mediaController = mediaController
            if (mediaController != null) {

                mediaController.transportControls.stop()
                mediaController.addQueueItem(transform.toMediaDescription(media))
                mediaController.transportControls.prepare()
                // Reads transportControls again and returns without playing if the controller
                // gives none.
                val transportControls = mediaController.transportControls ?: return
                transportControls.play()
            }


        }
        override fun needsVisibleObserver() = true

    }

    /**
     * paramClass and typeKey pair MEAudioFrameParams with the key "metrosPlayer"; make returns a
     * new frame on each call.
     */
    class Factory : FrameFactory<MEAudioFrameParams> {


        override fun paramClass() = MEAudioFrameParams::class.java
        override fun typeKey() = "metrosPlayer"
        override fun make(context: Context, params: MEAudioFrameParams): MEAudioFrame {
            return MEAudioFrame(context, params)
        }


    }
}
