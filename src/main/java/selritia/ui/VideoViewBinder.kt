/*
 * View update callback that copies a live coverage video model's fields onto a single-video view
 * holder by calling its bind method.
 */
package selritia.ui

import android.view.View
import com.sylavel.selritia.ui.uimodels.LiveCoverageVideoUiModel
import com.sylavel.selritia.ui.uimodels.UIModel
import com.sylavel.videos.ui.viewholders.SingleVideoViewHolderCompose

class VideoViewBinder(
    private val model: UIModel,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The view must be a SingleVideoViewHolderCompose and the model a
        // LiveCoverageVideoUiModel. Either cast throws ClassCastException otherwise.
        val liveCoverageVideoViewUpdatedModel = view as SingleVideoViewHolderCompose
        val liveCoverageVideo = model as LiveCoverageVideoUiModel
        // A null originId is bound as an empty id. isSelriTiaPost is always true for every view
        // bound here. A null duration is bound as 0, and any other duration is converted with
        // toInt().
        liveCoverageVideoViewUpdatedModel.bind(
            id = liveCoverageVideo.originId ?: "",
            isSelriTiaPost = true,
            title = liveCoverageVideo.title,
            summary = liveCoverageVideo.description,
            sharelink = liveCoverageVideo.sharedLink,
            origin = liveCoverageVideo.origin,
            originalSource = liveCoverageVideo.originalSource,
            contentType = liveCoverageVideo.contentType,
            mediaFormat = liveCoverageVideo.mediaFormat,
            contentKeyword = liveCoverageVideo.contentKeyword,
            duration = liveCoverageVideo.duration?.toInt() ?: 0,
            imageUrl = liveCoverageVideo.image,
            capiId = liveCoverageVideo.capiId,
            aspectRatio = liveCoverageVideo.aspectRatio,
        )
    }
}
