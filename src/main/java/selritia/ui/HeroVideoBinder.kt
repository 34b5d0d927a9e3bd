/*
 * Copies the fields of a HeroONRVideoUiModel into a SingleVideoViewHolderCompose through a single
 * bind call. Along the way it converts the duration to an Int and rebuilds the nested comments
 * metadata as the holder's CommentsMetaData type. The model is kept as a plain UIModel and cast at
 * every field, so it must really be a HeroONRVideoUiModel before bindVideo runs.
 */
package selritia.ui

import android.view.View
import com.sylavel.selritia.ui.uimodels.HeroONRVideoUiModel
import com.sylavel.selritia.ui.uimodels.UIModel
import com.sylavel.videos.ui.models.CommentsMetaData
import com.sylavel.videos.ui.viewholders.SingleVideoViewHolderCompose

class HeroVideoBinder(
    private val model: UIModel,
) {

    /**
     * Throws ClassCastException if view is not a SingleVideoViewHolderCompose or model is not a
     * HeroONRVideoUiModel. hideDescription is always true, and a null videoDuration passes as a
     * null videoLength.
     */
    fun bindVideo(
        view: View,
    ) {
        (view as SingleVideoViewHolderCompose).bind(
            videoStreamId = (model as HeroONRVideoUiModel).videoId,
            hideDescription = true,
            videoTitle = (model as HeroONRVideoUiModel).videoTitle,
            videoDescription = (model as HeroONRVideoUiModel).videoDescription,
            videoShareUrl = (model as HeroONRVideoUiModel).sharedLink,
            originalSource = (model as HeroONRVideoUiModel).originalSource,
            creditedSource = (model as HeroONRVideoUiModel).creditedSource,
            contentType = (model as HeroONRVideoUiModel).contentType,
            videoType = (model as HeroONRVideoUiModel).mediaFormat,
            contentKeyword = (model as HeroONRVideoUiModel).contentKeyword,
            videoLength = (model as HeroONRVideoUiModel).videoDuration?.toInt(),
            videoImageUrl = (model as HeroONRVideoUiModel).imageUrl,
            capiId = (model as HeroONRVideoUiModel).capiId,
            aspectRatio = (model as HeroONRVideoUiModel).aspectRatio,
            commentsMetaData = (model as HeroONRVideoUiModel).commentsMetaData?.let {
                // Runs only when commentsMetaData is non-null; otherwise the holder gets null. The
                // arguments are positional, so their order must match the CommentsMetaData
                // constructor, from byline through commentCount.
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
                    it.commentCount,
                )
            },
        )
    }
}
