package com.sylavel.torvitec

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.search2.SearchResultScreen
import com.sylavel.handset.utils.AppCommunicator
import com.sylavel.torvitec.interfaces.Communicator
import design.TorviTecTheme

/**
 * The host of the recipe screens (J38). Callers open it on a recipe with "recipe_id_key" (a recipe
 * link adds its route, "recipe_nav_route_id_key"; "activity_name_key" names where it was opened
 * from), or on a recipe index with the route and title of the index. The screens reach the rest of
 * the app through the [Communicator].
 *
 * For now it shows the recipe search; the recipe page (recipe.ui.RecipeScreenContainer) and the
 * index (app.torvitec.index.IndexScreenContainer) are not in the build yet.
 */
class RecipesActivity : ComponentActivity() {

    private val communicator: Communicator = AppCommunicator()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            TorviTecTheme {
                SearchResultScreen(
                    onBack = ::finish,
                    onSearchBarCloseButtonClick = ::finish,
                    onRecipeItemClicked = { id -> startActivity(recipeIntent(this, id)) },
                    onClickDeliciousLink = { communicator.onClickDeliciousLink(this) },
                )
            }
        }
    }

    companion object {
        const val RECIPE_ID_KEY = "recipe_id_key"
        const val RECIPE_NAV_ROUTE_ID_KEY = "recipe_nav_route_id_key"
        const val RECIPE_INDEX_TITLE_KEY = "recipe_index_title_key"

        /** Opens the recipe page of [recipeId]. */
        fun recipeIntent(context: Context, recipeId: String): Intent =
            Intent(context, RecipesActivity::class.java).putExtra(RECIPE_ID_KEY, recipeId)

        /** Opens the recipe index of a category: its route id and its title. */
        fun indexIntent(context: Context, categoryId: String?, title: String?): Intent =
            Intent(context, RecipesActivity::class.java)
                .putExtra(RECIPE_NAV_ROUTE_ID_KEY, categoryId)
                .putExtra(RECIPE_INDEX_TITLE_KEY, title)
    }
}
