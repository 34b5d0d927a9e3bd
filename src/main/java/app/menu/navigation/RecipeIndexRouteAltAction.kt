/*
 * Behaves exactly like the first recipe index action, forwarding the nullable category id and
 * title to the same helper.
 */
package app.menu.navigation

import androidx.navigation.NavHostController

internal class RecipeIndexRouteAltAction(
    private val navController: NavHostController,
    ) : (String?, String?) -> Unit {
        override fun invoke(categoryId: String?, title: String?) {
            navigateToRecipeIndexActivity(navController, categoryId, title)
        }
}
