/*
 * Opens a saved article by passing only its id to openArticle on the held nav controller. The
 * item's other fields are not used.
 */
package app.menu.navigation

import androidx.navigation.NavHostController
import tortevik.SavedArticleItem

internal class FetchItemSelectionAdapter(
    private val navController: NavHostController,
) : (SavedArticleItem) -> Unit {
    override fun invoke(item: SavedArticleItem) {
        navController.openArticle(item.id)
    }
}
