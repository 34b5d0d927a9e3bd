package com.sylavel.torvitec

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.model.Content
import app.search2.SearchResultScreen
import app.torvitec.index.IndexScreenContainer
import com.sylavel.handset.utils.AppCommunicator
import com.sylavel.torvitec.interfaces.Communicator
import design.TorviTecTheme
import recipe.ui.RecipeScreenContainer

/**
 * The host of the recipe screens. Callers open it on a recipe with "recipe_id_key" (a recipe
 * link adds its route, "recipe_nav_route_id_key"; "activity_name_key" names where it was opened
 * from), or on a recipe index with the route and title of the index. The screens reach the rest of
 * the app through the [Communicator].
 *
 * With a recipe id it shows the recipe page (recipe.ui.RecipeScreenContainer); with an index's route
 * the recipe index (app.torvitec.index.IndexScreenContainer); otherwise the recipe search.
 */
class RecipesActivity : Hilt_RecipesActivity() {

    private val communicator: Communicator = AppCommunicator()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val recipeId = intent.getStringExtra(RECIPE_ID_KEY)
        val indexRoute = intent.getStringExtra(RECIPE_NAV_ROUTE_ID_KEY)
        setContent {
            TorviTecTheme {
                if (recipeId != null) {
                    RecipeScreenContainer(
                        recipeId = recipeId,
                        navigateToVideo = { id, title, customParam ->
                            communicator.onVideoViewClicked(this, id, title, customParam)
                        },
                        onBack = ::finish,
                        // Tab 1 of the saved screen is the saved recipes.
                        onSnackBarActionClickToNavigateSavedRecipe = {
                            communicator.onSnackBarActionClickToNavigateSavedRecipe(this, 1, false)
                        },
                        onImageClick = { imageUrl, caption ->
                            communicator.onImageClickedOpenAppInExtendedView(this, imageUrl, caption)
                        }
                    )
                } else if (intent.hasExtra(RECIPE_NAV_ROUTE_ID_KEY)) {
                    // The route picks its gallery from the site map, as the home pager's index does;
                    // an index with no route opens on the trending recipes.
                    IndexScreenContainer(
                        content = indexRoute?.let { Content(type = "route", value = it) },
                        onBack = ::finish,
                        onRecipeItemClicked = ::openRecipe
                    )
                } else SearchResultScreen(
                    onBack = ::finish,
                    onSearchBarCloseButtonClick = ::finish,
                    onRecipeItemClicked = { id -> startActivity(recipeIntent(this, id)) },
                    onClickDeliciousLink = { communicator.onClickDeliciousLink(this) },
                )
            }
        }
    }

    private fun openRecipe(recipeId: String) {
        startActivity(recipeIntent(this, recipeId))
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
