/*
 * Turns a video row's loose metadata into one BrightcoveVideoParams and hands it to the inherited
 * load, which puts it in the player of the VideoViewHolderCompose this class extends. Subclasses
 * only supply the player's aspect ratio, so bind is their single entry point. It may be called
 * again for a recycled cell. Each call to load refreshes the stored params, the title and the
 * auto-play flag, but load fetches the video again only when the id differs from the one already
 * loaded.
 */
package com.sylavel.videos.ui.viewholders

import android.content.Context
import app.videos.viewmodel.VideoPlayerViewModel
import com.sylavel.videos.ui.models.CommentsMetaData
import kotlinx.coroutines.CoroutineScope
import video.player.models.BrightcoveVideoParams
import video.player.models.UrlAd

/**
 * A cell that plays one video: [bind] hands it the video's metadata and loads it.
 */
abstract class SingleVideoViewHolderCompose(
    itemView: Context,
    videoPlayerViewModel: VideoPlayerViewModel,
    parentLifecycle: CoroutineScope,
    onClick: () -> Unit = {},
) : VideoViewHolderCompose(itemView, videoPlayerViewModel, parentLifecycle, onClick) {

    /** [videoDuration] is in milliseconds; an empty [adUrl] plays no preroll. */
    fun bind(
        videoId: String,
        autoPlay: Boolean,
        videoTitle: String?,
        description: String? = null,
        sharedLink: String?,
        originalSource: String?,
        creditedSource: String?,
        contentType: String?,
        mediaFormat: String?,
        contentKeyword: String?,
        videoDuration: Int?,
        thumbnailUrl: String?,
        capiId: String? = null,
        commentsMetaData: CommentsMetaData?,
        pageType: String = "article",
        aspectRatio: String? = null,
        adUrl: String = "",
        ctaRelatedLinkTxt: String? = null,
        ctaRelatedLinkUrl: String? = null,
    ) {
        // The ad is built only when adUrl is non-empty. Without a duration, duration stays null
        // and durationInLong falls back to -1; for example, videoDuration 90000 gives "90000" and
        // 90000L. The route prefers the comments metadata's route and otherwise uses pageType,
        // which is "article" by default.
        val params = BrightcoveVideoParams(
            publisherId = "",
            authToken = null,
            id = videoId,
            autoPlay = autoPlay,
            playbackPosition = null,
            ad = adUrl.takeIf { it.isNotEmpty() }?.let(::UrlAd),
            title = videoTitle,
            description = description,
            shareLink = sharedLink,
            originalSource = originalSource,
            creditedSource = creditedSource,
            contentType = contentType,
            mediaFormat = mediaFormat,
            contentKeyword = contentKeyword,
            ctaRelatedLinkTxt = ctaRelatedLinkTxt,
            ctaRelatedLinkURL = ctaRelatedLinkUrl,
            duration = videoDuration?.toString(),
            durationInLong = videoDuration?.toLong() ?: -1,
            accessType = null,
            commentsMetaData = commentsMetaData,
            capiId = capiId,
            route = commentsMetaData?.route ?: pageType,
            aspectRatio = aspectRatio,
            posterImageUrl = thumbnailUrl,
        )
        // autoPlay is passed along because load combines it with the reader's auto-play preference
        // to decide whether the fetched video starts.
        load(params, autoPlay)
    }
}
