/*
 * Renders an article's hero area by branching on the runtime type of the hero content: an
 * animation is drawn through a body player looked up in BodyPlayerViewModel, an image through
 * ImageBlock, and a video either as a premium blocker or as an embedded native video view holder.
 * For a playable video, the factory of AdaptiveStableAndroidView builds a vertical or horizontal
 * holder with rounded corners. Its update callback then runs a coroutine on Dispatchers.IO that
 * reads the advertising ID and builds a preroll ad URL, and it switches to the main thread only to
 * bind the holder. A one-slot Job array, remembered per videoId, holds the running bind so that a
 * new update, a new video or leaving composition cancels it.
 */
package app.article.components

import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.article.model.ArticleBlock
import app.article.model.ArticleHeroContentUiModel
import app.article.model2.ArticleHeroAnimation
import app.article.model2.ArticleHeroImage
import app.article.model2.ArticleHeroVideo
import app.article.model2.ArticleUiModel
import app.article2.BodyPlayerViewModel
import app.logging2.Logger2
import app.ui.androidview.AdaptiveStableAndroidView
import app.ui.dimens.LocalDimens
import app.webutil.DurationFormatter
import app.videos.viewmodel.VideoPlayerViewModel
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.sylavel.videos.ui.models.CommentsMetaData
import com.sylavel.videos.ui.viewholders.HorizontalVideoViewHolderCompose
import com.sylavel.videos.ui.viewholders.SingleVideoViewHolderCompose
import com.sylavel.videos.ui.viewholders.VerticalVideoViewHolderCompose
import com.sylavel.videos.ui.viewholders.VideoViewHolderCompose
import com.sylavel.videos.util.AdUrlBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both view models default to hiltViewModel(), so a caller can leave them out and get instances
 * from the current Hilt scope. The four videoPreRoll parameters pass unchanged into
 * AdUrlBuilder.buildAdUrl when a video hero is bound.
 */
@Composable
@Suppress("LongParameterList")
fun ArticleHeroComponent(
    isSubscribed: Boolean,
    onSubscribeNowClick: () -> Unit,
    onLoginClick: () -> Unit,
    model: ArticleHeroContentUiModel,
    isInline: Boolean,
    onTextSelected: ((text: String, items: List<ArticleBlock>?) -> Unit)?,
    onVideoClick: (ArticleUiModel) -> Unit,
    items: List<ArticleBlock>?,
    videoPlayerViewModel: VideoPlayerViewModel = hiltViewModel(),
    bodyPlayerViewModel: BodyPlayerViewModel = hiltViewModel(),
    videoPrerollAdsSite: String,
    videoPreRollAdsUnitId: String,
    videoPreRollAdsDescription: String,
    videoPreRollAdsAppName: String
) {
    // Gives the shared spacing values used for the outer top padding and the video box padding.
    val dimens = LocalDimens.current
    // Read here in composition because the factory lambda is not composable; its lifecycleScope is
    // handed to whichever video view holder gets built.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Runs on every recomposition, so it logs again each time the hero recomposes.
    Logger2.verbose("Hero Data: ${model.articleHeroContent}")
    // The 16-step top padding wraps every branch, including the empty else branch.
    Box(modifier = Modifier.padding(top = dimens.space16)) {
        // Binding the content to a val lets each branch use the smart-cast subtype's fields; any
        // type not matched below draws nothing inside the padded Box.
        when (val heroContent = model.articleHeroContent) {
            is ArticleHeroAnimation -> {
                Logger2.verbose("ComposeUpdate - Article Hero Animation detected")
                // collectAsState makes this branch recompose whenever the map of body players
                // changes, so the snippet gets a player once one is registered for this id.
                val players = bodyPlayerViewModel.bodyPlayers.collectAsState().value
                // Null when no player is registered yet under this uiModelId; the snippet receives
                // the null as is.
                val playerUUID = players[heroContent.uiModelId]
                // A missing height or width becomes 0f and a missing caption becomes an empty
                // string, so the snippet always gets non-null values. Lifecycle observation is
                // enabled only when the hero is inline.
                ArticleVideoBodySnippet(
                    handleEvent = { event -> bodyPlayerViewModel.setEvent(event) },
                    videoUri = heroContent.primaryAnimationLink,
                    key = heroContent.uiModelId,
                    height =
                    heroContent.primaryAnimationHeight?.toFloat()
                        ?: 0f,
                    width =
                    heroContent.primaryAnimationWidth?.toFloat()
                        ?: 0f,
                    caption =
                    heroContent.primaryAnimationCaption
                        ?: "",
                    player = playerUUID,
                    observeLifecycle = isInline
                )
            }

            is ArticleHeroImage -> {
                // The caption is hidden for the hero image (ImageBlock draws none without one),
                // so there is no caption text to select.
                ImageBlock(imageUrl = heroContent.link)
            }

            is ArticleHeroVideo -> {
                // Logged on each recomposition of the video branch, before the access check.
                Logger2.verbose("ComposeUpdate - Article Hero Video detected")

                // Check if this is a premium video and user is not subscribed
                val isPremiumVideo = heroContent.accessType.equals("PREMIUM", ignoreCase = true)
                // The comparison ignores case, so accessType "premium" with isSubscribed false
                // shows the blocker, while the same video for a subscriber, or any other access
                // type, goes to the player.
                val shouldShowSubscription = !isSubscribed && isPremiumVideo

                if (shouldShowSubscription) {
                    // A null duration is passed to the blocker as 0L.
                    showPremiumVideoBlocker(
                        onSubscribeClick = onSubscribeNowClick,
                        onLoginClick = onLoginClick,
                        imageUrl = heroContent.imageUrl,
                        videoDuration = heroContent.videoDuration ?: 0L,
                        videoTitle = heroContent.videoTitle
                    )
                } else {
                    // Keyed on videoId, so the same array survives recompositions of one video and
                    // a fresh one is made for a new video. Writing into the array does not trigger
                    // recomposition, which lets the update callback swap jobs freely.
                    val bindJob = remember(heroContent.videoId) { arrayOfNulls<Job>(1) }
                    // Keyed on the array, so when videoId changes the old effect is disposed and
                    // cancels that video's pending bind. The same cancel runs when the hero leaves
                    // composition.
                    DisposableEffect(bindJob) { onDispose { bindJob[0]?.cancel() } }
                    Column(verticalArrangement = Arrangement.Top) {
                        // The box spans the full width, with 24-step side padding and 16-step
                        // bottom padding, and clips its content to 12dp corners to match the
                        // native outline set in the factory.
                        Box(
                            modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = dimens.space24,
                                    end = dimens.space24,
                                    bottom = dimens.space16
                                )
                                .clip(RoundedCornerShape(12.dp))
                        ) {
                            // The factory only builds and styles the holder, while all binding
                            // happens in update. Each update cancels the previous bindJob before
                            // launching a new one, so only the latest bind can reach the main
                            // thread. The launch uses a new CoroutineScope each time, so this job
                            // slot is its only handle for cancellation.
                            AdaptiveStableAndroidView(
                                heroContent.videoId,
                                modifier =
                                Modifier
                                    .clip(
                                        RoundedCornerShape(12.dp)
                                    ),
                                factory = { context ->
                                    // The factory should be quick and not have any coroutines
                                    val aspectRatio = heroContent.aspectRatio
                                    val viewHolder =
                                        if (aspectRatio != null &&
                                            DurationFormatter.isVertical(aspectRatio)
                                        ) {
                                            // Picked only when aspectRatio is non-null and
                                            // DurationFormatter.isVertical accepts it; a null
                                            // aspect ratio always gives the horizontal holder.
                                            VerticalVideoViewHolderCompose(
                                                context,
                                                videoPlayerViewModel,
                                                lifecycleOwner.lifecycleScope,
                                                onClick = {
                                                    onVideoClick(heroContent)
                                                }
                                            )
                                        } else {
                                            // Gets the same view model, lifecycle scope and click
                                            // handler as the vertical holder; the click forwards
                                            // the whole hero model to onVideoClick.
                                            HorizontalVideoViewHolderCompose(
                                                itemView = context,
                                                videoPlayerViewModel = videoPlayerViewModel,
                                                parentLifecycle = lifecycleOwner.lifecycleScope,
                                                onClick = {
                                                    onVideoClick(heroContent)
                                                }
                                            )
                                        }

                                    // HACK: Remove default styling that adds margin to bottom
                                    viewHolder.getChildAt(0)?.let { containerView ->
                                        (containerView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                                            0
                                    }

                                    // Apply rounded corners
                                    viewHolder.outlineProvider =
                                        object : ViewOutlineProvider() {
                                            // Called by the view system to get the clip shape, so
                                            // the shape follows the view's current width and
                                            // height rather than a size fixed at creation.
                                            override fun getOutline(
                                                view: View,
                                                outline: Outline
                                            ) {
                                                // Converts 12dp to pixels, so at a density of 2.75
                                                // the radius is 33 px, matching the 12.dp clip on
                                                // the Compose side.
                                                val cornerRadius =
                                                    12 *
                                                        view.resources
                                                            .displayMetrics
                                                            .density
                                                // The rounded rectangle covers the whole view from
                                                // its top-left corner; with clipToOutline set, the
                                                // holder's own drawing is cut to these corners.
                                                outline.setRoundRect(
                                                    0,
                                                    0,
                                                    view.width,
                                                    view.height,
                                                    cornerRadius
                                                )
                                            }
                                        }
                                    viewHolder.clipToOutline = true

                                    viewHolder // Return immediately
                                },
                                update = { view: View ->
                                    // Use CoroutineScope for async operations
                                    val scope = CoroutineScope(Dispatchers.IO)
                                    bindJob[0]?.cancel()
                                    bindJob[0] = scope.launch {
                                        // Any exception up to and including bind is caught and
                                        // only logged, so bind is skipped and the player stays
                                        // unbound. This includes a failed cast of view or an ad
                                        // URL build error.
                                        try {
                                            // If the view is not a VideoViewHolderCompose, this
                                            // cast throws a ClassCastException, which the catch
                                            // below logs and nothing is bound.
                                            val ifhc = view as VideoViewHolderCompose
                                            // AdvertisingIdClient.getAdvertisingIdInfo blocks and
                                            // may not be called on the main thread, which is why
                                            // this work runs on Dispatchers.IO and only bind
                                            // switches back to Main. Where the lookup fails (no
                                            // Play services), the video is bound without an ID.
                                            val adInfo = runCatching {
                                                // runCatching turns any failure of this lookup into
                                                // null, so later steps always go on with or without
                                                // an ID.
                                                AdvertisingIdClient.getAdvertisingIdInfo(
                                                    ifhc.context
                                                )
                                            }.getOrNull()
                                            // Null when the lookup failed or returned no ID;
                                            // buildAdUrl receives the null as is.
                                            val advertisingId = adInfo?.id
                                            // With no ad info, limit-ad-tracking is reported as
                                            // false.
                                            val isLimitAdTrackingEnabled = adInfo?.isLimitAdTrackingEnabled ?: false

                                            // The 30000L fallback is used only to build the ad
                                            // URL; bind below receives the original nullable
                                            // duration converted with toInt().
                                            val stream =
                                                heroContent.videoDuration
                                                    ?: 30000L
                                            // Fixed at false, so buildAdUrl gets vertical = false
                                            // whichever holder the factory chose.
                                            val shortTeaser = false
                                            // With no comments metadata, the ad URL is built with
                                            // an empty slug.
                                            val route = heroContent.commentsMetaData?.route ?: ""
                                            // The parsed ID is used only for the ad URL; bind gets
                                            // the unparsed heroContent.videoId.
                                            val videoId =
                                                AdUrlBuilder.parseVideoId(
                                                    heroContent.videoId
                                                )

                                            // buildAdUrl can return null, in which case bind gets
                                            // an empty adUrl.
                                            val adUrl =
                                                AdUrlBuilder.buildAdUrl(
                                                    slug = route,
                                                    site = videoPrerollAdsSite,
                                                    videoId = videoId,
                                                    adUnitID = videoPreRollAdsUnitId,
                                                    domain = videoPreRollAdsDescription,
                                                    appName = videoPreRollAdsAppName,
                                                    vertical = shortTeaser,
                                                    videoDuration = stream,
                                                    advertisingId = advertisingId,
                                                    limitAdTracking =
                                                    isLimitAdTrackingEnabled,
                                                    context = ifhc.context
                                                )

                                            // Switch to main thread to bind the view holder
                                            withContext(Dispatchers.Main) {
                                                (
                                                    view as SingleVideoViewHolderCompose
                                                ).bind(
                                                    videoId = heroContent.videoId,
                                                    autoPlay = true,
                                                    videoTitle = heroContent.videoTitle,
                                                    description = heroContent.videoDescription,
                                                    sharedLink = heroContent.sharedLink,
                                                    originalSource = heroContent.originalSource,
                                                    creditedSource = heroContent.creditedSource,
                                                    contentType = heroContent.contentType,
                                                    mediaFormat = heroContent.mediaFormat,
                                                    contentKeyword = heroContent.contentKeyword,
                                                    videoDuration =
                                                    heroContent.videoDuration
                                                        ?.toInt(),
                                                    thumbnailUrl = heroContent.imageUrl,
                                                    capiId = heroContent.capiId,
                                                    commentsMetaData =
                                                    heroContent.commentsMetaData?.let {
                                                        // Copies the article model's comment fields by
                                                        // position into the videos library's
                                                        // CommentsMetaData, so the argument order must
                                                        // follow that constructor. Null hero metadata passes
                                                        // null.
                                                        CommentsMetaData(
                                                            it.byline,
                                                            it.liveDate,
                                                            it.articleId,
                                                            it.paidStatus,
                                                            it.headline,
                                                            it.originalSource,
                                                            it.route,
                                                            it.contentType,
                                                            it.isCommentAllowed,
                                                            it.isCommentShown,
                                                            it.cononicalUrl,
                                                            it.commentCount
                                                        )
                                                    },
                                                    pageType = "article",
                                                    aspectRatio = heroContent.aspectRatio,
                                                    adUrl = adUrl ?: "",
                                                    ctaRelatedLinkTxt =
                                                    heroContent.ctaRelatedLinkTxt ?: "",
                                                    ctaRelatedLinkUrl =
                                                    heroContent.ctaRelatedLinkURL ?: ""
                                                )
                                            }
                                        } catch (e: Exception) {
                                            // The cancel in the update callback or in onDispose
                                            // raises a CancellationException, which is an
                                            // Exception, so this catch logs it like any other
                                            // failure.
                                            Logger2.debug(e, "Failed to prepare and launch video playback")
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
            }

            else -> {
                // Unsupported content type
            }
        }
    }
}
