/*
 * Shows an animated GIF inside a frame-based screen. The Factory builds a GifFrame from its
 * params, and the ViewHolderFactory inflates the layout for the frame's view type. On bind, the
 * view holder downloads the file through Glide on a background scheduler and wraps it in a
 * GifDrawable on the main thread. The autoplay and looping params then decide whether it loops
 * forever, plays once and stops, or waits for the play button. Visibility changes pause or resume
 * playback, and unbind recycles the drawable and disposes the pending load.
 */
package com.sylavel.newskit.frame

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.AccessibilityItem
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.GifFrameParams
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import pl.droidsonroids.gif.AnimationListener
import pl.droidsonroids.gif.GifDrawable
import timber.log.Timber

open class GifFrame(context: Context, params: GifFrameParams) : Frame<GifFrameParams>(context, params) {

    /**
     * Left empty: the frame applies no text styling.
     */
    override fun setFrameTextStyle() {}

    override val viewType: String
        get() = VIEW_TYPE_GIF

    class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {

        @SuppressLint("InflateParams")
        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ViewHolder {
            // With attachToRoot false, the parent only supplies layout params, and the view is not
            // added to it here.
            val view = inflater.inflate(R.layout.gif_frame, parent, false)!!
            return ViewHolder(view)
        }

        /**
         * Returns the same constant that GifFrame.viewType reports, which links frames of this
         * type to this factory.
         */
        override fun getViewTypes(): Array<String> {
            return arrayOf<String>(GifFrame.VIEW_TYPE_GIF)
        }
    }

    /**
     * Implements AnimationListener so it is told when a single, non-looping play finishes.
     */
    class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<GifFrame>(itemView), AnimationListener {
        private var playButton: ImageView? = null
        private var imageView: ImageView? = null
        private var gifDrawable: GifDrawable? = null
        /**
         * Set by stop() and cleared by start(). pause() leaves it alone, so a GIF paused by
         * scrolling away resumes when visible again, but one the user stopped does not.
         */
        private var stoppedPlaying: Boolean = false
        /**
         * The cast requires the layout root to be a RelativeLayout, otherwise construction throws.
         */
        private val viewGroup: ViewGroup = (itemView as RelativeLayout)

        init {
            this.imageView = itemView.findViewById(R.id.gif_frame_view) as ImageView
            this.playButton = itemView.findViewById(R.id.btn_play) as ImageView
        }

        // Built after the views are looked up so the accessibility targets are not null
        private val viewToAccessibilityMap: Map<String, (accessibilityItem: AccessibilityItem) -> Unit> =
            super.getViewToAccessibilityMap() + mapOf(
                    "image" to assignAccessibility(imageView),
                    "playButton" to assignAccessibility(playButton)
            )

        override fun getViewToAccessibilityMap() = viewToAccessibilityMap

        override fun needsLifeCycle(): Boolean {
            return true
        }

        override fun needsVisibleObserver(): Boolean {
            return true
        }

        override fun bind(frame: GifFrame) {
            super.bind(frame)
            // Replay always loops forever (loopCount 0), even when params say no looping. The
            // listener is removed first, so onAnimationCompleted cannot stop it.
            playButton?.setOnClickListener({
                gifDrawable?.let {
                    it.removeAnimationListener(this)
                    it.loopCount = 0
                    start()
                } ?: run { Timber.w("Click triggered but the gif drawable is null, skipping.") }
            })

            imageView?.setOnClickListener { stop() }

            val gifSubscriber = GifSubscriber()
            // call() blocks on the download, so it is subscribed on a background scheduler.
            // Results are observed on the main thread because onGifReady touches views. The
            // subscription is kept in disposable so unbind can cancel it.
            GifObservable.instance.call(frame, itemView)
                .subscribeOn(frame.schedulersProvider.highPriorityScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { gifSubscriber.onSuccess(it) }
                ) { gifSubscriber.onError(it) }
                .also { disposable.add(it) }
        }

        override fun unbind() {
            super.unbind()
            // The drawable is detached from the view before it is recycled, so the view never
            // draws a recycled drawable.
            imageView?.setImageDrawable(null)
            gifDrawable?.recycle()
            gifDrawable = null
            // Disposing here makes call() skip building the drawable if the download finishes
            // after unbind.
            disposable.clear()
        }

        override fun onVisibilityChange(visible: Boolean) {
            super.onVisibilityChange(visible)

            gifDrawable?.let {
                if (visible) {
                    // Resumes only if playback was not stopped explicitly.
                    if (!stoppedPlaying) start()
                } else {
                    pause()
                }
            } ?: run { Timber.w("onVisibilityChange called but gifDrawable is null, skipping.") }
        }

        /**
         * For example, autoplay on and looping off gives loopCount 1 plus this listener. After one
         * pass, onAnimationCompleted calls stop() and the play button shows. With autoplay off,
         * stop() runs instead, and stoppedPlaying keeps visibility changes from starting it.
         */
        private fun onGifReady(gifDrawable: GifDrawable) {
            this.gifDrawable = gifDrawable
            imageView?.setImageDrawable(gifDrawable)

            frame?.let { frame ->
                this.gifDrawable
                    ?.let {
                        if (frame.params.isAutoPlay) {
                            it.let { it ->
                                if (frame.params.isLooping) {
                                    it.loopCount = 0
                                } else {
                                    it.loopCount = 1
                                    it.addAnimationListener(this)
                                }
                                start()
                            }
                        } else {
                            stop()
                        }
                    }
                    ?: run { Timber.w("onGifReady called but gifDrawable is null, skipping.") }
            } ?: run { Timber.w("onGifReady called but frame is null, skipping.") }
        }

        private fun start() {
            stoppedPlaying = false

            gifDrawable
                ?.let {
                    it.start()
                }
                ?: run { Timber.w("start called but gifDrawable is null, not starting.") }

            // Hides the play button while playing and makes the container unfocusable.
            viewGroup.findViewById<View>(R.id.btn_play)?.visibility = View.GONE
            viewGroup.setFocusable(false)
        }

        private fun pause() {
            gifDrawable
                ?.let {
                    it.pause()
                }
                ?: run { Timber.w("pause called but gifDrawable is null, not pausing.") }

            // Shows the play button but keeps stoppedPlaying false, so onVisibilityChange can
            // restart playback.
            viewGroup.findViewById<View>(R.id.btn_play)?.visibility = View.VISIBLE
        }

        private fun stop() {
            stoppedPlaying = true
            gifDrawable
                ?.let {
                    it.stop()
                }
                ?: run { Timber.w("stop called but gifDrawable is null, not stopping.") }

            viewGroup.findViewById<View>(R.id.btn_play)?.visibility = View.VISIBLE
        }

        /**
         * loopNumber is ignored; only frames whose params say no looping are stopped.
         */
        override fun onAnimationCompleted(loopNumber: Int) {
            frame?.let {
                if (it.params.isLooping.not()) {
                    stop()
                }
            }
        }

        private inner class GifSubscriber : SingleObserver<GifDrawable> {
            override fun onSubscribe(disposable: Disposable) {}
            override fun onSuccess(gifDrawable: GifDrawable) {
                onGifReady(gifDrawable)
                requestLayout()
            }

            /**
             * Errors are only logged. gifDrawable stays null, so a later play tap just logs a
             * warning.
             */
            override fun onError(e: Throwable) {
                Timber.e(e, "Error loading gif")
            }
        }

        private class GifObservable {
            fun call(frame: GifFrame, itemView: View): Single<GifDrawable> {

                // Blocks on the Glide download, so it has to run off the main thread
                return Single.create { subscriber ->
                    val url = frame.params.image?.url
                    // When the image or its URL is null, null is passed on to Glide. Any exception
                    // thrown while loading reaches onError through Single.create.
                    val imageUrl = url?.let { frame.imageUriTransformer.transform(it) }
                    val imageFile = Glide.with(itemView)
                        .asFile()
                        .load(imageUrl)
                        .submit()
                        .get()
                    // If the holder was unbound during the download, no drawable is created and
                    // nothing is emitted.
                    if (subscriber.isDisposed.not()) {
                        GifDrawable(imageFile).also {
                            subscriber.onSuccess(it)
                        }
                    }
                }
            }

            companion object {
                /**
                 * One shared instance is used by all holders; it keeps no state.
                 */
                val instance = GifObservable()
            }
        }
    }

  open class Factory : FrameFactory<GifFrameParams> {

    override fun make(context: Context, params: GifFrameParams): Frame<*> = GifFrame(context, params)

    override fun typeKey(): String {
      // The key that ties params of this type to this factory.
      return "gif"
    }

    override fun paramClass(): Class<GifFrameParams> {
      return GifFrameParams::class.java
    }
  }

  companion object {
    private const val VIEW_TYPE_GIF = "GifFrame.VIEW_TYPE_GIF"
  }
}
