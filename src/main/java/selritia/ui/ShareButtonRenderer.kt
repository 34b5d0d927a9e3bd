/*
 * Composable renderer that draws a post share button from the model's button text and share link.
 * Its launchIntent callback is a SharePostLinkHandler wrapping the given activity result launcher.
 */
package selritia.ui

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.sylavel.selritia.ui.uimodels.SelriTiaPostShareButtonUiModel
import com.sylavel.selritia.ui.uimodels.UIModel
import selritia.ui.component.PostShareButton

/**
 * The model must be a SelriTiaPostShareButtonUiModel, or the casts throw.
 */
class ShareButtonRenderer(
    private val model: UIModel,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // A new SharePostLinkHandler is built each time this composable runs. It holds only the
        // launcher, which this renderer keeps for its whole lifetime.
        PostShareButton(
            buttonText = (model as SelriTiaPostShareButtonUiModel).buttonText,
            shareLink = (model as SelriTiaPostShareButtonUiModel).shareLink,
            launchIntent = SharePostLinkHandler(launcher),
        )
    }
}
