/*
 * Chooses the holder view for a hero video: vertical when DurationFormatter judges the model's
 * aspect ratio vertical, horizontal otherwise. Both holders get the same view model and the
 * lifecycle owner's coroutine scope.
 */
package selritia.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.videos.viewmodel.VideoPlayerViewModel
import com.sylavel.selritia.ui.uimodels.HeroONRVideoUiModel
import com.sylavel.selritia.ui.uimodels.UIModel
import com.sylavel.videos.ui.viewholders.HorizontalVideoViewHolderCompose
import com.sylavel.videos.ui.viewholders.VerticalVideoViewHolderCompose
import videoformat.DurationFormatter

class HeroVideoViewFactory(
    private val model: UIModel,
    private val viewModel: VideoPlayerViewModel,
    private val lifecycleOwner: LifecycleOwner,
) {

    fun createView(context: Context): View {
        // A null aspectRatio makes let yield null, and null == true is false, so it falls to the
        // horizontal branch. The cast throws unless model is a HeroONRVideoUiModel.
        return when {
            (model as HeroONRVideoUiModel).aspectRatio
                ?.let { DurationFormatter.isVerticalAspectRatio(it) } == true -> VerticalVideoViewHolderCompose(
                context,
                viewModel,
                lifecycleOwner.lifecycleScope,
            )
            else -> HorizontalVideoViewHolderCompose(
                context,
                viewModel,
                lifecycleOwner.lifecycleScope,
            )
        }
    }
}
