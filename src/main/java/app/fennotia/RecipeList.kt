/*
 * Renders SaveFlowViewModel's saved items as a list of recipe thumbnails, or shows a loading or
 * no-data screen instead. State flows from the view model into the when below. A tap flows back
 * out: first to trackRecipeSave, then to onRecipeClick with an IntentLauncher that sends the
 * intent through the remembered result launcher. That launcher's callback sends SaveEvent.Save.
 */
package app.fennotia

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.home2.SaveFlowViewModel
import app.saveflow.SaveEvent
import launcher.IntentLauncher
import recipe.ui.model.RecipeDetailModel
import ui.component.LoadingScreen
import ui.component.NoDataAvailableScreen
import ui.component.RecipeThumbnailBlock

/**
 * The saved recipes, one thumbnail a row. A recipe opened from here is started through a result
 * launcher, so the list is read again when its page closes (it may have been unsaved there).
 */
@Composable
fun RecipeList(
    saveFlowViewModel: SaveFlowViewModel = viewModel(),
    onRecipeClick: (String, IntentLauncher?) -> Unit
) {
    // Each new state from the flow recomposes this function, and the by delegate always reads the
    // latest value.
    val state by saveFlowViewModel.state.collectAsState()
    // The callback runs for any result the opened page returns, since its ActivityResult is never
    // read.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        saveFlowViewModel.handleEvent(SaveEvent.Save)
    }

    when {
        // Loading is checked first, so a reload shows the spinner even while older items exist;
        // empty and error share one screen.
        state.isLoading -> LoadingScreen()
        state.isEmpty || state.hasError -> NoDataAvailableScreen()
        else -> LazyColumn {
            // Items of other types are skipped, so index counts only recipes, and that filtered
            // position is what trackRecipeSave records.
            itemsIndexed(state.items.filterIsInstance<RecipeDetailModel>()) { index, recipe ->
                val title = recipe.titleSectionModel.model
                // A missing id becomes an empty string; a time such as "15m" becomes 15, while
                // "1h" or null gives null.
                RecipeThumbnailBlock(
                    modifier = Modifier.padding(16.dp).fillMaxWidth(),
                    imageModifier = Modifier.size(128.dp, 96.dp).clip(RoundedCornerShape(4.dp)),
                    showPlayIcon = false,
                    recipeId = recipe.recipeMetaData.id ?: "",
                    imageUrl = recipe.leadImage.model.imageUrl,
                    isNewRecipe = false,
                    title = title.recipeTitle,
                    rating = title.rating,
                    ratingCount = title.ratingCount,
                    // The title section keeps times as "15m".
                    prepTime = title.prepTime?.removeSuffix("m")?.toIntOrNull(),
                    cookTime = title.cookTime?.removeSuffix("m")?.toIntOrNull(),
                    onRecipeItemClicked = { id ->
                        saveFlowViewModel.trackRecipeSave(index, title.recipeTitle ?: "", "saved recipes")
                        onRecipeClick(id, IntentLauncher { intent -> launcher.launch(intent) })
                    }
                )
            }
        }
    }
}
