/*
 * Displays one podcast episode as a screen frame, with play, open and download controls on its
 * row. The frame holds the parsed params and an injected preferences manager. Factory builds the
 * frame for the "podcastEpisode" type key, and ViewHolderFactory inflates the row for its view
 * type. In bind, the holder creates a download manager, a download UI helper, a play manager and a
 * holder processor, fills the views and wires the clicks, and unbind releases them. Download state
 * arrives through updateViewBasedOnDownloadStatus, is recorded in media.mediaFileStatus as 1 (not
 * downloaded), 2 (downloaded) or 3 (downloading), and is shared with other rows as a
 * PodcastLeadStatusUpdateEvent on the frame's event bus.
 */
package com.sylavel.newscomau.app.frames

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.news.screens.events.Event
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.util.extensions.dpToPx
import com.sylavel.newscomau.app.AudioServicesApp
import com.sylavel.newscomau.app.PodcastDatabase
import com.sylavel.newscomau.app.R
import com.sylavel.newscomau.app.dao.DownloadDao
import com.sylavel.newscomau.app.extensions.getMediaUrl
import com.sylavel.newscomau.app.extensions.goToScreenStartActivityForResult
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newscomau.app.frames.processor.MEEpisodeHolderProcessor
import com.sylavel.newscomau.app.models.PodcastLeadStatusUpdateEvent
import com.sylavel.newscomau.app.models.ShowBreachEvent
import com.sylavel.newscomau.app.utils.MEDownloadUiHelper
import com.sylavel.newscomau.app.utils.MEEpisodeDownloadViewActions
import com.sylavel.newscomau.app.utils.MEMediaDownloadManager
import com.sylavel.newscomau.app.utils.MediaPlayManager
import com.sylavel.newscomau.app.utils.PodcastDownloadHelper
import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager
import com.sylavel.newskit.downloads.scheduling.DownloadStatus
import com.sylavel.newskit.frame.DebouncedOnClickListener
import com.sylavel.newskit.ui.RouterImpl

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import timber.log.Timber

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class MEEpisodeFrame(context: Context, params: MEEpisodeFrameParams) : Frame<MEEpisodeFrameParams>(context, params) {

    /**
     * Set by the injection in init. The holder reads it through frame.sharedPreferencesManager
     * when it builds MediaPlayManager, so it must be set before the holder binds.
     */
    @Inject lateinit var sharedPreferencesManager: PodcastSharePreferenceManager

    /**
     * Injects through the application's meAudioSubComponent, so the application context must be an
     * AudioServicesApp or the cast throws ClassCastException.
     */
    init {

        (context.applicationContext as AudioServicesApp).meAudioSubComponent.inject(this)

    }

    /**
     * Applies the frame's text styles to every text field of the params. The comments count and
     * the episode-details fields are passed as null when their parent object is absent.
     */
    override fun setFrameTextStyle() {
        this.applyTextStylesToText(params.title, textStyles)
        this.applyTextStylesToText(params.episodeDesc, textStyles)
        this.applyTextStylesToText(params.duration, textStyles)
        this.applyTextStylesToText(params.publishDate, textStyles)

        this.applyTextStylesToText(params.comments?.count, textStyles)

        this.applyTextStylesToText(params.episodeDetails?.title, textStyles)
        this.applyTextStylesToText(params.episodeDetails?.episodeTitle, textStyles)
        this.applyTextStylesToText(params.episodeDetails?.duration, textStyles)
        this.applyTextStylesToText(params.episodeDetails?.publishDate, textStyles)
        this.applyTextStylesToText(params.episodeDetails?.longDesc, textStyles)
    }

    override val viewType: String get() {
        return VIEW_TYPE_AUDIO_FRAME
    }

    /**
     * Ties the type key TYPE_KEY_AUDIO_FRAME and the params class to the MEEpisodeFrame
     * constructor.
     */
    class Factory : FrameFactory<MEEpisodeFrameParams> {
        override fun make(context: Context, params: MEEpisodeFrameParams): MEEpisodeFrame {
            return MEEpisodeFrame(context, params)
        }

        override fun paramClass(): Class<MEEpisodeFrameParams> {
            return MEEpisodeFrameParams::class.java
        }

        override fun typeKey(): String {
            return TYPE_KEY_AUDIO_FRAME
        }
    }

    /**
     * Serves only VIEW_TYPE_AUDIO_FRAME, the same value that viewType returns, so MEEpisodeFrame
     * rows get this holder.
     */
    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolder> {
        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_AUDIO_FRAME)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): FrameViewHolder {
            // Inflates with attachToRoot false, leaving the parent to attach the row.
            val view = inflater.inflate(R.layout.episode_audio_frame, parent, false)
            return FrameViewHolder(view)
        }
    }


    /**
     * Binds one episode row and receives play-state and download-state callbacks for it through
     * the two action interfaces.
     */
    class FrameViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<MEEpisodeFrame>(itemView),
            MEEpisodeFrameViewActions, MEEpisodeDownloadViewActions {

        /**
         * The lateinit fields are assigned only in bind, and unbind and onDestroyView read them,
         * so neither may run before the first bind.
         */
        private lateinit var mediaDownloadManager: MEMediaDownloadManager
        /**
         * A main-thread scope whose children unbind cancels. The scope itself stays active, so the
         * same holder can launch work again after a rebind.
         */
        val lifecycleScope = MainScope() + Job()
        private lateinit var holderProcessor: MEEpisodeHolderProcessor
        private var mediaPlayManager: MediaPlayManager? = null
        private var frameDisposable: Disposable? = null
        private lateinit var downloadUiHelper: MEDownloadUiHelper
        /**
         * Holds whether the last tap on the download button started a download: true when the
         * media did not count as downloaded (mediaFileStatus 2 with a local file), false when the
         * tap removes it. It is reset to null once the resulting status update has been applied,
         * so later updates are ignored until the next tap.
         */
        private var isDownloadAction: Boolean? = null
        /**
         * Created on first use by downloadCompleted or onDeleteCompleted, then reused across later
         * binds of this holder.
         */
        private val downloadDao: DownloadDao by lazy { PodcastDatabase(itemView.context).downloadDao() }
        /**
         * Reset to true on each bind, so the first download-status update after binding is applied
         * whatever isDownloadAction holds.
         */
        private var isFirstTimeRunning = true

        /**
         * Builds the helpers before super.bind, then fills the views, subscribes to the bus and
         * wires the clicks. holderProcessor.bind runs last, after every listener is in place.
         */
        override fun bind(frame: MEEpisodeFrame) {
            // A new download manager is made on every bind and shared with the UI helper and play
            // manager built below. unbind calls its cleanUp.
            mediaDownloadManager = MEMediaDownloadManager(itemView.context)
            isFirstTimeRunning = true
            holderProcessor = MEEpisodeHolderProcessor(
                    frame,
                    this
            )

            downloadUiHelper = MEDownloadUiHelper(
                    frame.params.media,
                    frame.eventBus,
                    itemView.context,
                    mediaDownloadManager,
                    this
            ).apply {
                bind()
            }

            mediaPlayManager =
                    MediaPlayManager(itemView.context, mediaDownloadManager, frame.sharedPreferencesManager)
                            .apply {
                                bind()
                            }

            super.bind(frame)
            val params = frame.params
            params.title?.let {
                bindTextView(itemView.findViewById(R.id.tvEpisodeTitle),
                        it
                )
            }
            params.duration?.let {
                bindTextView(itemView.findViewById(R.id.tvDuration),
                         it
                )
            }
            params.media?.description?.let { bindTextView(itemView.findViewById(R.id.tvEpisodeDesc),
                    it
            ) }
            params.publishDate?.let {
                bindTextView(itemView.findViewById(R.id.tvPublishDate),
                        it
                )
            }
            params.media?.thumbnail?.let { frame.imageLoader.loadInto(it, itemView.findViewById(R.id.ivImage) as ImageView) }

            // Sets the comments count visible when a count exists and GONE otherwise. Setting both
            // branches keeps a rebound holder from keeping the previous row's visibility.
            val commentsCountTextView = itemView.findViewById<TextView>(R.id.commentsCount)
            params.comments?.count?.let{
                bindTextView(commentsCountTextView, it)
                commentsCountTextView.visibility = View.VISIBLE
            } ?: run{
                commentsCountTextView.visibility = View.GONE
            }

            // Reads the holder's frame property after super.bind and keeps the subscription so
            // unbind can dispose it.
            frameDisposable = this.frame?.eventBus?.observable()?.subscribe { onEvent(it) }

            itemView.findViewById<TextView>(R.id.tvEpisodeDesc)?.maxLines = 2
            itemView.findViewById<ImageButton>(R.id.imgPlay)
                    .setOnClickListener {
                        // A downloaded episode plays even when it is premium and the user has no
                        // subscription; only streaming is gated. Example: premium with no
                        // subscription and mediaFileStatus 2 calls playMedia(media, true). The
                        // same episode with status 1 and no local file sends ShowBreachEvent
                        // instead.
                        params.media?.let { media ->
                            val isDownloaded: Boolean =
                                    isDownloaded(params, media.getMediaUrl())
                            // True only when paidStatus is exactly "premium" and the stored
                            // subscription status is false. That status is read through a new
                            // PodcastSharePreferenceManager on each tap.
                            val needsSubscription = frame.params.paidStatus == "premium"
                                    && !PodcastSharePreferenceManager(itemView.context).getSubscriptionStatus()

                            when {
                                isDownloaded -> mediaPlayManager?.playMedia(
                                        media,
                                        isDownloaded
                                )
                                needsSubscription -> frame.eventBus.send(
                                        ShowBreachEvent()
                                )
                                else -> mediaPlayManager?.playMedia(
                                        media,
                                        isDownloaded
                                )
                            }
                        }
                    }

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. A
            // null value leaves the background unchanged.
            if(params.backgroundShapeColor != null) {
                itemView.findViewById<LinearLayoutCompat>(R.id.episodeContainerLy)
                        .setBackgroundColor(Color.parseColor(params.backgroundShapeColor))
            }

            params.margin?.let { margin ->
                itemView.findViewById<LinearLayoutCompat>(R.id.episodeContainerLy).apply {
                    // The margin values go straight to setPadding, which takes pixels.
                    setPadding(margin.left, margin.top, margin.right, margin.bottom)
                }
            }

            // Rows inside the container with id "downloads" get an 8dp bottom margin on the play
            // button. They also get 16dp of top padding on the information block and 16dp of
            // bottom padding on the player block. These setPadding calls zero the other three
            // sides of each block.
            if (frame.containerInfo?.id == "downloads") {
                // set margins to Player Button;
                val params = (itemView.findViewById<ImageButton>(R.id.imgPlay).layoutParams as ViewGroup.MarginLayoutParams)
                val bottomMargin = itemView.context.dpToPx(8)
                params.bottomMargin = bottomMargin
                val horizontalPadding = itemView.context.dpToPx(16)
                itemView.findViewById<ConstraintLayout>(R.id.clInformation).setPadding(0,horizontalPadding,0,0)
                itemView.findViewById<ConstraintLayout>(R.id.clPlayer).setPadding(0,0,0,horizontalPadding)

            }

            // Sets the play button's starting look from the media. onPlay and onPause later update
            // the same button.
            mediaPlayManager?.setPlayButtonStateWithMediaCheck(
                    frame.params.media,
                    itemView.findViewById<ImageButton>(R.id.imgPlay)
            )
            // A debounced row tap follows the play button's rule. A downloaded episode opens its
            // page, premium without a subscription sends ShowBreachEvent, and anything else opens
            // the page. Nothing happens when media is null.
            itemView.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    params.media?.let { media ->
                        val isDownloaded: Boolean =
                                isDownloaded(params, media.getMediaUrl())

                        val needsSubscription = frame.params.paidStatus == "premium"
                                && !PodcastSharePreferenceManager(itemView.context).getSubscriptionStatus()

                        when {
                            isDownloaded -> navigateToEpisodePage(frame, this@FrameViewHolder)
                            needsSubscription -> frame.eventBus.send(
                                    ShowBreachEvent()
                            )
                            else -> navigateToEpisodePage(frame, this@FrameViewHolder)

                        }
                    }
                }
            })
            itemView.findViewById<TextView>(R.id.download_text_view)
                    .setOnClickListener(object : DebouncedOnClickListener() {
                        override fun onDebouncedClick(v: View) {
                            // Decides by the label's current text. The download label means
                            // nothing is stored yet, so the subscription gate applies. Any other
                            // label skips the gate and goes straight to onClickDownloadButton.
                            if (itemView.findViewById<TextView>(R.id.download_text_view).text == itemView.context.getString(R.string.download)) {
                                val needsSubscription = frame.params.paidStatus == "premium"
                                        && !PodcastSharePreferenceManager(itemView.context).getSubscriptionStatus()

                                when {
                                    needsSubscription -> frame.eventBus.send(ShowBreachEvent())

                                    else -> {
                                        // Example: mediaFileStatus 2 with a localStorageFile gives
                                        // false, marking the tap as a removal. Status 1 or 3, a
                                        // missing file, or null media gives true.
                                        isDownloadAction = !((params.media != null) &&
                                                (params.media.mediaFileStatus == 2) &&
                                                (params.media.localStorageFile != null))
                                        downloadUiHelper.onClickDownloadButton(frame.params.media)
                                    }
                                }
                            } else {
                                isDownloadAction = !(params.media != null && ((params.media.mediaFileStatus == 2) &&
                                        (params.media.localStorageFile != null)))
                                downloadUiHelper.onClickDownloadButton(frame.params.media)
                            }
                        }
                    })

            holderProcessor.bind()
        }

        /**
         * Opens the episode screen for articleId through RouterImpl. The id is passed both as the
         * single-item screen list and as the start screen, together with the podcast collection
         * arguments and a bundle flag. The router must be a RouterImpl and the context an
         * Activity. Nothing happens when articleId is null.
         */
        private fun navigateToEpisodePage(frame: MEEpisodeFrame, self: FrameViewHolder) {
            val params = frame.params
            val articleId: String? = frame.params.articleId
            val state = Bundle().apply {
                putBoolean("MY_NEWS_MORE_CATEGORY_EXTRA", true)
            }
            articleId?.let {
                (frame.router as RouterImpl).goToScreenStartActivityForResult(
                        self.itemView.context as Activity,
                        listOf(it),
                        it,
                        self.colorStyles,
                        "podcasts",
                        "subCategoryCollectionTheaterPodcast",
                        null,
                        state
                )
            }
        }

        override fun onEvent(event: Event) {
            super.onEvent(event)
            when (event) {
                is PodcastLeadStatusUpdateEvent -> {
                    // Updates the label only for events that carry this row's contentUrl. A
                    // download or removal made on another row showing the same episode is then
                    // mirrored here.
                    if(event.contentUrl == frame?.params?.media?.contentUrl) {
                        CoroutineScope(coroutineContext).launch {
                            val context = itemView.context
                            val downloadTextView = itemView.findViewById<TextView>(
                                    R.id.download_text_view)
                            if (event.isDownload) {
                                PodcastDownloadHelper.setIconToDownloaded(context, downloadTextView)
                            } else {
                                PodcastDownloadHelper.setIconToDownload(context, downloadTextView)
                            }
                        }

                    }
                }

            }
        }

        /**
         * Releases the processor, download manager, coroutine scope's jobs, player and bus
         * subscription that bind created.
         */
        override fun unbind() {
            super.unbind()
            holderProcessor.cleanUp()
            mediaDownloadManager.cleanUp()
            lifecycleScope.coroutineContext.cancelChildren()
            mediaPlayManager?.unbind()
            frameDisposable?.dispose()
        }

        /**
         * The helper's isDownloaded check decides first. Otherwise, Pending and Running show the
         * downloading icon and set status 3 on every update, with no gating. Example: right after
         * bind, with isDownloadAction null, a downloaded update applies status 2 and clears both
         * flags. A second downloaded update is then ignored.
         */
        override fun updateViewBasedOnDownloadStatus(downloadUrl: String, status: DownloadStatus) {
            val isDownloaded = downloadUiHelper.isDownloaded(downloadUrl)
            Timber.d("ME updateViewBasedOnDownloadStatus() downloaded: $isDownloaded url: $downloadUrl")
            if (isDownloaded) {
                // A downloaded result is applied only after a tap that started a download, or on
                // the first update after binding. The first update brings the row in line with
                // what is already stored on the device.
                if (isDownloadAction == true || isFirstTimeRunning) {
                    frame?.params?.media?.mediaFileStatus = 2
                    downloadCompleted()
                    isDownloadAction = null
                    isFirstTimeRunning = false
                }
            } else if (status is DownloadStatus.Pending || status is DownloadStatus.Running) {
                val context = itemView.context
                PodcastDownloadHelper.setIconToDownloading(context, itemView.findViewById<TextView>(R.id.download_text_view))
                frame?.params?.media?.mediaFileStatus = 3
            } else {
                // The mirror case: a not-downloaded result resets the row only after a tap that
                // removes the download, or on the first update. The row is left alone while the
                // media is null.
                if (isDownloadAction == false || isFirstTimeRunning) {
                    frame?.params?.media?.let {
                        it.mediaFileStatus = 1
                        onDeleteCompleted(it)
                        isDownloadAction = null
                        isFirstTimeRunning = false
                    }
                }
            }
        }

        /**
         * Progress values are dropped. The row shows only the downloading, downloaded and
         * not-downloaded states.
         */
        override fun updateDownloadProgress(progress: Int) {
        }

        /**
         * Broadcasts the downloaded state first, then lets PodcastDownloadHelper finish the label
         * and the stored record through downloadDao. No event is sent when the media or its
         * contentUrl is null. The work runs in lifecycleScope, so an unbind before it starts
         * cancels it.
         */
        override fun downloadCompleted() {
            lifecycleScope.launch {
                val params = frame?.params
                params?.media?.contentUrl?.let {
                    frame?.eventBus?.send(
                            PodcastLeadStatusUpdateEvent(
                                    it,
                                    true
                            )
                    )
                }

                params?.let {
                    val context = itemView.context
                    val downloadTextView = itemView.findViewById<TextView>(
                            R.id.download_text_view)
                    PodcastDownloadHelper.onDownloadComplete(
                            downloadUiHelper,
                            it,
                            context,
                            downloadTextView,
                            downloadDao
                    )
                }
            }
        }

        override fun onDeleteCompleted(media: MEMedia, error: String?) {
            // Compares by contentUrl and ignores deletes for other episodes. The event is sent at
            // once, before the label update is launched in lifecycleScope.
            if (frame?.params?.media?.contentUrl != media.contentUrl) return
            frame?.eventBus?.send(PodcastLeadStatusUpdateEvent(media.contentUrl, false))
            lifecycleScope.launch {
                val context = itemView.context
                val downloadTextView = itemView.findViewById<TextView>(R.id.download_text_view)
                PodcastDownloadHelper.onDeleteComplete(downloadUiHelper, media, frame?.eventBus, error, context, downloadTextView, downloadDao)
            }
        }

        /**
         * A failed download changes only the label. mediaFileStatus and isDownloadAction keep
         * their values.
         */
        override fun onDownloadFailed(media: MEMedia, error: String?) {
            val context = itemView.context
            val downloadTextView = itemView.findViewById<TextView>(R.id.download_text_view)
            PodcastDownloadHelper.onDownloadFailed(context, downloadTextView)
        }

        /**
         * Like a failure, running out of space changes only the label and leaves the status fields
         * as they are.
         */
        override fun onNotEnoughSpace(media: MEMedia) {
            val context = itemView.context
            val downloadTextView = itemView.findViewById<TextView>(R.id.download_text_view)
            PodcastDownloadHelper.onNoEnoughSpace(context, media, downloadTextView)
        }

        private fun isDownloaded(
                params: MEEpisodeFrameParams,
                mediaUrl: String
        ): Boolean {
            // The download manager is asked first, and the stored status is used as a fallback.
            // Example: the manager reports false while mediaFileStatus is 2, so the result is
            // true. With status 3 it is false.
            return if (mediaDownloadManager.isDownLoaded(mediaUrl)) true else params.media?.mediaFileStatus == 2
        }

        /**
         * Called through MEEpisodeFrameViewActions; passes the row's play button so the play
         * manager can redraw it.
         */
        override fun onPlay() {
            mediaPlayManager?.onPlay(itemView.findViewById<ImageButton>(R.id.imgPlay))
        }

        override fun onPause() {
            mediaPlayManager?.onPause(itemView.findViewById<ImageButton>(R.id.imgPlay))
        }

        /**
         * Cleans up the processor before the superclass handles view destruction, as unbind also
         * does.
         */
        override fun onDestroyView() {
            holderProcessor.cleanUp()
            super.onDestroyView()
        }

        override fun needsLifeCycle(): Boolean {
            return true
        }
    }

    /**
     * Play-state callbacks that FrameViewHolder implements by redrawing its play button.
     */
    interface MEEpisodeFrameViewActions {
        fun onPlay()
        fun onPause()
    }

    companion object {
        /**
         * viewType and ViewHolderFactory.getViewTypes both use this value, so the two stay
         * matched. TYPE_KEY_AUDIO_FRAME is what Factory.typeKey returns.
         */
        const val VIEW_TYPE_AUDIO_FRAME = "TausEpisodeFrame.VIEW_TYPE_AUDIO_FRAME"
        const val TYPE_KEY_AUDIO_FRAME = "podcastEpisode"

    }
}
