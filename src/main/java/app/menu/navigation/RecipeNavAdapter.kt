/*
 * Opens a recipe by forwarding its String argument, together with the held nav controller, to
 * navigateToRecipeActivity.
 */
package app.menu.navigation

import androidx.navigation.NavHostController

internal class RecipeNavAdapter(
    private val navController: NavHostController,
) : (String) -> Unit {

    override fun invoke(p1: String) {
        navigateToRecipeActivity(navController, p1)
    }

}
