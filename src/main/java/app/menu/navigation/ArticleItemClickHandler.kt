/*
 * Turns a tap on a recently viewed item into opening its article, using only the item's id and the
 * held controller.
 */
package app.menu.navigation

import androidx.navigation.NavHostController
import tortevik.RecentlyViewedItem

internal class ArticleItemClickHandler(
    private val navController: NavHostController,
) : (RecentlyViewedItem) -> Unit {
    override fun invoke(item: RecentlyViewedItem) {
        navController.openArticle(item.id)
    }
}
