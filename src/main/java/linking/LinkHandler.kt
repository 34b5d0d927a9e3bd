package linking

import android.content.Context

/**
 * Opens a link that a card or call to action carries.
 */
interface LinkHandler {
    fun openLink(context: Context, ctaRelatedLinkURL: String)
}
