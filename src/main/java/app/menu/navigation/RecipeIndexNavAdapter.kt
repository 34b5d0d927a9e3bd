/*
 * Forwards two nullable strings unchanged, in the order received, to navigateToRecipeIndexActivity
 * with the held nav controller.
 */
package app.menu.navigation

import androidx.navigation.NavHostController

internal class RecipeIndexNavAdapter(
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
