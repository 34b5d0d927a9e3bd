/*
 * Passes the held nav controller and both nullable strings, as received, to
 * navigateToRecipeIndexActivity. Neither argument is checked or defaulted here.
 */
package app.menu.navigation

import androidx.navigation.NavHostController

/**
 * Second adapter for the same navigateToRecipeIndexActivity() call.
 */
internal class RecipeIndexNavAdapterAlt(
    private val navController: NavHostController,
) : (
    String?,
    String?,
) -> Unit {

    override fun invoke(
        p1: String?,
        p2: String?,
    ) {
        navigateToRecipeIndexActivity(navController, p1, p2)
    }

}
