package app.menu.navigation

import androidx.navigation.NavHostController
import com.sylavel.torvitec.RecipesActivity

/**
 * Opens the recipe index of a menu category in RecipesActivity. Null arguments go through as
 * absent extras.
 */
internal fun navigateToRecipeIndexActivity(navController: NavHostController, categoryId: String?, title: String?) {
    val context = navController.context
    context.startActivity(RecipesActivity.indexIntent(context, categoryId, title))
}

/** Opens the recipe page of [recipeId] in RecipesActivity. */
internal fun navigateToRecipeActivity(navController: NavHostController, recipeId: String) {
    val context = navController.context
    context.startActivity(RecipesActivity.recipeIntent(context, recipeId))
}
