/*
 * View factory that creates a video view holder for a live coverage video model. It picks a
 * vertical holder or a horizontal one depending on the model's aspect ratio. Both holders receive
 * the video player view model and the owner's lifecycleScope.
 */
package selritia.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.sylavel.selritia.ui.uimodels.LiveCoverageVideoUiModel
import com.sylavel.selritia.ui.uimodels.UIModel
import com.sylavel.videos.ui.viewholders.HorizontalVideoViewHolderCompose
import com.sylavel.videos.ui.viewholders.VerticalVideoViewHolderCompose
import video.isVertical
import app.videos.viewmodel.VideoPlayerViewModel

class VideoViewFactory(
    private val model: UIModel,
    private val videoViewModel: VideoPlayerViewModel,
    private val owner: LifecycleOwner,
) : Function1<Context, View> {
    override fun invoke(context: Context): View {
        val liveCoverageVideo = model as LiveCoverageVideoUiModel
        val aspectRatio = liveCoverageVideo.aspectRatio
        // A null aspect ratio counts as horizontal, and isVertical is not called for it.
        val isVerticalVideo = aspectRatio != null && isVertical(aspectRatio)
        return if (isVerticalVideo) {
            val scope = owner.lifecycleScope
            VerticalVideoViewHolderCompose(context, videoViewModel, scope)
        } else {
            val scope = owner.lifecycleScope
            HorizontalVideoViewHolderCompose(context, videoViewModel, scope)
        }
    }
}
