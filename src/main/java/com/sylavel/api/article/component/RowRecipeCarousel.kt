/*
 * A Compose-backed carousel row that shows trending recipe cards driven by a home view model. The
 * recipe list and click callbacks live in mutable fields that updateRecipes replaces.
 * bindViewHolder reads those fields when it sets content, so new data appears only after the row
 * is bound again. Drag-state changes in the carousel are forwarded to the optional visibility
 * listener.
 */
package com.sylavel.api.article.component

import com.sylavel.api.article.component.Row as BaseRow
import android.content.Context
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import app.feed2.VisibilityListener
import app.fennotia.TrendingRecipeCarousel
import app.home.HomeViewModel
import app.recipe.model.RecipeCard

class RowRecipeCarousel @JvmOverloads constructor(
    private val recipeRepository: VisibilityListener? = null,
    private var recipeHomePageCarouselViewModel: HomeViewModel,
    context: Context?,
    layoutId: Int = 1,
    private var recipes: List<Any> = emptyList(),
    private var onRecipeClick: ((id:String) -> Unit)? = null,
    private var onMoreClick: (() -> Unit)? = null,

) : ComposeCarouselRow(context, BaseRow.RowType.TASTE_TRENDING_RECIPE_CAROUSEL, layoutId) {

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        val view = (viewHolder as ComposeCarouselRow.ComposeCarouselViewHolder).composeView

        // The composition is disposed when the view leaves the window or returns to the
        // RecyclerView pool, so a recycled holder does not keep an old composition alive.
        view.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )

        view.setContent {
            // The view model's two composition locals are provided to everything below, including
            // the theme and the carousel.
            CompositionLocalProvider(
                recipeHomePageCarouselViewModel.priroVanState,
                recipeHomePageCarouselViewModel.fontSizesState
            ) {
                theme.applyTheme {
                    TrendingRecipeCarousel(
                        viewModel = recipeHomePageCarouselViewModel,
                        carousalData = recipes.filterIsInstance<RecipeCard>(),
                        onItemClick = { id, _, _ -> onRecipeClick?.invoke(id) },
                        onSeeMoreClicked = { onMoreClick?.invoke() },
                        onDragStateChanged = { visibility ->
                            recipeRepository?.setVisible(visibility)
                        }
                    )
                }
            }
        }
    }

    override fun isFullWidth(): Boolean {
        return false
    }

    /**
     * Only the stored values change here; list entries that are not RecipeCard are dropped later,
     * at bind time.
     */
    fun updateRecipes(recipesCarousel: List<Any>, onRecipeClick: ((id:String) -> Unit)?, onMoreClick: () -> Unit) {
        this.recipes = recipesCarousel
        this.onRecipeClick = onRecipeClick
        this.onMoreClick = onMoreClick
    }
}
