/*
 * Renders a horizontally scrolling row of recipe cards followed by one trailing "see more" card,
 * sized from the current window size class and orientation. The card width, card height and image
 * height are computed once per composition and shared by every recipe card; the trailing card
 * reuses the width and height. A click on any item first reports an analytics event through the
 * optional view model, then calls the caller's callback. Page-change notifications reach the
 * caller through the row's modifier.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home2.HomeViewModel
import app.recipe.mapper.compatibleWithViewPager
import app.recipe.mapper.findActivity
import app.recipe.mapper.getRecipeCarouselCardHeight
import app.recipe.mapper.getRecipeCarouselCardWidth
import app.recipe.mapper.getRecipeCarouselImageHeight
import design.ThemeLocals
import com.sylavel.torvitec.R
import model.RecipeCard
import ui.component.CarouselSeeMoreItem
import ui.component.RecipeVerticalBlock

/**
 * The view model is optional: when it is null, clicks skip tracking and only the callbacks run.
 * onRecipeClicked receives the id passed up by the card, the item's image URL (or "" when it is
 * null) and the item's zero-based index.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun RecipeCarousel(
    modifier: Modifier = Modifier,
    viewModel: HomeViewModel? = null,
    carousalData: List<RecipeCard>,
    onRecipeClicked: ((String, String, Int) -> Unit)? = null,
    onSeeMoreClicked: () -> Unit,
    onPageChanged: ((Int) -> Unit)? = null
) {
    val context = LocalContext.current
    // Orientation affects more than sizing; it also caps the title at 2 lines in landscape instead
    // of 3.
    val isLandscape =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Each of the three size helpers gets the same window size class and orientation, so the three
    // dimensions always agree with one another.
    val carouselCardWidth =
        getRecipeCarouselCardWidth(calculateWindowSizeClass(context.findActivity()), isLandscape)
    val carouselCardHeight =
        getRecipeCarouselCardHeight(calculateWindowSizeClass(context.findActivity()), isLandscape)
    val carouselImageHeight =
        getRecipeCarouselImageHeight(calculateWindowSizeClass(context.findActivity()), isLandscape)

    // The scroll position is remembered across recompositions and is handed to the row below.
    val state = rememberLazyListState()

    Column(
        modifier = modifier
            .padding(bottom = 8.dp)
    ) {
        // The row's modifier is built from onPageChanged, so paging behaviour and notifications
        // depend on that helper rather than on the row itself.
        LazyRow(
            modifier =
                Modifier
                    .compatibleWithViewPager(onPageChanged),
            state = state,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The index is zero-based and is reused both as the tracked card position and as the
            // value passed to onRecipeClicked.
            itemsIndexed(carousalData) { index, item ->
                val recipeTitleString = item.title ?: ""
                val recipePlatformNameString = item.platformName
                val recipeFavouriteState = item.favourite
                val recipeImageUrl = item.imageUrl
                val recipeRatingValue = item.rating
                val recipePrepDurationString = item.prepDuration
                val recipeCookDurationString = item.cookDuration
                val recipeServingsCountInt = item.servings
                val isNewRecipeState = item.isNew ?: false

                RecipeVerticalBlock(
                    modifier = Modifier.size(24.dp, 24.dp),
                    title = recipeTitleString,
                    platformName = recipePlatformNameString,
                    favouriteState = recipeFavouriteState,
                    imageUrl = recipeImageUrl,
                    ratingValue = recipeRatingValue,
                    prepDuration = recipePrepDurationString,
                    cookDuration = recipeCookDurationString,
                    servingsCount = recipeServingsCountInt,
                    cardWidth = carouselCardWidth,
                    cardHeight = carouselCardHeight,
                    imageHeight = carouselImageHeight,
                    isNew = isNewRecipeState,
                    maxLines = if (isLandscape) 2 else 3,
                    onClick = { id ->
                        viewModel?.trackRecipeCarouselClickEvent(
                            cardPosition = index,
                            title = recipeTitleString,
                            datasource = item.imageUrl ?: "",
                            sectionName = "recipe carousel",
                            ctaLabel = "home",
                            ctaId = "index",
                        )
                        onRecipeClicked?.invoke(id, item.imageUrl ?: "", index)
                    },
                )
            }

            // The see-more card is always appended, even when carousalData is empty. Its tracked
            // position is size + 1; for example, with 5 recipes at indices 0 to 4 it is reported
            // as 6, and with no recipes as 1.
            item {
                // It takes the same card width and height as the recipe cards, so it lines up with
                // them in the row.
                CarouselSeeMoreItem(
                    onClick = {
                        viewModel?.trackRecipeCarouselClickEvent(
                            cardPosition = carousalData.size + 1,
                            title = "carousel end",
                            datasource = "recipe index",
                            sectionName = "recipe carousel",
                            ctaLabel = "home",
                            ctaId = "index",
                        )
                        onSeeMoreClicked()
                    },
                    cardWidth = carouselCardWidth,
                    cardHeight = carouselCardHeight,
                    seeMoreText = stringResource(R.string.recipes),
                    bottomSpace = 8.dp,
                    color = ThemeLocals.current.colorPrimary,
                    icon = null,
                )
            }
        }
    }
}
