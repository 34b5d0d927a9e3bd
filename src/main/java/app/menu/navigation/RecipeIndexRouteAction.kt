/*
 * Opens the recipe index for a category; both values are nullable and are forwarded unchecked,
 * category id first and title second.
 */
package app.menu.navigation

import androidx.navigation.NavHostController

internal class RecipeIndexRouteAction(
    private val navController: NavHostController,
    ) : (String?, String?) -> Unit {
        override fun invoke(categoryId: String?, title: String?) {
            navigateToRecipeIndexActivity(navController, categoryId, title)
        }
}
