/*
 * Shows a video embedded in an article body, or a premium blocker in its place. When the reader
 * may watch, a vertical or horizontal video holder is created inside a rounded native view. The
 * holder's first child has its bottom gap removed, and an update lambda binds the holder with the
 * model's fields and autoplay on. Taps on the video go back to the caller with the same model.
 * Otherwise showPremiumVideoBlocker gets the subscribe and login callbacks with the thumbnail,
 * duration and title.
 */
package app.article.components

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.sylavel.videos.ui.models.CommentsMetaData
import com.sylavel.videos.ui.viewholders.HorizontalVideoViewHolderCompose
import com.sylavel.videos.ui.viewholders.SingleVideoViewHolderCompose
import com.sylavel.videos.ui.viewholders.VerticalVideoViewHolderCompose
import com.sylavel.videos.ui.viewholders.VideoViewHolderCompose
import app.article.model.BodyVideo
import app.videos.viewmodel.VideoPlayerViewModel
import app.ui.dimens.LocalDimens
import app.webutil.DurationFormatter
import app.ui.androidview.AdaptiveStableAndroidView

@Composable
fun BodyVideoBlock(
    isPurchased: Boolean,
    onSubscribeNowClick: () -> Unit,
    onLoginClick: () -> Unit,
    model: BodyVideo,
    singleVideoPlayerConfigViewModel: VideoPlayerViewModel,
    onVideoClick: (BodyVideo) -> Unit,

) {
    val dimens = LocalDimens.current

        // Playback is allowed when the reader has purchased, or when accessType is anything other
        // than "PREMIUM" compared ignoring case. For example, "premium" from an unpurchased reader
        // goes to the blocker.
        if (isPurchased || (!model.accessType.equals("PREMIUM", true))) {

            val lifecycleOwner = LocalLifecycleOwner.current

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {


                // The Compose-side clip uses the same 12 dp corners as the native outline below,
                // so both layers round alike. The bottom padding is space00.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = dimens.space24, end = dimens.space24, bottom = dimens.space00)

                        .clip(RoundedCornerShape(12.dp))
                ) {
                    // The call receives the videoId, a factory that builds the holder, and an
                    // update lambda. The update lambda casts the view to
                    // SingleVideoViewHolderCompose and binds it with autoplay on and the model's
                    // fields. The duration is converted to Int, and a null duration stays null.
                    // Comments metadata is copied field by field into the videos module's
                    // CommentsMetaData, or passed as null when absent.
                    AdaptiveStableAndroidView(
                        model.videoId,
                        Modifier.clip(RoundedCornerShape(12.dp)),
                        { ctx: Context ->

                            val contentType = model.contentType
                            // A null contentType always picks the horizontal holder. Otherwise
                            // DurationFormatter.isVertical decides.
                            val view: VideoViewHolderCompose =
                                if (contentType != null && DurationFormatter.isVertical(contentType))
                                    VerticalVideoViewHolderCompose(
                                        ctx, singleVideoPlayerConfigViewModel,
                                        lifecycleOwner.lifecycleScope, {
                                            // Both holder kinds report clicks with the same model,
                                            // so callers cannot tell which orientation was tapped.
                                            onVideoClick(model)
                                        })

                                else HorizontalVideoViewHolderCompose(
                                    ctx,
                                    singleVideoPlayerConfigViewModel,
                                    lifecycleOwner.lifecycleScope,
                                    {
                                        onVideoClick(model)
                                    })


                            // The first child's bottom margin is zeroed when it has margin params,
                            // so no gap is left under the player. The Box's bottom padding is
                            // space00 for the same reason.
                            view.getChildAt(0)?.let {
                                if (it.getLayoutParams() is ViewGroup.MarginLayoutParams) {
                                    (it.getLayoutParams() as ViewGroup.MarginLayoutParams).bottomMargin = 0
                                }
                            }

                            view.outlineProvider = object : ViewOutlineProvider() {
                                override fun getOutline(view: View, outline: Outline) {
                                    // The outline is sized in pixels, so 12 dp is multiplied by
                                    // density; at density 2.75 this gives a 33 px radius.
                                    val cornerRadius =
                                        12 * view.resources.getDisplayMetrics().density
                                    outline.setRoundRect(
                                        0,
                                        0,
                                        view.getWidth(),
                                        view.getHeight(),
                                        cornerRadius
                                    )
                                }
                            }
                            // Without this flag the outline would only shape shadows, and the
                            // player content would not be clipped to the rounded corners.
                            view.clipToOutline = true

                            // The returned holder is the view that the update lambda later casts
                            // and binds.
                            view
                        },

                        { view: View ->
                            (view as SingleVideoViewHolderCompose).bind(
                                autoPlay = true,
                                videoTitle = model.title,
                                aspectRatio = model.aspectRatio,
                                sharedLink = model.shareLink,
                                originalSource = model.originalSource,
                                creditedSource = model.creditedSource,
                                mediaFormat = model.mediaFormat,
                                contentKeyword = model.contentKeyword,
                                videoDuration = model.videoDuration?.toInt(),
                                thumbnailUrl = model.imageUrl,
                                videoId = model.videoId,
                                commentsMetaData = model.commentsMetaData?.let { shell ->
                                    CommentsMetaData(
                                        byline = shell.byline,
                                        liveDate = shell.liveDate,
                                        articleId = shell.articleId,
                                        paidStatus = shell.paidStatus,
                                        headline = shell.headline,
                                        originalSource = shell.originalSource,
                                        route = shell.route,
                                        contentType = shell.contentType,
                                        isCommentAllowed = shell.isCommentAllowed,
                                        isCommentShown = shell.isCommentShown,
                                        cononicalUrl = shell.cononicalUrl,
                                        commentCount = shell.commentCount
                                    )
                                },
                                contentType = model.contentType,
                                ctaRelatedLinkTxt = model.ctaRelatedLinkTxt,
                                ctaRelatedLinkUrl = model.ctaRelatedLinkURL,
                            )
                        }
                    )
                }



        }
    }
    else{
            val imageUrl: String?=model.imageUrl
            // A missing duration is passed to the blocker as 0 milliseconds.
            val durationInMillis =  model.videoDuration?:0L
            val bodyText: String?=model.title

            // The blocker receives the model's image URL and title even when they are null.
            showPremiumVideoBlocker(
                onSubscribeNowClick, onLoginClick, imageUrl,
                durationInMillis, bodyText
            )
        }


}
