/*
 * Shows podcast article frames in a list. The frame picks a view-type key from its style. The
 * view-holder factory maps that key to a layout and a holder class, and each holder binds text, a
 * thumbnail and row navigation from NAPodcastArticleFrameParams. The main holder also wires
 * playback and episode downloads: bind creates a download UI helper and a play manager and
 * subscribes to the frame's event bus. Download status callbacks, player state events and lead
 * status events then update the play and download controls, and unbind releases the subscription
 * and the play manager. The media object in the params carries mediaFileStatus, which the main
 * holder sets to 1, 2 or 3 as a download is reset, completed or running.
 */
package com.sylavel.newscomau.app.frames

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import com.news.screens.events.Event
import com.news.screens.frames.FrameFactory
import com.news.screens.ui.NCImageView
import com.news.screens.util.DeviceUtils
import com.sylavel.newscomau.app.AudioServicesApp
import com.sylavel.newscomau.app.NAApp
import com.sylavel.newscomau.app.PodcastDatabase
import com.sylavel.newscomau.app.R
import com.sylavel.newscomau.app.extensions.getMediaUrl
import com.sylavel.newscomau.app.extensions.goToScreenStartActivityForResult
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newscomau.app.models.PodcastLeadStatusUpdateEvent
import com.sylavel.newscomau.app.models.StartCommentActivityEvent
import com.sylavel.newscomau.app.utils.MEDownloadUiHelper
import com.sylavel.newscomau.app.utils.MEEpisodeDownloadViewActions
import com.sylavel.newscomau.app.utils.MEMediaDownloadManager
import com.sylavel.newscomau.app.utils.MediaPlayManager
import com.sylavel.newscomau.app.utils.PlayerStateEvent
import com.sylavel.newscomau.app.utils.PodcastDownloadHelper
import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager
import com.sylavel.newskit.data.api.model.ArticleFrameParams
import com.sylavel.newskit.downloads.scheduling.DownloadStatus
import com.sylavel.newskit.frame.ArticleFrame
import com.sylavel.newskit.frame.BaseArticleFrame
import com.sylavel.newskit.frame.DebouncedOnClickListener
import com.sylavel.newskit.ui.RouterImpl
import com.squareup.picasso.Picasso
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Frame for podcast lead content. Construction requires the application object to be an
 * AudioServicesApp, because the init block casts to it to inject the preferences manager.
 */
class PodcastArticleFrame(context: Context, params: NAPodcastArticleFrameParams) :
    ArticleFrame(context, params) {

    /**
     * Read by PodCastMainView.onEvent, which compares the last played media's content URL with
     * this frame's media to decide which row shows the playing state.
     */
    @Inject
    lateinit var sharedPreferencesManager: PodcastSharePreferenceManager

    init {
        (context.applicationContext as AudioServicesApp).meAudioSubComponent.inject(this)
    }

    /**
     * A null params or an unrecognised style falls back to the general listing key. For example,
     * style "podcastTiles" yields "PodcastArticleFrame.PODCAST_IMAGE_TILES", which
     * ViewHolderFactory then turns into a PodCastTiles holder.
     */
    override val viewType: String get() {
        return when (params?.style) {
            STYLE_PODCAST_MAIN -> VIEW_TYPE_PODCAST_MAIN
            STYLE_PODCAST_IMAGE_TRAIL -> VIEW_TYPE_PODCAST_TRAIL
            STYLE_PODCAST_TILES -> VIEW_TYPE_PODCAST_TILES
            else -> VIEW_TYPE_LISTING1
        }
    }

    override fun setFrameTextStyle() {
        super.setFrameTextStyle()
        // Only podcast params carry the extra text fields, so any other params type gets the base
        // styling alone.
        if (params !is NAPodcastArticleFrameParams) return

        with(params) {
            applyTextStylesToText(title, textStyles)
            applyTextStylesToText(label, textStyles)
            applyTextStylesToText(title, textStyles)
            applyTextStylesToText(summary, textStyles)
            applyTextStylesToText(totalEpisodes, textStyles)
            // Nullable fields such as the comment count and the media texts are passed as they
            // are, with no check here for whether they exist.
            applyTextStylesToText(comments?.count, textStyles)
            applyTextStylesToText(media?.title, textStyles)
            applyTextStylesToText(media?.episodeTitle, textStyles)
            applyTextStylesToText(media?.description, textStyles)
            applyTextStylesToText(media?.contentSource, textStyles)
        }

    }

    /**
     * Pairs the "podcastLead" type key with NAPodcastArticleFrameParams, so frames of that key are
     * built as PodcastArticleFrame.
     */
    class Factory : FrameFactory<NAPodcastArticleFrameParams> {
        override fun typeKey() = "podcastLead"

        override fun paramClass() = NAPodcastArticleFrameParams::class.java

        override fun make(
            context: Context,
            params: NAPodcastArticleFrameParams
        ): PodcastArticleFrame {
            return PodcastArticleFrame(
                context, params
            )
        }
    }

    class ViewHolderFactory : ArticleFrame.ViewHolderFactory() {

        /**
         * Lists the same four keys that viewType can return, so that every frame of this class has
         * a holder type registered.
         */
        public override fun getViewTypes(): Array<String> {
            return arrayOf(
                VIEW_TYPE_LISTING1,
                VIEW_TYPE_PODCAST_MAIN,
                VIEW_TYPE_PODCAST_TRAIL,
                VIEW_TYPE_PODCAST_TILES
            )
        }

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String?
        ): BaseArticleFrame.ViewHolder {
            val context = inflater.context
            // attachToRoot is false because the parent list attaches the item view itself.
            val view = inflater.inflate(getLayoutId(viewTypeId, context), parent, false)
            return getViewHolder(viewTypeId, view)
        }

        /**
         * The main key resolves to the lead-frame layout and the image-trail key to the
         * index-frame layout. The general and tiles keys go to the inherited one-argument
         * getLayoutId.
         */
        fun getLayoutId(viewTypeId: String?, context: Context): Int {
            return if (viewTypeId == VIEW_TYPE_PODCAST_MAIN) {
                val deviceType = DeviceUtils.getDeviceType(context)
                if ("phone".equals(deviceType?.toString(), true)) {
                    R.layout.na_podcast_lead_frame
                } else {
                    R.layout.na_podcast_lead_frame
                }
            } else if (viewTypeId == VIEW_TYPE_PODCAST_TRAIL) {
                R.layout.na_podcast_index_frame
            } else
                getLayoutId(viewTypeId)
        }


        /**
         * Each key gets its own holder class, and keys not listed here are left to the base
         * factory.
         */
        override fun getViewHolder(viewTypeId: String?, view: View): BaseArticleFrame.ViewHolder {
            return when (viewTypeId) {
                VIEW_TYPE_PODCAST_MAIN -> PodCastMainView(view)
                VIEW_TYPE_LISTING1 -> GeneralArticleView(view)
                VIEW_TYPE_PODCAST_TILES -> PodCastTiles(view)
                VIEW_TYPE_PODCAST_TRAIL -> PodCastImageTrail(view)
                else -> super.getViewHolder(viewTypeId, view)
            }
        }
    }

    /**
     * Binds the fields shared by all podcast holders. The layout must contain
     * podcast_frame_thumbnail, since the lateinit thumbnail is assigned in init, and the
     * application must be an NAApp for the injection cast.
     */
    open class BaseViewHolder(itemView: View) : BaseArticleFrame.ViewHolder(itemView) {

        private lateinit var podcastImageView: NCImageView

        init {
            (itemView.context.applicationContext as NAApp).naComponent.inject(this)
            podcastImageView = itemView.findViewById(R.id.podcast_frame_thumbnail)
        }

        override fun bind(frame: BaseArticleFrame<*>) {
            super.bind(frame)
            // The cast throws if the frame's params are not podcast params, so this holder only
            // suits frames built by Factory.
            val params = frame.params as NAPodcastArticleFrameParams


            params.title?.let {
                val textView = itemView.findViewById<TextView>(R.id.headline_text_view)
                bindTextView(textView, it)
            }
            params.summary?.let {
                val textView = itemView.findViewById<TextView>(R.id.description_text_view)
                bindTextView(textView, it)
            }
            params.totalEpisodes?.let {
                val textView = itemView.findViewById<TextView>(R.id.episode_text_view)
                bindTextView(textView, it)
            }

            // Episode duration comes from nested episode details here, while PodCastMainView later
            // writes params.duration into the same view.
            params.episode?.episodeDetails?.duration?.let {
                val textView = itemView.findViewById<TextView>(R.id.duration_text_view)
                bindTextView(textView, it)
            }

            // Without image params the bind ends here, so the control visibility and the thumbnail
            // below are left untouched for this item.
            val imageParams = params.image ?: return

            //Comments
            val isUserInteractionEnabled = params.isUserInteractionEnabled

            // A null flag counts as disabled in this branch. In the enabled branch the play,
            // duration and download views are made visible and the comment count text is bound,
            // but its visibility is not changed.
            if (isUserInteractionEnabled != null && isUserInteractionEnabled) {
                listOf(R.id.btnPlay, R.id.duration_text_view, R.id.download_text_view).forEach {
                    itemView.findViewById<View>(it)?.visibility = View.VISIBLE
                }
                params.comments?.count?.let { comments ->
                    val textView = itemView.findViewById<TextView>(R.id.commentsCount)
                    bindTextView(textView, comments)
                }
            } else {
                itemView.findViewById<ImageButton>(R.id.btnPlay)?.apply {
                    visibility = View.GONE
                }
                itemView.findViewById<TextView>(R.id.duration_text_view)?.apply {
                    visibility = View.GONE
                }
                itemView.findViewById<TextView>(R.id.commentsCount)?.apply {
                    visibility = View.GONE
                }
                itemView.findViewById<TextView>(R.id.download_text_view)?.apply {
                    visibility = View.GONE
                }
            }

            // The row's visibility depends only on the image URL: a null or empty URL hides the
            // whole item even though its text was already bound above.
            var imageUrl: String? = params.image?.url

            //Hide if null or empty
            if (imageUrl == null || imageUrl.isEmpty()) {
                itemView.visibility = View.GONE
            } else {
                itemView.visibility = View.VISIBLE
                // Picasso loads the image into the thumbnail asynchronously, and the image params
                // are applied to the view right away.
                Picasso.with(itemView.context)
                    .load(imageUrl)
                    .into(podcastImageView)
                podcastImageView.applyImageParams(imageParams)
            }
        }
    }

    class GeneralArticleView(itemView: View) : BaseViewHolder(itemView) {
    }


    class PodCastTiles(itemView: View) : BaseViewHolder(itemView) {
    }

    /**
     * Adds whole-row navigation to the podcast collection on top of the base binding.
     */
    class PodCastImageTrail(itemView: View) : BaseViewHolder(itemView) {

        override fun bind(frame: BaseArticleFrame<*>) {
            super.bind(frame)
            val params = frame.params as NAPodcastArticleFrameParams

            params.summary?.let {
                val textView = itemView.findViewById<TextView>(R.id.description_text_view)
                bindTextView(textView, it)
            }
            params.totalEpisodes?.let {
                val textView = itemView.findViewById<TextView>(R.id.episode_text_view)
                bindTextView(textView, it)
            }

            // The debounced listener ignores rapid repeat taps. Each bind installs a new listener,
            // so the click uses the params from the latest bind.
            itemView.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {

                    val debouncedFrame = this@PodCastImageTrail.frame

                    if (debouncedFrame != null) {
                        // The articleId serves as both the single theater in the list and the
                        // starting theater id. No navigation happens without it.
                        val theaterId = params.articleId

                        //on click find the corresponding podcast collection
                        val bundle = Bundle().apply {
                            // Flag passed through the bundle to the opened collection screen.
                            putBoolean("MY_NEWS_MORE_CATEGORY_EXTRA", true)
                        }

                        // The casts require the item context to be an Activity and the router to
                        // be a RouterImpl, and throw otherwise.
                        if (theaterId != null) {
                            (debouncedFrame.router as RouterImpl).goToScreenStartActivityForResult(
                                itemView.context as Activity,
                                listOf(theaterId),
                                theaterId,
                                colorStyles, "podcasts",
                                "subCategoryCollectionTheaterPodcast",
                                null,
                                bundle
                            )
                        }
                    }
                }
            })
        }
    }

    /**
     * Lead podcast row with play and download controls, which implements
     * MEEpisodeDownloadViewActions to receive the download helper's callbacks.
     */
    class PodCastMainView(itemView: View) :
        BaseViewHolder(itemView), MEEpisodeDownloadViewActions {

        private var downloadUiHelper: MEDownloadUiHelper? = null
        private var frameDisposable: Disposable? = null
        private var media: MEMedia? = null
        private var mediaPlayManager: MediaPlayManager? = null
        /**
         * true after a download tap, false after a delete tap, and null once the resulting status
         * has been handled. updateViewBasedOnDownloadStatus uses it to tell tap results apart from
         * repeated status reports.
         */
        private var isDownloadAction: Boolean? = null
        private val tvBtnPlay = itemView.findViewById<ImageButton>(R.id.btnPlay)
        private val mediaDownloadManager = MEMediaDownloadManager(itemView.context)
        /**
         * Lazy, so the database is only opened when a download or delete completes.
         */
        private val downloadDao by lazy {
            PodcastDatabase.invoke(itemView.context).downloadDao()
        }

        /**
         * Lets the first status report after creation update the row even though no tap set
         * isDownloadAction.
         */
        private var isFirstTimeRunning = true

        override fun bind(frame: BaseArticleFrame<*>) {
            val params = frame.params as NAPodcastArticleFrameParams
            // Only an explicit true creates the helpers. When the flag is null, the click wiring
            // below still runs, but its ?. calls find no helper from this bind.
            if (params.isUserInteractionEnabled == true) {
                media = frame.params.media
                val mediaDownload = media
                val downloadManager = MEMediaDownloadManager(itemView.context)

                // Passing this as episodeDownloadActions routes the helper's callbacks into the
                // overrides below.
                downloadUiHelper = MEDownloadUiHelper(
                    meMedia = mediaDownload,
                    eventbus = frame.eventBus,
                    context = itemView.context,
                    mediaDownloadManager = downloadManager,
                    episodeDownloadActions = this
                )

                downloadUiHelper?.bind()

                // bind() runs as soon as the manager is created, and the matching unbind() is
                // called from this holder's unbind.
                mediaPlayManager = MediaPlayManager(
                    frameContext = itemView.context,
                    downloadManager = downloadManager,
                    preferenceManager = PodcastSharePreferenceManager(itemView.context)
                ).apply { bind() }
            }

            super.bind(frame)

            params.title?.let {
                val textView = itemView.findViewById<TextView>(R.id.headline_text_view)
                bindTextView(textView, it)
            }
            params.summary?.let {
                val textView = itemView.findViewById<TextView>(R.id.description_text_view)
                bindTextView(textView, it)
            }

            // This runs after the base bind, so when both durations exist this one is what the
            // view shows.
            params.duration?.let {
                val textView = itemView.findViewById<TextView>(R.id.duration_text_view)
                bindTextView(textView, it)
            }

            //check for user interactions if it's disabled we don't need to continue
            if (params.isUserInteractionEnabled == null || params.isUserInteractionEnabled == true) {
                // Sets the initial play or pause icon for this media before any player event
                // arrives.
                mediaPlayManager?.setPlayButtonStateWithMediaCheck(params.media, tvBtnPlay)

                tvBtnPlay.setOnClickListener {
                    params.media?.let { podcastMedia ->
                        val isDownloaded = isDownloaded(params, podcastMedia.getMediaUrl())
                        mediaPlayManager?.playMedia(podcastMedia, isDownloaded)
                    }
                }

                itemView.findViewById<TextView>(R.id.download_text_view)
                    .setOnClickListener(object : DebouncedOnClickListener() {
                        override fun onDebouncedClick(v: View) {
                            // Status 2 means the episode is already downloaded, so this click deletes it
                            isDownloadAction =
                                !(params.media?.mediaFileStatus == 2 && params.media?.localStorageFile != null)
                            downloadUiHelper?.onClickDownloadButton(media)
                        }
                    })

                val theaterId = params.comments?.theaterId
                val screenId = params.comments?.screenId
                // The comment count is clickable only when navigation is allowed and both ids
                // exist. Otherwise the listener is cleared so a recycled view does not keep one
                // from an earlier item.
                if (params.comments?.canNavigateToCommentsScreen == true && theaterId != null && screenId != null) {
                    itemView.findViewById<TextView>(R.id.commentsCount)
                        .setOnClickListener(object : DebouncedOnClickListener() {
                            override fun onDebouncedClick(v: View) {
                                frame.eventBus.send(StartCommentActivityEvent(theaterId, screenId))
                            }
                        })
                } else {
                    itemView.findViewById<TextView>(R.id.commentsCount)?.setOnClickListener(null)
                }
            }

            // The subscription is stored so unbind can dispose it, and each bind replaces the
            // stored reference.
            val articleFrame = this.frame as BaseArticleFrame<ArticleFrameParams>?

            frameDisposable = articleFrame?.eventBus?.observable()
                ?.subscribe(Consumer<Event> { this.onEvent(it) })

            // Tapping the row opens the podcast collection, the same way as in PodCastImageTrail.
            itemView.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    val debouncedFrame = this@PodCastMainView.frame

                    if (debouncedFrame != null) {
                        val theaterId = params.articleId

                        //on click find the corresponding podcast collection
                        val bundle = Bundle().apply {
                            putBoolean("MY_NEWS_MORE_CATEGORY_EXTRA", true)
                        }

                        if (theaterId != null) {
                            (debouncedFrame.router as RouterImpl).goToScreenStartActivityForResult(
                                itemView.context as Activity,
                                listOf(theaterId),
                                theaterId,
                                colorStyles, "podcasts",
                                "subCategoryCollectionTheaterPodcast",
                                null,
                                bundle
                            )
                        }
                    }
                }
            })
        }

        /**
         * An episode counts as downloaded if the download manager reports the URL as downloaded,
         * or if the media already has status 2.
         */
        private fun isDownloaded(
            params: NAPodcastArticleFrameParams,
            mediaUrl: String
        ) = mediaDownloadManager.isDownLoaded(mediaUrl)
                || params.media?.mediaFileStatus == 2


        override fun unbind() {
            super.unbind()
            // Disposing stops bus events from reaching this holder after it is unbound.
            frameDisposable?.dispose()
            mediaPlayManager?.unbind()
        }

        /**
         * Runs in a coroutine on the holder's coroutineContext. It stops early when there are no
         * params or no download helper.
         */
        override fun downloadCompleted() {
            CoroutineScope(coroutineContext).launch {
                if (frame?.params == null || downloadUiHelper == null) {
                    return@launch
                }

                // Broadcasts the completion on the frame's event bus, so every PodCastMainView
                // showing the same content URL switches to the downloaded icon through onEvent.
                media?.let { media ->
                    media.contentUrl?.let { url ->
                        frame?.eventBus?.send(PodcastLeadStatusUpdateEvent(url, true))
                    }
                }

                // Passes the helper, the params, the download label and the DAO to
                // PodcastDownloadHelper, which applies the completed download to the row.
                PodcastDownloadHelper.onDownloadComplete(
                    downloadUiHelper!!,
                    frame?.params!!,
                    itemView.context,
                    itemView.findViewById(R.id.download_text_view),
                    downloadDao
                )
            }
        }

        /**
         * Works as a small state machine. For example, after a download tap (flag true), Pending
         * or Running sets the downloading icon and status 3, and a later downloaded report sets
         * status 2, calls downloadCompleted and clears the flag. After a delete tap (flag false),
         * a report that is neither downloaded nor pending or running sets status 1 and calls
         * onDeleteCompleted.
         */
        override fun updateViewBasedOnDownloadStatus(
            downloadUrl: String,
            status: DownloadStatus
        ) {
            val isDownloaded = downloadUiHelper?.isDownloaded(downloadUrl) ?: false
            // The non-null cast requires the holder to be bound to a podcast frame when a status
            // report arrives.
            val podcastParam = frame?.params as NAPodcastArticleFrameParams
            val media = podcastParam.media
            Timber.d("ME updateViewBasedOnDownloadStatus() downloaded: $isDownloaded url: $downloadUrl")

            //Handle Download complete event
            if (isDownloaded) {
                // Once the flag is cleared and the first run has passed, repeated downloaded
                // reports change nothing.
                if (isDownloadAction == true || isFirstTimeRunning) {
                    media?.mediaFileStatus = 2
                    downloadCompleted()
                    isDownloadAction = null
                    isFirstTimeRunning = false
                }
            } else if (status is DownloadStatus.Pending || status is DownloadStatus.Running) {
                //Handle download running and pending status
                PodcastDownloadHelper.setIconToDownloading(
                    itemView.context, itemView.findViewById(
                        R.id.download_text_view
                    )
                )
                //Update the state to running
                media?.mediaFileStatus = 3
            } else {
                //Handle delete complete event
                if (media != null && (isDownloadAction == false || isFirstTimeRunning)) {
                    media.mediaFileStatus = 1 //reset
                    onDeleteCompleted(media, null)
                    isDownloadAction = null
                    isFirstTimeRunning = false
                }
            }
        }

        /**
         * A report for media other than the current frame's media returns early and leaves this
         * row alone. For matching media, a false lead status event is broadcast and the icon and
         * DAO update runs in a coroutine.
         */
        override fun onDeleteCompleted(media: MEMedia, error: String?) {
            val uiHelper = downloadUiHelper ?: return
            if (((this.frame as BaseArticleFrame<ArticleFrameParams>?)?.params as? NAPodcastArticleFrameParams)?.media?.contentUrl != media.contentUrl) return
            frame?.eventBus?.send(PodcastLeadStatusUpdateEvent(media.contentUrl, false))
            CoroutineScope(coroutineContext).launch {
                PodcastDownloadHelper.onDeleteComplete(
                    uiHelper,
                    media,
                    frame?.eventBus,
                    error,
                    itemView.context,
                    itemView.findViewById(R.id.download_text_view),
                    downloadDao
                )
            }
        }

        /**
         * Puts the download label back to its normal state after a failed download.
         */
        override fun onDownloadFailed(media: MEMedia, error: String?) {
            //Update UI back to normal state
            PodcastDownloadHelper.onDownloadFailed(
                itemView.context,
                itemView.findViewById(R.id.download_text_view)
            )
        }

        /**
         * Gives PodcastDownloadHelper the media and the download label to show the no-space state.
         */
        override fun onNotEnoughSpace(media: MEMedia) {
            PodcastDownloadHelper.onNoEnoughSpace(
                itemView.context,
                media,
                itemView.findViewById(R.id.download_text_view)
            )
        }

        /**
         * Progress is not shown. The label keeps the downloading icon set on the Pending or
         * Running status.
         */
        override fun updateDownloadProgress(progress: Int) {}

        /**
         * Needs the bound frame to be a PodcastArticleFrame with podcast params, because both
         * casts are unchecked.
         */
        override fun onEvent(event: Event) {
            super.onEvent(event)
            val podcastArticleFrame = frame as PodcastArticleFrame
            val podcastParam = (frame as BaseArticleFrame<ArticleFrameParams>?)?.params as NAPodcastArticleFrameParams

            when (event) {
                is PlayerStateEvent -> when (event.isPlaying) {
                    true -> {
                        // A playing event shows play only on the row whose media matches the last
                        // played media from shared preferences. Every other row shows pause, so at
                        // most the matching rows appear as playing.
                        if (podcastParam.media?.contentUrl == podcastArticleFrame.sharedPreferencesManager.getLastPlayedMedia()?.contentUrl) {
                            mediaPlayManager?.onPlay(tvBtnPlay)
                        } else {
                            mediaPlayManager?.onPause(tvBtnPlay)
                        }
                    }
                    false -> mediaPlayManager?.onPause(tvBtnPlay)
                }

                is PodcastLeadStatusUpdateEvent -> {
                    // Lead status events from any row are filtered by content URL, so only rows
                    // showing the same episode change their download icon.
                    if(event.contentUrl == media?.contentUrl){
                        if (event.isDownload) {
                            CoroutineScope(coroutineContext).launch {

                                PodcastDownloadHelper.setIconToDownloaded(
                                    context = itemView.context,
                                    downloadText = itemView.findViewById(R.id.download_text_view)
                                )
                            }
                        } else {
                            CoroutineScope(coroutineContext).launch {
                                PodcastDownloadHelper.setIconToDownload(
                                    context = itemView.context,
                                    downloadText = itemView.findViewById(R.id.download_text_view)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Style strings are matched against params.style in viewType. The view-type keys link viewType
     * to the holder factory's layouts and holder classes.
     */
    companion object {
        private const val STYLE_PODCAST_MAIN = "newsAuPodcast"
        private const val STYLE_PODCAST_TILES = "podcastTiles"
        private const val STYLE_PODCAST_IMAGE_TRAIL = "podcastImageTrail"

        private const val VIEW_TYPE_LISTING1 = "PodcastArticleFrame.GENERAL"
        private const val VIEW_TYPE_PODCAST_MAIN = "PodcastArticleFrame.PODCAST_MAIN"
        private const val VIEW_TYPE_PODCAST_TRAIL = "PodcastArticleFrame.PODCAST_IMAGE_TRAIL"
        private const val VIEW_TYPE_PODCAST_TILES = "PodcastArticleFrame.PODCAST_IMAGE_TILES"
    }
}
