/*
 * Renders podcast channel and article trail items as list frames. The frame picks a view type
 * string from its style. ViewHolderFactory turns that string into a layout and a holder class, and
 * the holders bind text, thumbnail, play state, favourites and comment links. The preferences
 * manager is injected into the frame when it is built, and holders read it through the frame for
 * the last played media, whether it is playing, and the stored favourites list frame.
 * PodCastMainView and PodCastImageTrail subscribe to the frame's event bus in bind and dispose of
 * that subscription in unbind, so each bind must be paired with an unbind before the holder is
 * reused.
 */
package com.sylavel.newscomau.app.frames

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
import com.news.screens.util.extensions.dpToPx
import com.sylavel.newscomau.app.AudioServicesApp
import com.sylavel.newscomau.app.NAApp
import com.sylavel.newscomau.app.PodcastDatabase
import com.sylavel.newscomau.app.R
import com.sylavel.newscomau.app.models.AddFavouriteEvent
import com.sylavel.newscomau.app.models.RemoveFavouriteEvent
import com.sylavel.newscomau.app.models.StartCommentActivityEvent
import com.sylavel.newscomau.app.utils.EpisodeStateEvent
import com.sylavel.newscomau.app.utils.FrameActionListener
import com.sylavel.newscomau.app.utils.PlayerState
import com.sylavel.newscomau.app.utils.PlayerStateEvent
import com.sylavel.newscomau.app.utils.PodcastFavouriteHelper
import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager
import com.sylavel.newskit.data.api.model.ArticleFrameParams
import com.sylavel.newskit.frame.ArticleFrame
import com.sylavel.newskit.frame.BaseArticleFrame
import com.sylavel.newskit.frame.DebouncedOnClickListener
import com.squareup.picasso.Picasso
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A frame for NAPodcastArticleTrailFrameParams, built by the nested Factory; its look comes from
 * params.style through viewType.
 */
class PodcastArticleTrailFrame(
    context: Context,
    params: NAPodcastArticleTrailFrameParams

) : ArticleFrame(context, params) {

    /**
     * Filled by the injection in init, so it must not be read before construction finishes;
     * holders read lastPlayedMedia, isPlayingMedia and getFavouriteListFrame through it.
     */
    @Inject
    lateinit var sharedPreferencesManager: PodcastSharePreferenceManager

    /**
     * The application object must be an AudioServicesApp, or construction fails with a
     * ClassCastException.
     */
    init {
        (context.applicationContext as AudioServicesApp).meAudioSubComponent.inject(this)
    }

    /**
     * For example, style "podcastTiles" yields the tiles view type and style "newsAuPodcast"
     * yields the image trail type; null params, a null style or any other style fall back to the
     * general type.
     */
    override val viewType: String get() {
        return when (params?.style) {
            STYLE_PODCAST_MAIN -> VIEW_TYPE_PODCAST_TRAIL
            STYLE_PODCAST_CHANNEL_THUMBNAIL_LEFT -> VIEW_TYPE_PODCAST_TRAIL_LEFT
            STYLE_PODCAST_TILES -> VIEW_TYPE_PODCAST_TILES
            else -> VIEW_TYPE_LISTING1
        }
    }


    /**
     * After the base styling, the frame-level texts and the nested media texts get the same
     * textStyles; when media is null, each of its safe-call texts passes null.
     */
    override fun setFrameTextStyle() {
        super.setFrameTextStyle()
        (params as? NAPodcastArticleTrailFrameParams)?.apply {
            applyTextStylesToText(this.title, textStyles)
            applyTextStylesToText(this.label, textStyles)
            applyTextStylesToText(this.title, textStyles)
            applyTextStylesToText(this.summary, textStyles)
            applyTextStylesToText(this.totalEpisodes, textStyles)

            applyTextStylesToText(media?.title, textStyles)
            applyTextStylesToText(media?.episodeTitle, textStyles)
            applyTextStylesToText(media?.description, textStyles)
            applyTextStylesToText(media?.contentSource, textStyles)
        }
    }


    /**
     * Maps the view type strings of this frame to layouts and holders; getViewTypes lists every
     * key the adapter may request, and it must include each value viewType can return.
     */
    class ViewHolderFactory : ArticleFrame.ViewHolderFactory() {

        override fun getViewTypes(): Array<String> {
            return arrayOf(
                VIEW_TYPE_LISTING1,
                VIEW_TYPE_PODCAST_MAIN,
                VIEW_TYPE_PODCAST_TRAIL,
                VIEW_TYPE_PODCAST_TRAIL_LEFT,
                VIEW_TYPE_PODCAST_TILES
            )
        }

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String?
        ): ViewHolder {
            val context = inflater.context
            val itemView = inflater.inflate(getLayoutId(viewTypeId, context), parent, false)
            return getViewHolder(viewTypeId, itemView)
        }

        /**
         * The main type uses the lead layout and the two trail types use their own layouts; tiles,
         * general and unknown keys go to the single-argument getLayoutId overload.
         */
        fun getLayoutId(viewTypeId: String?, context: Context): Int {
            return when (viewTypeId) {
                VIEW_TYPE_PODCAST_MAIN ->
                    if ("phone".equals(
                            DeviceUtils.getDeviceType(context).toString(),
                            ignoreCase = true
                        )
                    )
                        R.layout.na_podcast_lead_frame
                    else R.layout.na_podcast_lead_frame

                VIEW_TYPE_PODCAST_TRAIL -> R.layout.na_podcast_index_frame
                VIEW_TYPE_PODCAST_TRAIL_LEFT -> R.layout.na_podcast_index_frame_left
                else -> return getLayoutId(viewTypeId)
            }
        }

        /**
         * Both trail types share PodCastImageTrail, so both trail layouts must hold every view id
         * that class looks up without a safe call, such as padding_view.
         */
        override fun getViewHolder(
            viewTypeId: String?,
            itemView: View
        ): ViewHolder {
            return when (viewTypeId) {
                VIEW_TYPE_PODCAST_MAIN -> PodCastMainView(itemView)
                VIEW_TYPE_PODCAST_TILES -> PodCastTiles(itemView)
                VIEW_TYPE_PODCAST_TRAIL -> PodCastImageTrail(itemView)
                VIEW_TYPE_PODCAST_TRAIL_LEFT -> PodCastImageTrail(itemView)
                VIEW_TYPE_LISTING1 -> GeneralArticleView(itemView)
                else -> super.getViewHolder(viewTypeId, itemView)
            }
        }
    }

    /**
     * Holder base for every view type of this frame; each inflated layout must contain
     * podcast_frame_thumbnail, because the non-null property is set at construction.
     */
    open class BaseViewHolder(itemView: View) : ViewHolder(itemView) {
        private val podcastImageView: NCImageView = itemView.findViewById(R.id.podcast_frame_thumbnail)

        /**
         * The application must be an NAApp for this injection to run.
         */
        init {
            (itemView.context.applicationContext as NAApp).naComponent.inject(this)
        }

        /**
         * Each text or image is bound only when its param is non-null; a null field leaves that
         * view as it was.
         */
        override fun bind(frame: BaseArticleFrame<*>) {
            super.bind(frame)

            // The frame's params must be NAPodcastArticleTrailFrameParams, or this cast throws.
            val params = frame.params as NAPodcastArticleTrailFrameParams
            params.title?.apply {
                bindTextView(itemView.findViewById(R.id.headline_text_view), this)
            }

            params.summary?.apply {
                bindTextView(itemView.findViewById(R.id.description_text_view), this)
            }

            params.totalEpisodes?.apply {
                bindTextView(itemView.findViewById(R.id.episode_text_view), this)
            }

            params.image?.apply {
                // Loads the image URL into the thumbnail, then applies the image params to the
                // same view.
                Picasso.with(itemView.context).load(this.url).into(podcastImageView)
                podcastImageView.applyImageParams(this)
            }
        }
    }

    class PodCastMainView(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Event bus subscription made in bind and disposed in unbind.
         */
        private var frameDisposable: Disposable? = null
        private val tvBtnPlay: ImageButton = itemView.findViewById(R.id.btnPlay)

        // 0: the next tap plays, 1: the next tap pauses
        private var flag = 0

        override fun bind(frame: BaseArticleFrame<*>) {
            super.bind(frame)
            val params = frame.params as NAPodcastArticleTrailFrameParams
            params.title?.apply {
                bindTextView(itemView.findViewById(R.id.headline_text_view), this)
            }
            params.summary?.apply {
                bindTextView(itemView.findViewById(R.id.description_text_view), this)
            }
            // Each tap flips flag and sends PLAY or PAUSE with params.media to the hosting
            // context; if that context is not a FrameActionListener, the tap does nothing and flag
            // stays as it was. The icon is not changed here; it follows the PlayerStateEvent
            // handled in onEvent.
            tvBtnPlay.setOnClickListener {
                if (itemView.context is FrameActionListener) {
                    if (flag == 0) {
                        flag = 1
                        (itemView.context as FrameActionListener).frameAction(
                            params.media,
                            PlayerState.PLAY
                        )
                    } else {
                        flag = 0
                        (itemView.context as FrameActionListener).frameAction(
                            params.media,
                            PlayerState.PAUSE
                        )
                    }
                }
            }

            // Sets the icon and flag from stored preferences before subscribing, so the first
            // frame drawn matches what is already playing.
            setPlayButtonStateWithMediaCheck(frame as PodcastArticleTrailFrame)
            // When getFrame() is null, no subscription is made and frameDisposable becomes null.
            frameDisposable = getFrame()?.eventBus
                ?.observable()
                ?.subscribe { this.onEvent(it) }
        }

        override fun unbind() {
            super.unbind()
            frameDisposable?.dispose()
        }

        /**
         * For example, when this frame's contentUrl and the last played contentUrl are both "a"
         * and isPlayingMedia is true, it shows the pause icon with flag 1; a different URL or a
         * stopped player gives the play icon with flag 0.
         */
        private fun setPlayButtonStateWithMediaCheck(frame: PodcastArticleTrailFrame) {
            val params = frame.params as NAPodcastArticleTrailFrameParams
            val frameContentUrl = params.media?.contentUrl
            val lastPlayedMediaContentUrl = frame.sharedPreferencesManager.lastPlayedMedia?.contentUrl
            if (frameContentUrl == lastPlayedMediaContentUrl && frame.sharedPreferencesManager.isPlayingMedia) {
                tvBtnPlay.setBackgroundResource(R.drawable.ic_pause_blue_circle)
                flag = 1
            } else {
                tvBtnPlay.setBackgroundResource(R.drawable.ic_play_blue)
                flag = 0
            }
        }


        /**
         * Only PlayerStateEvent is handled; a playing event shows pause only while this frame's
         * media URL equals the last played one, and any other state resets the button to play.
         */
        override fun onEvent(event: Event) {
            super.onEvent(event)
            val frame = getFrame() as PodcastArticleTrailFrame
            val frameParams = getFrame()?.params as NAPodcastArticleTrailFrameParams

            when (event) {
                is PlayerStateEvent -> {
                    if (event.isPlaying && frameParams.media?.contentUrl == frame.sharedPreferencesManager.lastPlayedMedia?.contentUrl) {
                        tvBtnPlay.setBackgroundResource(R.drawable.ic_pause_blue_circle)
                        flag = 1
                    } else {
                        tvBtnPlay.setBackgroundResource(R.drawable.ic_play_blue)
                        flag = 0
                    }
                }
            }
        }
    }

    class PodCastImageTrail(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Subscription to favourite add and remove events; it stays null inside the favourites
         * container.
         */
        private var favouriteDisposable: Disposable? = null

        override fun bind(frame: BaseArticleFrame<*>) {
            super.bind(frame)
            // Drops the subscription left from an earlier bind, so a recycled holder no longer
            // reacts to another article's favourite events.
            favouriteDisposable?.dispose()
            favouriteDisposable = null
            val podcastFrame = frame as PodcastArticleTrailFrame
            val params = frame.params as NAPodcastArticleTrailFrameParams
            // A new PodcastDatabase is opened on every bind to reach the favourites DAO.
            val favouritesDao = PodcastDatabase(itemView.context).favouriteDao()
            // Captured by the row click, the event handlers and the coroutines below; its latest
            // value is sent as IS_FAVOURITE when the row is tapped.
            var isFavourite = false

            // Items inside the "favourites" container get a padding view 16dp high.
            if (frame.containerInfo?.id == "favourites") {
                itemView.findViewById<View>(R.id.padding_view).layoutParams.height = itemView.context.dpToPx(16)
            }

            params.summary?.apply {
                bindTextView(itemView.findViewById(R.id.description_text_view), this)
            }


            params.totalEpisodes?.apply {
                bindTextView(itemView.findViewById(R.id.episode_text_view), this)
            }

            // The comments count is made visible only when a count exists.
            params.comments?.count?.apply {
                val commentsCount = itemView.findViewById<TextView>(R.id.commentsCount)
                commentsCount?.visibility = View.VISIBLE
                bindTextView(commentsCount, this)
            }
            // A debounced row tap opens the podcast theater, using the article id both as the only
            // screen id and as the screen to show.
            itemView.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    val frameBase = getFrame()
                    frameBase?.let {
                        it.router.goToScreen(
                            itemView.context,
                            listOf(params.articleId.toString()),
                            colorStyles,
                            params.articleId.toString(),
                            "podcasts",
                            "subCategoryCollectionTheaterPodcast",
                            null,
                            Bundle().apply {
                                putBoolean("MY_NEWS_MORE_CATEGORY_EXTRA", true)
                                putBoolean(
                                    "isFromIndex",
                                    frame.container?.screenIds?.any { "category" == it.split("-")[0] } ?: false
                                )
                                putBoolean(
                                    "IS_FAVOURITE",
                                    isFavourite
                                )
                            })
                    }
                }
            })

            // If the layout has no favourite button, none of the favourite logic runs.
            itemView.findViewById<ImageButton>(R.id.favourite_image_button)?.apply {
                // Inside the favourites container the button is always filled and no events are
                // watched; elsewhere, remove and add events whose article id matches this frame
                // update the icon.
                if (frame.containerInfo?.id == "favourites") {
                    isFavourite = true
                    updateFavouriteStatus(this, true)
                } else {
                    favouriteDisposable = frame.eventBus.observable().subscribe { event ->
                        when (event) {
                            is RemoveFavouriteEvent -> {
                                if (event.articleId == (frame.params as ArticleFrameParams).articleId) {
                                    updateFavouriteStatus(this, false)
                                    isFavourite = false
                                }
                            }
                            is AddFavouriteEvent -> {
                                // An add event carries a list; any entry whose article id matches
                                // this frame fills the icon.
                                event.favouriteFrameList.forEach {
                                    if (it.articleId == (frame.params as ArticleFrameParams).articleId) {
                                        updateFavouriteStatus(this, true)
                                        isFavourite = true
                                    }
                                }
                            }
                        }
                    }
                }

                // Runs only when articleId is non-null: the stored favourite state is read from
                // the database in a coroutine, then applied to the icon and to isFavourite.
                params.articleId?.let { articleId ->
                    CoroutineScope(coroutineContext).launch {
                        val favouriteExists = favouritesDao.isFavouriteExist(articleId)
                        updateFavouriteStatus(
                            this@apply,
                            favouriteExists
                        )
                        isFavourite = favouriteExists
                    }

                    // A tap checks the database again rather than trusting isFavourite: an
                    // existing favourite is deleted and announced with RemoveFavouriteEvent,
                    // otherwise it is inserted, and a SAVE episode event is sent.
                    setOnClickListener {
                        CoroutineScope(coroutineContext).launch {
                            val podcastFavourite =
                                PodcastFavouriteHelper.articleTrailFrameToFavourite(
                                    articleId,
                                    params
                                )
                            if (favouritesDao.isFavouriteExist(articleId)) {
                                favouritesDao.deleteFavourite(articleId = articleId)
                                frame.eventBus.send(RemoveFavouriteEvent(podcastFavourite.articleId))
                                updateFavouriteStatus(this@apply, false)
                                isFavourite = false
                            } else {
                                favouritesDao.insertFavourite(podcastFavourite)
                                frame.eventBus.send(EpisodeStateEvent(PlayerState.SAVE))

                                // An AddFavouriteEvent is sent only when preferences hold a
                                // favourites list frame to build the new trail frame from.
                                podcastFrame.sharedPreferencesManager.getFavouriteListFrame()?.let { favoriteFrame ->
                                   frame.eventBus.send(
                                        AddFavouriteEvent(
                                            listOf(
                                                PodcastFavouriteHelper.favouriteToArticleTrailFrame(
                                                    favoriteFrame,
                                                    podcastFavourite
                                                )
                                            )
                                        )
                                    )

                                }
                                updateFavouriteStatus(this@apply, true)
                                isFavourite = true
                            }
                        }

                    }
                }
            }


            // Comments navigation is wired only when the flag is true and both ids exist; copying
            // them into locals gives the listener non-null values.
            val theaterId = params.comments?.theaterId
            val screenId = params.comments?.screenId
            if (params.comments?.canNavigateToCommentsScreen == true && theaterId != null && screenId != null) {
                // This lookup has no safe call, so any layout that enables comment navigation must
                // contain commentsCount.
                itemView.findViewById<TextView>(R.id.commentsCount).setOnClickListener(object :
                    DebouncedOnClickListener() {
                    override fun onDebouncedClick(v: View) {
                        frame.eventBus.send(
                            StartCommentActivityEvent(
                                commentsTheaterId = theaterId,
                                commentsScreenId = screenId
                            )
                        )
                    }
                })
            }
        }

        /**
         * Shows the filled icon for a favourite and the empty icon otherwise.
         */
        fun updateFavouriteStatus(favouriteImageButton: ImageButton, isFavourite: Boolean) {
            if (isFavourite) {
                favouriteImageButton.setBackgroundResource(R.drawable.ic_favourite_filled)
            } else {
                favouriteImageButton.setBackgroundResource(R.drawable.ic_favourite_empty)
            }
        }

        /**
         * Disposes the favourite subscription and clears it, so it cannot fire after the view
         * leaves the list.
         */
        override fun unbind() {
            super.unbind()
            favouriteDisposable?.dispose()
            favouriteDisposable = null
        }
    }

    /**
     * Tiles rely only on the base binding of title, summary, episodes and thumbnail.
     */
    class PodCastTiles(itemView: View) : BaseViewHolder(itemView)

    /**
     * The general view type uses only the base binding as well.
     */
    class GeneralArticleView(itemView: View) : BaseViewHolder(itemView)

    /**
     * Registered under TYPE_KEY; paramClass names the class that this frame type's params are
     * parsed into before make builds the frame.
     */
    class Factory : FrameFactory<NAPodcastArticleTrailFrameParams> {

        override fun paramClass(): Class<NAPodcastArticleTrailFrameParams> {
            return NAPodcastArticleTrailFrameParams::class.java
        }

        override fun typeKey(): String {
            return TYPE_KEY
        }

        override fun make(context: Context, params: NAPodcastArticleTrailFrameParams): PodcastArticleTrailFrame {
            return PodcastArticleTrailFrame(context, params)
        }
    }

    companion object {
        const val TYPE_KEY = "podcastChannel"

        /**
         * These keys link viewType, getViewTypes, getLayoutId and getViewHolder, so each must stay
         * unique and match across all four.
         */
        private const val VIEW_TYPE_PODCAST_MAIN = "PodcastArticleTrailFrame.PODCAST_MAIN"
        private const val VIEW_TYPE_LISTING1 = "PodcastArticleTrailFrame.GENERAL"
        private const val VIEW_TYPE_PODCAST_TRAIL = "PodcastArticleTrailFrame.PODCAST_IMAGE_TRAIL"
        private const val VIEW_TYPE_PODCAST_TRAIL_LEFT =
            "PodcastArticleTrailFrame.PODCAST_IMAGE_TRAIL_LEFT"

        private const val VIEW_TYPE_PODCAST_TILES = "PodcastArticleTrailFrame.PODCAST_IMAGE_TILES"
        /**
         * Style values are compared with params.style inside viewType.
         */
        private const val STYLE_PODCAST_TILES = "podcastTiles"

        const val STYLE_PODCAST_MAIN = "newsAuPodcast"
        const val STYLE_PODCAST_CHANNEL_THUMBNAIL_LEFT = "metrosPodcastChannelThumbnailLeft"

    }
}
