/*
 * Callback object that passes a clicked share link, together with the held launcher, to
 * sharePostLinkClicked.
 */
package selritia.ui

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

class SharePostLinkHandler(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : Function1<String, Unit> {
    override fun invoke(link: String) {
        sharePostLinkClicked(launcher, link)
    }
}
