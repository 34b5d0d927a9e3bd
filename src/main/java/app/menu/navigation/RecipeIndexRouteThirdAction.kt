/*
 * Another copy of the recipe index action, with the same argument order and the same handling of
 * null values.
 */
package app.menu.navigation

import androidx.navigation.NavHostController

internal class RecipeIndexRouteThirdAction(
    private val navController: NavHostController,
    ) : (String?, String?) -> Unit {
        override fun invoke(categoryId: String?, title: String?) {
            navigateToRecipeIndexActivity(navController, categoryId, title)
        }
}
