package utils

import android.view.View
import app.api.CommentQueries

/**
 * View helpers as extensions; visibility goes through the app's one applyVisibility
 * (CommentQueries).
 */
object ViewUtils {
    fun View.applyVisibility(visible: Boolean) = CommentQueries.instance.applyVisibility(this, visible)
}
