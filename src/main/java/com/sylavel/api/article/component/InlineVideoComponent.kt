/*
 * Shows one article video as a list row and opens the video player screen when the row is tapped.
 * The row picks its layout and view holder from the video's aspect ratio, treating "9:16" as
 * vertical and anything else as normal, and bindViewHolder fills in the poster, title, description
 * and duration. A tap records an ad impression and then, if the device is online, wraps the video
 * in a one-item VideoArguments list. That list is serialized to JSON, percent-encoded and passed
 * to VideosListActivity as an extra. Normal videos first build a pre-roll ad URL on a background
 * coroutine and switch back to the main thread to launch, while vertical videos launch straight
 * away.
 */
package com.sylavel.api.article.component

import com.sylavel.api.article.component.TextStyle as RowCallbacks
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.sylavel.api.article.R
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.Video
import com.sylavel.videos.ui.VideosListActivity
import com.sylavel.videos.ui.models.CommentsMetaData
import com.sylavel.videos.ui.models.NormalVideo
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.ui.models.VideoModel
import com.sylavel.videos.ui.viewholders.InlineNormalViewHolder
import com.sylavel.videos.ui.viewholders.InlineVerticalViewHolder
import com.sylavel.videos.ui.viewholders.InlineVideoViewHolder
import com.sylavel.videos.util.AdUrlBuilder
import com.sylavel.videos.util.JsonConverter
import app.article.story.FontLoader
import app.webutil.DurationFormatter
import app.image.loadImage
import app.logging2.Logger2
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.feed2.ArticleView
import network.NetworkChecker
import preferences.VideoPreferences
import video.tracking.VideoEventTracker
import videos.player.brightcove.BrightcoveDefaultConfig
import videos.player.brightcove.Brightcove

/**
 * The layout is chosen here with the same "9:16" test that newViewHolder uses, so the inflated
 * layout always matches the holder type built for it.
 */
class InlineVideoComponent(
    private val hostContext: Context,
    private val mStory: NewsStory,
    private val video: Video,
    private val mSlug: String,
    callbacks: RowCallbacks,
    private val listener: ArticleView?,
    private val isPlayable: Boolean,
    private val defaultBrightcoveConfig: BrightcoveDefaultConfig,
    private val brightcove: Brightcove,
    private val videoPreferenceManager: VideoPreferences,
    private val videoEventTracker: VideoEventTracker,
    private val coroutineScope: CoroutineScope,
    private val commentsMetaData: CommentsMetaData
) : Row(
    hostContext, Row.RowType.VIDEO, if (video.aspectRatio == "9:16") R.layout.adapter_inline_vertical_video else R.layout.adapter_inline_normal_video, callbacks
){

    /**
     * Shows a long-duration snackbar with a red background, and centres its message in the Roboto
     * regular typeface.
     */
    private fun showErrorSnackbar(view: View, message: String) {
        val snackBar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        val snackViewGroup = snackBar.view
        snackViewGroup.setBackgroundResource(R.color.error_red)
        val txt = snackViewGroup.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        // findViewById returns null if the snackbar view has no view with that id; in that case
        // the snackbar is still shown, only without the text styling.
        if (txt != null) {
            txt.textAlignment = View.TEXT_ALIGNMENT_CENTER
            txt.typeface = FontLoader.getTypeface(context, context.getString(R.string.font_roboto_regular))
        }
        snackBar.show()
    }

    /**
     * Always reports this row as full width, whatever the video's aspect ratio.
     */
    override fun isFullWidth() = true
    /**
     * Holds the value last passed to setVideoPosition and starts at 0.
     */
    private var videoPosition: Int = 0

    /**
     * Both holder branches fill the same three things; a holder of any other type is left
     * untouched. The duration is converted to Long before formatting, and the normal branch in
     * onChildClick treats that value as milliseconds.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        when (viewHolder) {
            is InlineVerticalViewHolder -> viewHolder.apply {
                posterImage.loadImage(video.image.link)
                setUpVideoTitleDescription(video.videoTitle, video.videoDescription)
                videoDuration.text = DurationFormatter.formatDuration(video.duration.toLong())
            }

            is InlineNormalViewHolder -> viewHolder.apply {
                posterImage.loadImage(video.image.link)
                setUpVideoTitleDescription(video.videoTitle, video.videoDescription)
                videoDuration.text = DurationFormatter.formatDuration(video.duration.toLong())
            }
        }
    }

    /**
     * Every tap, offline or connected, reaches the single trackAdImpression call before the
     * connectivity check.
     */
    override fun onChildClick(row: Row, v: View) {
        // Track ad impression
        listener?.trackAdImpression(
            mSlug,
            video.videoTitle,
            video.originId,
            video.originalSource
        )

        // Check network connectivity
        if (!NetworkChecker.isConnected(context)) {
            // The early return stops navigation, but the ad impression above has already been
            // tracked for this tap.
            showErrorSnackbar(v, context.getString(R.string.video_playback_error))
            return
        }

        when {
            // Handle vertical videos
            video.aspectRatio == "9:16" -> {
                // originId, capiId and the story keywords must be non-null here, or the !! throws
                // on the click path, before any activity starts.
                val videoList = arrayListOf<VideoModel>().apply {
                    // Nullable text fields fall back to "" while the CTA link fields pass through
                    // as they are. The shared commentsMetaData from the constructor is changed in
                    // place: its isCommentAllowed takes this video's flag before the object is
                    // handed on.
                    add(
                        VerticalVideo(
                            videoId = video.originId!!,
                            videoTitle = video.videoTitle ?: "",
                            capiId = video.capiId!!,
                            videoDescription = video.videoDescription ?: "",
                            link = video.shareLink ?: "",
                            originalSource = video.originalSource ?: "",
                            creditedSource = video.creditedSource ?: "",
                            contentType = mStory.contentType.toString(),
                            mediaFormat = video.videoTypes ?: "",
                            contentKeyword = mStory.keywords!!,
                            ctaRelatedLinkTxt = video.ctaRelatedLinkTxt,
                            ctaRelatedLinkURL = video.ctaRelatedLinkURL,
                            duration = video.duration.toString(),
                            accessType = video.videoAccessType,
                            commentsMetaData = commentsMetaData.apply { isCommentAllowed = video.isCommentsAllowed },
                            route = mStory.primarySection.route,
                            aspectRatio = video.aspectRatio
                        )
                    )
                }

                // The list holds exactly one item, so index 0 selects this video; true is the
                // shouldFetchMore flag, as the named form in the normal branch shows.
                val videoArguments = VideoArguments(0, videoList, true)
                // The extra holds the percent-encoded JSON text rather than raw JSON.
                val encodedArguments = Uri.encode(JsonConverter.instance.toJson(videoArguments))

                // The bundle keys used here, "videoListMetadata" and "videoSource" set to
                // "article", are the same ones the normal branch uses.
                Bundle().apply {
                    putString("videoListMetadata", encodedArguments)
                    putString("videoSource", "article")
                    Intent(hostContext, VideosListActivity::class.java).also { intent ->
                        intent.putExtras(this)
                        hostContext.startActivity(intent)
                    }
                }
            }

            // Handle normal videos with ad URL
            else -> {
                // The work runs on Dispatchers.Default because
                // AdvertisingIdClient.getAdvertisingIdInfo blocks and must not be called on the
                // main thread.
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        // Get advertising info; where the lookup fails (no Play services), the
                        // video plays without an ID.
                        val advInfo = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(hostContext) }.getOrNull()
                        val adsId = advInfo?.id
                        // With no advertising info, limit-ad-tracking defaults to false and the ID
                        // is null.
                        val optOutAds = advInfo?.isLimitAdTrackingEnabled ?: false

                        // Calculate ad duration
                        val duration = video.duration.toLong().takeIf { it > 0 } ?: 30000L

                        // Build ad URL
                        val adUrl  = AdUrlBuilder.buildAdUrl(
                            slug = mSlug,
                            site = hostContext.getString(R.string.video_pre_roll_ads_site),
                            videoId = AdUrlBuilder.parseVideoId(video.originId),
                            adUnitID = hostContext.getString(R.string.video_pre_roll_ads_unit_id),
                            domain = hostContext.getString(R.string.video_pre_roll_ads_description),
                            appName = hostContext.getString(R.string.video_pre_roll_ads_app_name),
                            vertical = false,
                            videoDuration = duration,
                            advertisingId = adsId,
                            limitAdTracking = optOutAds,
                            context = hostContext
                        )

                        // Create video list
                        val videoList = listOf<VideoModel>(
                            NormalVideo(
                                videoId = video.originId,
                                videoTitle = video.videoTitle ?: "",
                                capiId = video.capiId ?: "",
                                videoDescription = video.videoDescription ?: "",
                                link = video.shareLink ?: "",
                                originalSource = video.originalSource ?: "",
                                creditedSource = video.creditedSource ?: "",
                                contentType = mStory.contentType.toString(),
                                mediaFormat = video.videoTypes ?: "",
                                contentKeyword = mStory.keywords ?: "",
                                preRollAdsUrl = adUrl,
                                ctaRelatedLinkTxt = video.ctaRelatedLinkTxt,
                                ctaRelatedLinkURL = video.ctaRelatedLinkURL,
                                duration = video.duration.toString(),
                                durationInLong = video.duration.toLong(),
                                accessType = video.videoAccessType,
                                route = mStory.primarySection.route,
                                aspectRatio = video.aspectRatio
                            )
                        )

                        // As in the vertical branch, this is a one-item list starting at index 0,
                        // with more videos to be fetched.
                        val videoArguments = VideoArguments(
                            videoIndex = 0,
                            videoList = videoList,
                            shouldFetchMore = true
                        )

                        val encodedArguments = Uri.encode(
                            JsonConverter.instance.toJson(videoArguments)
                        )

                        // Bundle and intent creation and startActivity run on the main thread. The
                        // background work before this point only prepares the encoded arguments.
                        withContext(Dispatchers.Main) {
                            Bundle().apply {
                                putString("videoListMetadata", encodedArguments)
                                putString("videoSource", "article")
                                Intent(hostContext, VideosListActivity::class.java).also { intent ->
                                    intent.putExtras(this)
                                    hostContext.startActivity(intent)
                                }
                            }
                        }

                    } catch (e: Exception) {
                        // Any failure while building the URL or serializing is logged. The user sees the error snackbar, and no activity starts.
                        Logger2.forest.error(e, "Failed to prepare and launch video playback")
                        // The snackbar is shown on the main thread, anchored to the view that was
                        // tapped.
                        withContext(Dispatchers.Main) {
                            showErrorSnackbar(v, context.getString(R.string.video_playback_error))
                        }
                    }
                }
            }
        }
    }

    /**
     * Both holder types get the same player configuration, preferences, tracker and coroutine
     * scope. Only the class differs, keyed on the "9:16" aspect ratio.
     */
    override fun newViewHolder(itemView: View): InlineVideoViewHolder =
        when {
            video.aspectRatio == "9:16" -> {
                InlineVerticalViewHolder(
                    context = hostContext,
                    root = itemView,
                    defaultConfig = defaultBrightcoveConfig,
                    brightcoveConfig = brightcove,
                    videoPreferences = videoPreferenceManager,
                    videoEventTracker = videoEventTracker,
                    scope = coroutineScope
                )
            }
            else -> {
                InlineNormalViewHolder(
                context = hostContext,
                root = itemView,
                defaultConfig = defaultBrightcoveConfig,
                brightcoveConfig = brightcove,
                eventTracker = videoEventTracker,
                scope = coroutineScope,
                videoPreferences = videoPreferenceManager
            )
            }
        }

    /**
     * Stores the given adapter position in videoPosition, replacing any earlier value.
     */
    fun setVideoPosition(position: Int) {
        videoPosition = position
    }

}
