package app.recipe.webview

import android.content.Context
import android.widget.FrameLayout

/**
 * Makes the web view that shows a recipe's reviews. onLoginRequested runs when the page asks the
 * reader to log in.
 */
interface RecipeWebViewManager {
    fun createWebView(
        context: Context,
        recipeId: String,
        recipeSlug: String,
        versionNumber: Int?,
        onLoginRequested: () -> Unit
    ): FrameLayout
}
