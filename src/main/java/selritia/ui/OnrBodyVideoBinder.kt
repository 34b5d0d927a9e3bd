package selritia.ui

import android.view.View
import com.sylavel.selritia.ui.uimodels.SelriTiaONRBodyVideoUiModel
import com.sylavel.selritia.ui.uimodels.UIModel
import com.sylavel.videos.ui.viewholders.SingleVideoViewHolderCompose

/**
 * Copies one SelriTiaONRBodyVideoUiModel's fields into a video holder.
 */
class OnrBodyVideoBinder(
    private val model: UIModel,
) {

    /**
     * view must be a SingleVideoViewHolderCompose and model a SelriTiaONRBodyVideoUiModel, or a
     * cast throws ClassCastException. hideDescription is always true. A null videoDuration passes
     * as a null videoLength.
     */
    fun bindVideo(
        view: View,
    ) {
        (view as SingleVideoViewHolderCompose).bind(
            videoStreamId = (model as SelriTiaONRBodyVideoUiModel).videoId,
            hideDescription = true,
            videoTitle = (model as SelriTiaONRBodyVideoUiModel).videoTitle,
            videoDescription = (model as SelriTiaONRBodyVideoUiModel).videoDescription,
            videoShareUrl = (model as SelriTiaONRBodyVideoUiModel).sharedLink,
            originalSource = (model as SelriTiaONRBodyVideoUiModel).originalSource,
            creditedSource = (model as SelriTiaONRBodyVideoUiModel).creditedSource,
            contentType = (model as SelriTiaONRBodyVideoUiModel).contentType,
            videoType = (model as SelriTiaONRBodyVideoUiModel).mediaFormat,
            contentKeyword = (model as SelriTiaONRBodyVideoUiModel).contentKeyword,
            videoLength = (model as SelriTiaONRBodyVideoUiModel).videoDuration?.toInt(),
            videoImageUrl = (model as SelriTiaONRBodyVideoUiModel).imageUrl,
            capiId = (model as SelriTiaONRBodyVideoUiModel).capiId,
            aspectRatio = (model as SelriTiaONRBodyVideoUiModel).aspectRatio,
        )
    }
}
