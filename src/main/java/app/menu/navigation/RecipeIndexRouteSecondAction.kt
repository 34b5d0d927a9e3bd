/*
 * Forwards both nullable strings by position, so the first one reaches the helper first, as in the
 * other recipe actions.
 */
package app.menu.navigation

import androidx.navigation.NavHostController

internal class RecipeIndexRouteSecondAction(
    private val navController: NavHostController,
    ) : (String?, String?) -> Unit {
        override fun invoke(title: String?, categoryId: String?) {
            navigateToRecipeIndexActivity(navController, title, categoryId)
        }
}
