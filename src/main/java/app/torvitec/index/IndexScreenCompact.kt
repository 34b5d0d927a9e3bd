/*
 * Renders a recipe index screen from an IndexUiState as a loading screen, an empty screen, or a
 * lazy list of recipe cards. In the list, a large hero block is drawn at position 0 and at every
 * fifth position after it, and thumbnail blocks are drawn everywhere else. A trailing footer shows
 * a loading indicator while the TrendingViewModel reports paging. Card clicks report recipe id,
 * title and list position through onRecipeItemClicked, and the scroll position is kept in the
 * caller's LazyListState.
 */
package app.torvitec.index

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home2.TrendingViewModel
import app.recipe.db.RecipeCardEntity
import app.recipe.mapper.styleTextTitle
import app.torvitec.index.state.IndexUiState
import state.LoadState
import ui.component.LoadingScreen
import ui.component.NoDataAvailableScreen
import ui.component.RecipeHeroBlockContainer
import ui.component.RecipeThumbnailBlockContainer

@Composable
fun IndexScreenCompact(recipeIndexViewModel: TrendingViewModel, uiState: IndexUiState, lazyListState: LazyListState, onRecipeItemClicked: (String, String, Int) -> Unit) {
    // Branches are checked in order, so isLoading wins over isEmpty when both are true.
    when {
        //Loading State
        uiState.isLoading -> {
            LoadingScreen()
        }

        //Empty State
        uiState.isEmpty -> {
            NoDataAvailableScreen()
        }

        //Success State
        else -> {
            LazyColumn(state = lazyListState){
                // Only RecipeCardEntity items are shown and any other entries are dropped, so
                // index counts positions in the filtered list, not in uiState.recipes.
                itemsIndexed(uiState.recipes.filterIsInstance<RecipeCardEntity>()) { index, recipe ->

                val cardModifier: Modifier
                val favIconModifier: Modifier
                val imageModifier: Modifier

                //Hero View For The First Element And Every Fifth Element
                if(index == 0 || index % 5 == 0){
                    cardModifier = Modifier.padding(
                        start = 16.dp,
                        top = if (index == 0) 0.dp else 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    )
                    favIconModifier = Modifier.size(24.dp, 24.dp)
                    imageModifier =  Modifier.clip(RoundedCornerShape(8.dp)).fillMaxWidth()
                    val titleStyle = styleTextTitle(24.sp,30.sp)
                    // A null recipe id or title is passed on as an empty string, together with the
                    // position in the filtered list.
                    RecipeHeroBlockContainer(modifier = cardModifier, imageModifier = imageModifier, indexRecipeItemUiModel = recipe, textStyle = titleStyle, onRecipeItemClicked = { onRecipeItemClicked(it.recipeId ?: "", recipe.title ?: "", index) })
                }
                else{
                    cardModifier = Modifier.padding(16.dp).fillMaxWidth().wrapContentHeight()
                    favIconModifier = Modifier.size(24.dp, 24.dp)
                    imageModifier =  Modifier.size(128.dp, 96.dp).clip(RoundedCornerShape(4.dp))
                    RecipeThumbnailBlockContainer(modifier = cardModifier, imageModifier = imageModifier, indexRecipeItemUiModel = recipe, onRecipeItemClicked = { onRecipeItemClicked(it.recipeId ?: "", recipe.title ?: "", index) })
                }

                }

                // This single item follows all cards, so the paging indicator sits at the end of
                // the list; for any load state other than PAGINATING it draws nothing.
                item {
                    when(recipeIndexViewModel.getLoadState()) {
                        LoadState.PAGINATING -> {
                            Column(modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) { LoadingScreen() }
                        }
                        else ->{}
                    }
                }
            }
        }
    }
}
