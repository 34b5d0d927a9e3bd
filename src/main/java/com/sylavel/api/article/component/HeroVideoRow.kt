/*
 * Renders one full-width hero row in an article for a video, an animation or an image. The content
 * type picks the layout in the superclass constructor, the view holder in newViewHolder and the
 * binding path in bindViewHolder. For videos, whether a premium blocker model is present and
 * whether the aspect ratio is "9:16" also take part in that choice. The three choices must stay in
 * step, because bindViewHolder casts the holder to the type newViewHolder made for the same case.
 * A video click opens VideosListActivity, and any other click opens a gallery from items. An
 * animation bind keeps one silent ExoPlayer in a field, and onResume releases it.
 */
package com.sylavel.api.article.component

import com.sylavel.api.article.component.Row as BaseRow
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.material.snackbar.Snackbar
import com.sylavel.api.article.GalleryActivity
import com.sylavel.api.article.R
import com.sylavel.api.article.views.CustomTypefaceSpan
import com.sylavel.api.article.views.PremiumVideoBlockerModel
import com.sylavel.api.article.views.PremiumVideoBlockerView
import com.sylavel.taldatia.prirovan.uicomponet.text.ScaledTextSizeTextView
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.Image
import com.sylavel.api.content.model.Video
import com.sylavel.videos.ui.VideosListActivity
import com.sylavel.videos.ui.models.CommentsMetaData
import com.sylavel.videos.ui.models.NormalVideo
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.ui.models.VideoModel
import com.sylavel.videos.ui.viewholders.InlineNormalViewHolder
import com.sylavel.videos.ui.viewholders.InlineVerticalViewHolder
import com.sylavel.videos.util.AdUrlBuilder
import com.sylavel.videos.util.JsonConverter
import app.webutil.DurationFormatter
import feed.VideoHost
import app.feed2.ArticleView
import app.article.story.FontLoader
import app.image.loadImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging2.Logger2
import network.NetworkChecker
import app.ui.util.PlayerSetup
import preferences.VideoPreferences
import video.tracking.VideoEventTracker
import videos.player.brightcove.Brightcove
import videos.player.brightcove.BrightcoveDefaultConfig

/**
 * The layout passed to the superclass is chosen once, from content and premiumVideoBlockerModel,
 * so a row cannot change layout after it is built.
 */
class HeroVideoRow(
    context: Context,
    private val tagA: String?,
    private val tagB: String?,
    private val tagC: String?,
    private val tagD: String?,
    articleImpressionReferrer: String?,
    referrerUrl: String?,
    private val articleSlug: String,
    private val content: Content,
    private val textStyle: TextStyle?,
    private val sectionName: String?,
    private val articleView: ArticleView?,
    private val premiumVideoBlockerModel: PremiumVideoBlockerModel?,
    private val callback: VideoHost?,
    private val itemKeywords: String,
    private val hasMetadataHeader: Boolean,
    private val defaultBrightcoveConfig: BrightcoveDefaultConfig,
    private val brightcoveConfig: Brightcove,
    private val videoPreferenceManager: VideoPreferences,
    private val videoEventTracker: VideoEventTracker,
    private val coroutineScope: CoroutineScope,
    private val commentsMetaData: CommentsMetaData?,
    private val route: String
) : BaseRow(
    context,
    BaseRow.RowType.HERO,
    when {
        /**
         * A premium blocker takes priority over the aspect ratio. For example, a Video with "9:16"
         * and no blocker gets adapter_inline_vertical_video, "16:9" or a null ratio gets
         * adapter_inline_normal_video, and any Video with a blocker gets row_hero.
         */
        content is Video -> if (premiumVideoBlockerModel != null) {
            R.layout.row_hero
        } else if (content.aspectRatio == "9:16") {
            R.layout.adapter_inline_vertical_video
        } else {
            R.layout.adapter_inline_normal_video
        }
        content is com.sylavel.api.content.json.Animation -> R.layout.row_hero
        else -> R.layout.row_hero
    },
    textStyle
) {

    // Set to false when a premium blocker is bound.
    private var autoPlay = true

    private val context = context
    // Both flags are computed once at construction; onChildClick branches on isVideo rather than
    // rechecking content.
    private val isAnimation = content is com.sylavel.api.content.json.Animation
    private val isVideo = content is Video

    // Animations and videos supply their own, possibly null, image. Any other content is cast to
    // Image, so content outside these three types fails here at construction.
    private val image: Image? = when (content) {
        is com.sylavel.api.content.json.Animation -> content.image
        is Video -> content.image
        else -> content as Image
    }

    // Gallery items for the click path; while this stays null or empty, clicking an image or
    // animation row opens nothing.
    var items: List<VideoModel>? = null
    var position4: Int = 0

    // Holds only the latest animation player; replaced on each animation bind and released in
    // onResume.
    private var exoPlayer: ExoPlayer? = null

    // Shows a long, full-width snackbar on the error-red background. If the material snackbar_text
    // view is not found, only the centring and Roboto regular font are skipped; the message still
    // shows.
    private fun showErrorSnackbar(view: View, message: String) {
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        val layout = snackbar.view
        layout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layout.setBackgroundResource(R.color.error_red)
        val textView = layout.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView?.let {
            it.textAlignment = View.TEXT_ALIGNMENT_CENTER
            val robotoFont = context.getString(R.string.font_roboto_regular)
            it.typeface = FontLoader.load(context, robotoFont)
        }
        snackbar.show()
    }

    // Branch order matches newViewHolder, so the HeroViewHolder casts hold: a blocked video, an
    // animation or an image always gets a HeroViewHolder.
    override fun bindViewHolder(holder: RecyclerView.ViewHolder) {
        val row = holder
        when {
            content is Video -> if (premiumVideoBlockerModel != null) {
                // A blocked video shows the blocker and cover image only; the play button layout
                // and caption are hidden.
                autoPlay = false
                holder as HeroViewHolder
                holder.blockerView.apply {
                    bind(premiumVideoBlockerModel)
                    visibility = View.VISIBLE
                }
                holder.buttonLayout.visibility = View.GONE
                holder.captionView.visibility = View.GONE
                image?.let { holder.coverImage.loadImage(it.link) }
            } else {
                val video = content
                // An unblocked video gets the poster, title, description and formatted duration on
                // either inline holder. A holder of any other type is left unbound.
                if (row is InlineVerticalViewHolder) {
                    row.posterImage.loadImage(image?.link)
                    row.setUpVideoTitleDescription(video.videoTitle, video.videoDescription)
                    row.videoDuration.text =
                        DurationFormatter.formatDuration(video.duration.toLong())
                } else if (row is InlineNormalViewHolder) {
                    row.posterImage.loadImage(image?.link)
                    row.setUpVideoTitleDescription(video.videoTitle, video.videoDescription)
                    row.videoDuration.text =
                        DurationFormatter.formatDuration(video.duration.toLong())
                }
            }

            content is com.sylavel.api.content.json.Animation -> {
                holder as HeroViewHolder
                holder.coverFrame.visibility = View.GONE
                holder.animationContainer.visibility = View.VISIBLE
                // A new silent player is created on every bind of an animation row. The previous
                // one is released first, and the field keeps only the latest one.
                exoPlayer?.release()
                exoPlayer = PlayerSetup.createSilentPlayer(context)
                // With no image the silent player is still created but never given a media link,
                // so nothing plays.
                image?.let {
                    PlayerSetup.startPlayback(holder.animationView, exoPlayer, it.link)
                }
            }

            // Builds the caption as the camera icon, two spaces, then the caption's HTML rendered
            // as text. For example, caption "<b>Sun</b>" becomes icon + "  Sun". A null caption
            // leaves just the icon and spaces.
            content is Image -> {
                holder as HeroViewHolder
                holder.buttonLayout.visibility = View.GONE
                val caption = image?.caption ?: ""
                val cameraIcon = context.getString(R.string.camera_icon_code)
                val spanned = android.text.SpannableString("$cameraIcon  ${Html.fromHtml(caption)}")
                // The span covers only index 0, so it styles just the first character of the icon
                // string with the icon font.
                spanned.setSpan(holder.iconSpan, 0, 1, android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                holder.captionView.text = spanned
                holder.coverImage.loadImage(image?.link)
            }
        }
    }

    // Blocked videos reuse HeroViewHolder with row_hero. The inline holders receive the Brightcove
    // configs, preferences, tracker and the shared coroutineScope for their own playback.
    override fun newViewHolder(view: View): RecyclerView.ViewHolder {
        return when {
            content is Video -> if (premiumVideoBlockerModel != null) {
                HeroViewHolder(view, textStyle)
            } else if (content.aspectRatio == "9:16") {
                InlineVerticalViewHolder(
                    context, view, defaultBrightcoveConfig, brightcoveConfig,
                    coroutineScope, videoPreferenceManager, videoEventTracker
                )
            } else {
                InlineNormalViewHolder(
                    context, view, defaultBrightcoveConfig, brightcoveConfig,
                    coroutineScope, videoPreferenceManager, videoEventTracker
                )
            }
            else -> HeroViewHolder(view, textStyle)
        }
    }

    // Hero rows always span the full width, whatever the content type.
    override fun isFullWidth(): Boolean {
        return true
    }

    // For non-video content, the image id is tracked as an "image" event when articleView is
    // present, and then the gallery path below runs. Videos skip that tracking and take the branch
    // that follows.
    override fun onChildClick(row: BaseRow, view: View) {
        if (articleView != null && !isVideo)
            image?.let {
                articleView.trackEvent(
                    it.id.toString(),
                    "image"
                )
            }
        if (isVideo) {
            val video = content as Video

            // With no network, no ad impression is tracked and no activity starts; only the error
            // snackbar appears.
            if (NetworkChecker.isConnected(context)) {
                articleView?.trackAdImpression(
                    articleSlug,
                    video.videoTitle,
                    video.originId,
                    video.originalSource
                )

                val videoArguments: VideoArguments
                // Vertical (9:16) videos open the video list directly, without a pre-roll ad
                if (video.aspectRatio != null && video.aspectRatio == "9:16") {
                    // Comment permission is copied from the video only when the metadata's
                    // contentType exists and does not contain "VIDEO". A null contentType or a
                    // VIDEO type leaves isCommentAllowed as it was.
                    commentsMetaData?.apply {
                        contentType?.let {
                            if (!it.contains("VIDEO")) {
                                isCommentAllowed = video.isCommentsAllowed
                            }
                        }
                    }

                    val videoList = mutableListOf<VideoModel>()
                    // originId must be non-null here, or the !! throws on the click. capiId falls
                    // back to the comments article id, then to an empty string.
                    videoList.add(
                        VerticalVideo(
                            video.originId!!,
                            video.videoTitle ?: "",
                            video.capiId ?: commentsMetaData?.articleId ?: "",
                            video.videoDescription ?: "",
                            video.shareLink ?: "",
                            video.originalSource ?: "",
                            video.creditedSource ?: "",
                            video.contentType.toString(),
                            video.videoTypes ?: "",
                            itemKeywords,
                            ctaRelatedLinkTxt = video.ctaRelatedLinkTxt,
                            ctaRelatedLinkURL = video.ctaRelatedLinkURL,
                            duration = video.duration.toString(),
                            accessType = video.videoAccessType,
                            commentsMetaData = commentsMetaData,
                            route = route,
                            aspectRatio = video.aspectRatio
                        )
                    )
                    videoArguments = VideoArguments(0, videoList, true)
                    // The arguments are turned into JSON and URI-encoded, then passed under the
                    // videoListMetadata key with videoSource "article"; the same keys are used on
                    // the pre-roll path.
                    val videoJson = Uri.encode(JsonConverter.instance.toJson(videoArguments))
                    val bundle = Bundle()
                    bundle.putString("videoListMetadata", videoJson)
                    bundle.putString("videoSource", "article")
                    val videoIntent = Intent(this.context, VideosListActivity::class.java)
                    videoIntent.putExtras(bundle)
                    this.context.startActivity(videoIntent)
                } else {
                    // Runs on an IO dispatcher because the advertising-ID lookup is a blocking
                    // call. This scope is new on each click and separate from the coroutineScope
                    // constructor field.
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            // Where the lookup fails (no Play services), the video plays without an ID.
                            val adIdInfo = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context) }.getOrNull()
                            val playerAdUrl = AdUrlBuilder.buildAdUrl(
                                slug = articleSlug,
                                site = context.getString(R.string.video_pre_roll_ads_site),
                                videoId = AdUrlBuilder.parseVideoId(video.originId),
                                adUnitID = context.getString(R.string.video_pre_roll_ads_unit_id),
                                domain = context.getString(R.string.video_pre_roll_ads_description),
                                appName = context.getString(R.string.video_pre_roll_ads_app_name),
                                vertical = false,
                                videoDuration = video.duration.toLong().takeIf { it > 0 } ?: 30000L,
                                advertisingId = adIdInfo?.id,
                                limitAdTracking = adIdInfo?.isLimitAdTrackingEnabled ?: false,
                                context = context
                            )

                            val normalVideo = NormalVideo(
                                videoId = video.originId,
                                videoTitle = video.videoTitle ?: "",
                                capiId = video.capiId ?: "",
                                videoDescription = video.videoDescription ?: "",
                                link = video.shareLink ?: "",
                                originalSource = video.originalSource ?: "",
                                creditedSource = video.creditedSource ?: "",
                                contentType = video.contentType.toString(),
                                mediaFormat = video.videoTypes ?: "",
                                contentKeyword = itemKeywords,
                                preRollAdsUrl = playerAdUrl,
                                ctaRelatedLinkTxt = video.ctaRelatedLinkTxt,
                                ctaRelatedLinkURL = video.ctaRelatedLinkURL,
                                duration = video.duration.toString(),
                                durationInLong = video.duration.toLong(),
                                accessType = video.videoAccessType,
                                route = route,
                                aspectRatio = video.aspectRatio
                            )

                            val videoJson = Uri.encode(
                                JsonConverter.instance.toJson(
                                    VideoArguments(
                                        0,
                                        mutableListOf<VideoModel>(normalVideo),
                                        true
                                    )
                                )
                            )
                            // The activity is started back on the main thread after the ad URL and
                            // JSON are built off it.
                            withContext(Dispatchers.Main) {
                                val bundle = Bundle()
                                bundle.putString("videoListMetadata", videoJson)
                                bundle.putString("videoSource", "article")
                                val videoIntent = Intent(context, VideosListActivity::class.java)
                                videoIntent.putExtras(bundle)
                                context.startActivity(videoIntent)
                            }
                        } catch (e: Exception) {
                            // Any failure in building the URL or launching is only logged; the
                            // user sees no message and no player opens.
                            Logger2.forest.error(e, "Failed to build pre-roll video ad URL or launch video player")
                        }
                    }
                }
            } else {
                showErrorSnackbar(view, context.getString(R.string.video_playback_error))
            }
        } else {
            val list = items
            // createIntent is called twice, once to check for null and once to start. With a null
            // intent or an empty list nothing happens, and the gallery always opens at index 0.
            if (!list.isNullOrEmpty() && GalleryActivity.createIntent(context, list, 0) != null) {
                context.startActivity(GalleryActivity.createIntent(context, list, 0))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Releases the animation player whenever the row resumes. The field keeps the reference
        // until the next animation bind releases it again and replaces it.
        exoPlayer?.release()
    }

    // Looks up every view once in the constructor. Each id must exist in the inflated layout,
    // because a missing view fails the non-null field assignment.
    class HeroViewHolder(itemView: View, textStyle: TextStyle?) : RecyclerView.ViewHolder(itemView) {

        companion object

        private val fontFileName = "icomoon.ttf"

        val captionView: TextView = itemView.findViewById(R.id.captionText)
        val coverImage: AppCompatImageView = itemView.findViewById(R.id.cover_image)
        val coverFrame: FrameLayout = itemView.findViewById(R.id.cover)
        val animationContainer: ConstraintLayout = itemView.findViewById(R.id.animationLayout)
        val animationView: PlayerView = itemView.findViewById(R.id.animationView)
        val buttonLayout: View = itemView.findViewById(R.id.video_button_layout)
        private val videoLength: ScaledTextSizeTextView = itemView.findViewById(R.id.videoLength)
        val blockerView: PremiumVideoBlockerView = itemView.findViewById(R.id.premium_video_blocker)
        private val topDivider: View = itemView.findViewById(R.id.top_divider)
        private val bottomDivider: View = itemView.findViewById(R.id.bottom_divider)
        /**
         * The span uses the icomoon icon font, loaded once per holder and reused on each image
         * bind.
         */
        val iconSpan: CustomTypefaceSpan =
            CustomTypefaceSpan("", FontLoader.load(itemView.context, fontFileName))

        /**
         * The video length always uses Roboto condensed bold. The caption gets the body style only
         * when the style is an ExtendedTextStyle, and any other or null style leaves the layout's
         * default.
         */
        init {
            val robotoFont = itemView.context.getString(R.string.font_roboto_condensed_bold)
            videoLength.typeface = FontLoader.load(itemView.context, robotoFont)

            textStyle?.let {
                if (it is ExtendedTextStyle) {
                    it.bodyStyle.applyTo(captionView, 0)
                }
            }
        }
    }

    init {
        initViews()
    }

    fun initViews() {
    }
}
