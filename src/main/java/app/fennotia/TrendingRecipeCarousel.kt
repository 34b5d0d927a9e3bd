/*
 * Shows a horizontally scrolling row of recipe cards, followed by one trailing "see more" card.
 * Card sizes come from the window size class and the screen orientation. Each recipe click and the
 * see-more click first send a tracking event through the optional view model, then call the
 * caller's callback. The row's drag state is reported to the caller through onDragStateChanged.
 */
package app.fennotia

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.HomeViewModel
import app.recipe.model.RecipeCard
import app.recipe.mapper.compatibleWithViewPager
import app.recipe.mapper.findActivity
import app.recipe.mapper.getRecipeCarouselCardHeight
import app.recipe.mapper.getRecipeCarouselCardWidth
import app.recipe.mapper.getRecipeCarouselImageHeight
import app.recipe.mapper.isTablet
import com.sylavel.torvitec.R
import ui.component.CarouselSeeMoreItem
import ui.component.RecipeVerticalBlock

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun TrendingRecipeCarousel(modifier: Modifier = Modifier, viewModel: HomeViewModel? = null, carousalData: List<RecipeCard>,
    onItemClick: ((String, String, Int) -> Unit)? = null,
    onSeeMoreClicked: () -> Unit, onDragStateChanged: (Boolean) -> Unit) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // Orientation affects both the card dimensions and the number of title lines, so rotating the
    // screen changes both.
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Each of the three size helpers gets the window size class for the same activity and the same
    // orientation flag. This keeps the width, minimum height and image height consistent with each
    // other.
    val cardWidth = getRecipeCarouselCardWidth(calculateWindowSizeClass(context.findActivity()), isLandscape)
    val cardHeight = getRecipeCarouselCardHeight(calculateWindowSizeClass(context.findActivity()), isLandscape)
    val imageHeight = getRecipeCarouselImageHeight(calculateWindowSizeClass(context.findActivity()), isLandscape)
    // Remembering the list state keeps the scroll position across recompositions.
    val listState = rememberLazyListState()
    // Only the start and bottom sides get padding. Tablets get no start inset, and other devices
    // get 16dp.
    Column(modifier = modifier
        .padding(start = if (isTablet()) 0.dp else 16.dp, top = 0.dp, end = 0.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // The drag callback goes into compatibleWithViewPager, not directly onto the row.
        LazyRow(modifier = Modifier.compatibleWithViewPager(onDragStateChanged),
            state = listState, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // The index is zero-based and goes to both tracking and onItemClick. A null recipeId
            // or title is tracked as an empty string.
            itemsIndexed(carousalData) { index, recipeCard ->
                recipeCard.run {
                    // maxLines is 3 in portrait and 2 in landscape.
                    RecipeVerticalBlock(
                        modifier = Modifier.size(24.dp), recipeId = recipeId ?: "", title = title ?: "",
                        isNew = isCreatedDateExpired, imageUrl = imageUrl,
                        rating = rating, ratingCount = ratingCount,
                        prepTime = preparationTime, cookTime = cookTime,
                        width = cardWidth, minHeight = cardHeight, height = imageHeight,
                        showPlayIcon = isVideoContent ?: false,
                        maxLines = if(!isLandscape) 3 else 2,
                        onClick = {
                        viewModel?.trackRecipeCarouselClickEvent(
                            index,
                            title ?: "",
                            recipeId ?: "",
                            "recipe carousel",
                            "home",
                            "recipe"
                        )
                        if (onItemClick != null) {
                            // The first argument is the value RecipeVerticalBlock passes to its
                            // click handler. A null imageUrl is sent as an empty string. Tracking
                            // has already run even when onItemClick is null.
                            onItemClick(it, imageUrl ?: "", index)
                        }
                    })
                }
            }

            // This item comes after every recipe card, so the see-more card still shows when
            // carousalData is empty. It reuses the recipe card width and height so it lines up
            // with them.
            item {

                // The tracked position is carousalData.size + 1. With 5 recipes at indices 0 to 4,
                // this card reports 6. When viewModel is null, tracking is skipped but
                // onSeeMoreClicked still runs.
                CarouselSeeMoreItem(width = cardWidth, height = cardHeight, seeMoreText = stringResource(R.string.recipes), onSeeMoreClicked = {
                    viewModel?.trackRecipeCarouselClickEvent(
                        carousalData.size + 1,
                        "carousel end",
                        "recipe index",
                        "recipe carousel",
                        "home",
                        "index"
                    )
                    onSeeMoreClicked()
                })

            }

        }
    }
}
