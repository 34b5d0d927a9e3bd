/*
 * Renders the index for wide screens from an IndexUiState. A loading indicator or an empty-data
 * screen replaces the list entirely. Otherwise the recipes appear in hero blocks of five, using a
 * landscape or portrait block component by orientation, with a trailing spinner while the view
 * model paginates. Clicks inside a block are turned back into the recipe's position in the full
 * list and reported as id, title and index.
 */
package app.torvitec.index

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.home2.TrendingViewModel
import app.recipe.mapper.getIndexScreenHorizontalPaddingTablet
import app.recipe.mapper.getWidthSizeClass
import app.recipe.mapper.isLandscapeMode
import app.torvitec.index.state.IndexUiState
import app.recipe.db.RecipeCardEntity
import state.LoadState
import ui.component.HeroExpandedBlockLandScape
import ui.component.HeroExpandedBlockPortrait
import ui.component.LoadingScreen
import ui.component.NoDataAvailableScreen

@Composable
fun IndexScreenExpanded(
    recipeIndexViewModel: TrendingViewModel,
    uiState: IndexUiState,
    lazyListState: LazyListState,
    onRecipeItemClicked: (String, String, Int) -> Unit
) {
    val configuration = LocalConfiguration.current
    // Only RecipeCardEntity items are kept, so both the blocks and the indices reported on click
    // count positions in this filtered list, not in uiState.recipes.
    val recipes = uiState.recipes.filterIsInstance<RecipeCardEntity>()

    // Loading is checked first, so a state that is both loading and empty shows the loading
    // screen.
    if (uiState.isLoading) {
        LoadingScreen()
    } else if (uiState.isEmpty) {
        NoDataAvailableScreen()
    } else {

        // Start and end padding come from the same call with the same arguments, so the list is
        // always inset equally on both sides; only the bottom gets a fixed 16 dp.
        LazyColumn(
            state = lazyListState,
            reverseLayout = false,
            modifier = Modifier
                .padding(
                    start = getIndexScreenHorizontalPaddingTablet(
                        getWidthSizeClass(),
                        configuration.isLandscapeMode
                    ), end = getIndexScreenHorizontalPaddingTablet(
                        getWidthSizeClass(),
                        configuration.isLandscapeMode
                    ), bottom = 16.dp
                )
        ) {
            // The branch reads the orientation directly, while the padding above uses
            // isLandscapeMode from the same configuration.
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Recipes are grouped five per block, e.g. 12 recipes give blocks of 5, 5 and 2;
                // only block 0 goes without the top spacing.
                val chunksLandscape = recipes.chunked(5)
                items(count = chunksLandscape.size) {
                    val chunk = chunksLandscape[it]
                    // Inside onRecipeItemClicked, it is the clicked recipe. The reported index is the
                    // position in the full recipes list, not in the chunk; the id must exist
                    // there, and the first match wins on duplicates.
                    HeroExpandedBlockLandScape(
                        indexRecipeItemUiModel = chunk,
                        addTopSpacing = it != 0,
                        onRecipeItemClicked = {
                            val index = recipes.indexOfFirst { x -> x.recipeId == it.recipeId }
                            onRecipeItemClicked.invoke(it.recipeId ?: "", recipes[index].title ?: "", index)
                        },
                    )
                }
            } else {
                // Portrait groups recipes the same way, e.g. 7 recipes give blocks of 5 and 2.
                val chunks = recipes.chunked(5)
                items(count = chunks.size) {
                    val chunk = chunks[it]
                    // Every block after the first gets top padding, and a click is mapped to the
                    // full-list index just as in the landscape branch.
                    HeroExpandedBlockPortrait(
                        indexRecipeItemUiModel = chunk,
                        showTopPadding = it != 0,
                        onRecipeItemClicked = {
                            val index = recipes.indexOfFirst { x -> x.recipeId == it.recipeId }
                            onRecipeItemClicked.invoke(it.recipeId ?: "", recipes[index].title ?: "", index)
                        },
                    )
                }
            }

            // This last item is always added but stays empty unless the view model reports
            // PAGINATING. Because the load state is read during composition, the spinner only
            // appears or disappears when this list recomposes.
            item {
                if (recipeIndexViewModel.getLoadState() == LoadState.PAGINATING) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) { LoadingScreen() }
                }
            }
        }
    }
}
