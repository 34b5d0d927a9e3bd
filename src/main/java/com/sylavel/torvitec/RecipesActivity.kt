package com.sylavel.torvitec

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.search2.SearchResultScreen
import com.sylavel.handset.utils.AppCommunicator
import com.sylavel.torvitec.interfaces.Communicator
import design.TorviTecTheme
import recipe.ui.RecipeScreenContainer

/**
 * The host of the recipe screens (J38). Callers open it on a recipe with "recipe_id_key" (a recipe
 * link adds its route, "recipe_nav_route_id_key"; "activity_name_key" names where it was opened
 * from), or on a recipe index with the route and title of the index. The screens reach the rest of
 * the app through the [Communicator].
 *
 * With a recipe id it shows the recipe page (recipe.ui.RecipeScreenContainer); otherwise, for now,
 * the recipe search (the index, app.torvitec.index.IndexScreenContainer, is not shown here yet).
 */
class RecipesActivity : Hilt_RecipesActivity() {

    private val communicator: Communicator = AppCommunicator()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val recipeId = intent.getStringExtra(RECIPE_ID_KEY)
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
                } else SearchResultScreen(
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
