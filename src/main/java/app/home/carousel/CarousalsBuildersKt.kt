/*
 * Builds the home screen's carousels, with each function an extension on one UiBlock type that
 * turns the block's data into a carousel composable and adapts its click callbacks. All but the
 * video shorts builder wrap the carousel in defaultStoryWidthWrapper with sectionWidthFraction,
 * which defaults to 0.95. The shorts builder instead passes that fraction to the carousel as
 * widthFraction. Untyped item lists are narrowed with filterIsInstance, so entries of any other
 * type are dropped without notice.
 */
package app.home.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.article.composables.TrendingTopicsCarousel
import app.article.composables.UtilityCarousalList
import app.article.story.toCarouselSection
import app.videos.feed.toVideoItems
import app.fennotia.FennoTiaCarousel
import app.fennotia.TrendingRecipeCarousel
import app.recipe.model.RecipeCard
import app.ui.extensions.isTablet
import com.sylavel.taldatia.repo.model.config.Utility
import model.SubSectionItem
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.NewsStory
import com.sylavel.commonapi.model.TrendingTopic
import com.sylavel.handset.ui.states.HomeView.UiBlock
import com.sylavel.heraldsun.R
import zenbenix.TabletGenericNewsCarousel
import zenbenix.TabletVideoCarousel
import zenbenix.TabletVideoCarousalWithHeader

/**
 * Each item click forwards the item's story and section. When onStoryClick is null, clicks do
 * nothing. The "see more" end item hands the carousel's section to onCarouselClick.
 */
@Composable
fun UiBlock.GenericCarousalNews.toCarousal(
    sectionWidthFraction: Float = 0.95f,
    onStoryClick: ((Any?, Any?) -> Unit)? = null,
    onCarouselClick: ((Section) -> Unit)? = null
) {
    // The carousel model is built during composition, because LocalContext.current can only be
    // read inside a composable.
    defaultStoryWidthWrapper(sectionWidthFraction) {
        TabletGenericNewsCarousel(
            modifier = Modifier.fillMaxWidth(),
            carousalData = carousal.toCarouselSection(
                context = LocalContext.current
            ),
            onArticleClick = { onStoryClick?.invoke(it.story, it.section) },
            onMoreClick = onCarouselClick
        )
    }
}

/**
 * Both callbacks go to TabletVideoCarousel unchanged, so what a null callback does is decided
 * there and not by a safe call here. The "more" tile shows the block's carousalTitle above a fixed
 * string resource message.
 */
@Composable
fun UiBlock.DTTVCarousal.toDTTVCarousal(
    sectionWidthFraction: Float = 0.95f,
    onVideoClick: ((Any?) -> Unit)? = null,
    onMoreClick: (() -> Unit)? = null
) {
    defaultStoryWidthWrapper(sectionWidthFraction) {
        TabletVideoCarousel(
            carousalNews = news,
            moreItemTitle = carousalTitle,
            moreItemMessage = stringResource(id = R.string.carousal_more_item_message),
            onStoryClick = onVideoClick,
            onMoreClick = onMoreClick
        )
    }
}

/**
 * The five values from an item click (section type, section value, id, gallery title, position)
 * are forwarded in the same order. Drag state changes are ignored.
 */
@Composable
fun UiBlock.RecipeFeaturedCarousal.toRecipeFeaturedCarousal(
    sectionWidthFraction: Float = 0.95f,
    onMoreClick: (() -> Unit)? = null,
    onSectionClick: ((String, String, String, String, Int) -> Unit)? = null
) {
    defaultStoryWidthWrapper(sectionWidthFraction) {
        // The title is given as a drawable logo resource, not as text. The built carousel has no
        // slot for recipeNewTagVisibilityStatus (its "new" tag follows its own view model).
        FennoTiaCarousel(
            logoResId = R.drawable.delicious,
            carousalData = sections.filterIsInstance<SubSectionItem>(),
            onItemClick = { sectionType, sectionValue, id, featureGalleryTitle, position ->
                onSectionClick?.invoke(sectionType, sectionValue, id, featureGalleryTitle, position)
            },
            onRecipeHeaderTitleClicked = { onMoreClick?.invoke() },
            onDragStateChanged = {}
        )
    }
}

/**
 * The title reaches onRecipeClick as a nullable String, exactly as the carousel reports it, along
 * with the item id and position.
 */
@Composable
fun UiBlock.RecipeTrendingCarousal.toRecipeTrendingCarousal(
    sectionWidthFraction: Float = 0.95f,
    onMoreClick: (() -> Unit)? = null,
    onRecipeClick: ((String, String?, Int) -> Unit)? = null
) {
    defaultStoryWidthWrapper(sectionWidthFraction) {
        TrendingRecipeCarousel(
            carousalData = recipes.filterIsInstance<RecipeCard>(),
            onItemClick = { id, title, position ->
                onRecipeClick?.invoke(id, title, position)
            },
            onSeeMoreClicked = {
                onMoreClick?.invoke()
            },
            onDragStateChanged = {}
        )
    }
}

/**
 * Only five stories are displayed, but a "more" click hands onMoreClick the whole news list
 * converted by toVideoItems. For example, with 8 stories the row shows 5 and the callback gets all
 * 8.
 */
@Composable
fun UiBlock.VideoShortsCarousal.toTabletVideoCarousalWithHeader(
    sectionWidthFraction: Float = 0.95f,
    onVideoClick: ((NewsStory) -> Unit)? = null,
    onMoreClick: ((Any?) -> Unit)? = null
) {
    TabletVideoCarousalWithHeader(
        carousalTitle = carousalTitle,
        // Only the first 5 articles are shown
        carousalNews = news.take(5),
        widthFraction = sectionWidthFraction,
        onStoryClick = onVideoClick,
        onMoreClick = {
            onMoreClick?.invoke(news.toVideoItems())
        }
    )
}

/**
 * TrendingTopicsCarousel reports topics, while onTopicClick expects a Section, so each click
 * builds a fresh Section from the chosen topic.
 */
@Composable
fun UiBlock.TrendingTopicsCarousal.toTrendingTopicsCarousal(
    sectionWidthFraction: Float = 0.95f,
    onTopicClick: ((Section?) -> Unit)? = null
) {
    defaultStoryWidthWrapper(sectionWidthFraction) {
        TrendingTopicsCarousel(
            topics = topics.filterIsInstance<TrendingTopic>(),
            onTopicClick = { topic: TrendingTopic? ->
                // The selected topic is opened as a section
                onTopicClick?.invoke(
                    Section().also {
                        // If the topic is null, the slug stays null.
                        it.slug = topic?.getRoute()
                        // orEmpty turns a missing title, or a null topic, into an empty string
                        // rather than null.
                        it.title = topic?.title.orEmpty()
                    }
                )
            }
        )
    }
}

/**
 * onUtilityClick is passed through unchanged, so what a null callback does is decided by
 * UtilityCarousalList.
 */
@Composable
fun UiBlock.UtilityCarousal.toUtilityCarousal(
    sectionWidthFraction: Float = 0.95f,
    onUtilityClick: ((Any?) -> Unit)? = null
) {
    defaultStoryWidthWrapper(sectionWidthFraction) {
        // isTablet() is read at each composition and switches the list's tablet layout. The 32.dp
        // spacing is fixed for both phone and tablet.
        UtilityCarousalList(
            modifier = Modifier.fillMaxWidth(),
            utilities = utilities.filterIsInstance<Utility>(),
            horizontalArrangement = Arrangement.spacedBy(32.dp),
            tablet = isTablet(),
            onClick = onUtilityClick
        )
    }
}
