/*
 * Shows the recipe index: a horizontal row of gallery lozenges above a recipe list whose layout
 * follows the window width size class. Galleries and UI state come from the view model as
 * collected flows. The single list state, indexlistState, is shared by the position saver, the
 * pagination check and whichever list composable is shown, so all of them act on the same scroll
 * position. Tapping a lozenge scrolls that list back to the top and sends a gallery event, and
 * scrolling near the end asks the view model for more data.
 */
package app.torvitec.index

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.home2.TrendingViewModel
import app.recipe.mapper.getIndexScreenHorizontalPaddingTablet
import app.recipe.mapper.getLozengesHorizontalPadding
import app.recipe.mapper.getWidthSizeClass
import app.recipe.mapper.isLandscapeMode
import app.recipe.mapper.isTablet
import app.torvitec.index.state.RecipeEvent
import state.LoadState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import ui.component.Lozenges

@Composable
fun IndexScreen(recipeIndexViewModel: TrendingViewModel, onRecipeItemClicked: (String) -> Unit) {
    val configuration = LocalConfiguration.current
    // rememberSaveable keeps this value across configuration changes. It starts from
    // getTotalCount() and is handed to every Lozenges item.
    val lastSelectedPosition = rememberSaveable { mutableStateOf(recipeIndexViewModel.getTotalCount()) }
    // The lozenge row opens with item getTotalCount() as its first visible item, at zero offset.
    val lozengeRowState = rememberLazyListState(initialFirstVisibleItemIndex = recipeIndexViewModel.getTotalCount(), initialFirstVisibleItemScrollOffset = 0)
    val galleries by recipeIndexViewModel.getGalleriesFlow().collectAsState()
    val indexUiState by recipeIndexViewModel.uiState.collectAsState()
    // The list opens at the index last stored through setSelectedIndex, so returning to the screen
    // restores the saved position.
    val indexlistState = rememberLazyListState(initialFirstVisibleItemIndex = recipeIndexViewModel.getSelectedIndex(), initialFirstVisibleItemScrollOffset = 0)

    // Stores the index list's scroll position once scrolling has settled.
    LaunchedEffect(indexlistState) {
        snapshotFlow { indexlistState.firstVisibleItemIndex }
            .debounce(500L)
            .collectLatest { position ->
                recipeIndexViewModel.setSelectedIndex(position)
            }
    }

    // derivedStateOf reads layoutInfo on every layout but only notifies readers when the boolean
    // result changes. The effect keyed on it therefore restarts on flips, not on every scroll
    // frame.
    val shouldStartPaginate = remember {
        derivedStateOf {
            if (recipeIndexViewModel.getHasMore()) {
                // This holds the last visible item's index. If nothing is laid
                // out, -9 stays below totalItemsCount - 2, so no page is requested.
                val lastVisibleItem =
                    indexlistState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -9
                // With 20 items, this turns true once item 18 or later is the last visible one.
                lastVisibleItem >= indexlistState.layoutInfo.totalItemsCount - 2
            } else {
                false
            }
        }
    }

    // The effect reruns only when the flag changes. It acts only when the flag is true and the
    // load state is IDLE, so a load already in progress is not requested again.
    LaunchedEffect(shouldStartPaginate.value) {
        if (shouldStartPaginate.value && recipeIndexViewModel.getLoadState() == LoadState.IDLE) {
          // When getCanLoadMore() is false, reaching the end calls reload() instead of
          // loadNextPage().
          if (recipeIndexViewModel.getCanLoadMore()) {
                recipeIndexViewModel.loadNextPage()
            } else {
                recipeIndexViewModel.reload()
            }
        }
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        // Tablets take padding from the width size class and orientation, and other devices use
        // 16.dp. The same expression is computed again for the row's end padding.
        val horizontalPadding =
            if (isTablet()) getIndexScreenHorizontalPaddingTablet(getWidthSizeClass(),configuration.isLandscapeMode) else 16.dp
        // Top and bottom padding come from getLozengesHorizontalPadding, which depends only on
        // orientation.
        LazyRow(modifier = Modifier.padding(start = horizontalPadding, top = getLozengesHorizontalPadding(configuration.isLandscapeMode), end = if(isTablet())getIndexScreenHorizontalPaddingTablet(getWidthSizeClass(),configuration.isLandscapeMode) else 16.dp, bottom = getLozengesHorizontalPadding(configuration.isLandscapeMode)),
            state = lozengeRowState,
            horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            itemsIndexed(galleries) { index, item ->

                Lozenges(item.name ?: "", index,lastSelectedPosition, {
                    // Scrolling the list to item 0 also makes the debounced collector store index
                    // 0 after 500 ms.
                    indexlistState.requestScrollToItem(0)
                    // Item 0 sends a TrendingLozenge event and every other item sends a Lozenge
                    // event with its position. Null gallery fields become "".
                    val event = if (index == 0) {
                        RecipeEvent.TrendingLozenge(galleryId = item.content?.value?:"", galleryTotal = item.name?:"", trendingId = item.id?:"")
                    }  else {
                        RecipeEvent.Lozenge(position = index, name = item.name?:"", id = item.content?.value?:"")
                    }
                    recipeIndexViewModel.onEvent(event)
                })
                // Only after item 10 is an extra spacer added: 16.dp end padding on phones and
                // 0.dp on tablets.
                if (index == 10) {
                    Spacer(Modifier.padding(end = if(isTablet())0.dp else 16.dp))
                }

            }
        }

        // Compact width uses IndexScreenCompact, while Medium and Expanded share
        // IndexScreenExpanded. Both receive the same list state, so the scroll position carries
        // over when the size class changes.
        when (getWidthSizeClass().widthSizeClass) {
            WindowWidthSizeClass.Compact -> {
                // The RecipeClick event is sent before onRecipeItemClicked receives the recipe id.
                IndexScreenCompact(recipeIndexViewModel,indexUiState, indexlistState) { id, name, index ->
                   recipeIndexViewModel.onEvent(RecipeEvent.RecipeClick(index,name,name))
                   onRecipeItemClicked(id)
                }
            }
            WindowWidthSizeClass.Medium,WindowWidthSizeClass.Expanded -> {
                IndexScreenExpanded(recipeIndexViewModel,indexUiState, indexlistState) { id, name, index ->
                    recipeIndexViewModel.onEvent(RecipeEvent.RecipeClick(index,name,name))
                    onRecipeItemClicked(id)
                }
            }
        }
    }
}
