package app.home.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.article.composables.TrendingTopicsCarousel
import app.article.composables.utilityCarouselList
import app.article.story.toCarouselSection
import app.content2.toArticleItems
import app.fennotia.RecipeCarousel
import app.fennotia.renderCarousel
import app.home.content.CarouselClickCallbackData
import com.sylavel.api.config.model.Section
import com.sylavel.commonapi.model.TrendingTopic
import com.sylavel.commonapi.model.getRoute
import com.sylavel.handset.ui.states.HomeView.UiBlock
import com.sylavel.heraldsun.R
import zenbenix.TabletGenericNewsCarousel
import zenbenix.TabletVideoCarousel
import zenbenix.TabletVideoCarousalWithHeader

/**
 * Each item click forwards the item's story and section. When onStoryClick is null, clicks do
 * nothing.
 */
@Composable
fun UiBlock.GenericCarousalNews.toCarousal(
    sectionWidthFraction: Float = 0.95f,
    onStoryClick: ((Any?, Any?) -> Unit)? = null,
    onCarouselClick: ((CarouselClickCallbackData) -> Unit)? = null
) {
    defaultStoryWidthWrapper(sectionWidthFraction) {
        TabletGenericNewsCarousel(
            modifier = Modifier.fillMaxWidth(),
            carouselSection = carousal.toCarouselSection(
                context = LocalContext.current,
                showAuthorPosition = false
            ),
            onItemClick = { onStoryClick?.invoke(it.story, it.section) },
            onCarouselClick = onCarouselClick
        )
    }
}

/**
 * onVideoClick and onMoreClick are passed on unchanged, so null means the carousel receives no
 * handler.
 */
@Composable
fun UiBlock.DTTVCarousal.toDTTVCarousal(
    sectionWidthFraction: Float = 0.95f,
    onVideoClick: ((Any?) -> Unit)? = null,
    onMoreClick: (() -> Unit)? = null
) {
    defaultStoryWidthWrapper(sectionWidthFraction) {
        TabletVideoCarousel(
            articles = news,
            title = carousalTitle,
            messageText = stringResource(id = R.string.carousal_more_item_message),
            onItemClick = onVideoClick,
            onMoreClick = onMoreClick
        )
    }
}

/**
 * Each section click forwards its five values in the same order. When onSectionClick or
 * onMoreClick is null, the click does nothing.
 */
@Composable
fun UiBlock.RecipeFeaturedCarousal.toRecipeFeaturedCarousal(
    sectionWidthFraction: Float = 0.95f,
    onMoreClick: (() -> Unit)? = null,
    onSectionClick: ((String, String, String, String, Int) -> Unit)? = null
) {
    defaultStoryWidthWrapper(sectionWidthFraction) {
        // The title is given as a drawable logo resource, not as text.
        renderCarousel(
            fennoTiaTitle = R.drawable.delicious_full_text_logo,
            sections = sections,
            onSectionClick = { sectionType, sectionValue, id, featureGalleryTitle, position ->
                onSectionClick?.invoke(sectionType, sectionValue, id, featureGalleryTitle, position)
            },
            onMoreClick = { onMoreClick?.invoke() },
            recipeNewTagVisibilityStatus = recipeNewTagVisibilityStatus
        )
    }
}

/**
 * Recipe clicks forward the id, the nullable title and the position. Null callbacks make clicks do
 * nothing.
 */
@Composable
fun UiBlock.RecipeTrendingCarousal.toRecipeTrendingCarousal(
    sectionWidthFraction: Float = 0.95f,
    onMoreClick: (() -> Unit)? = null,
    onRecipeClick: ((String, String?, Int) -> Unit)? = null
) {
    defaultStoryWidthWrapper(sectionWidthFraction) {
        RecipeCarousel(
            recipeArticles = recipes,
            onRecipeClick = { id, title, position ->
                onRecipeClick?.invoke(id, title, position)
            },
            onMoreClick = {
                onMoreClick?.invoke()
            }
        )
    }
}

@Composable
fun UiBlock.VideoShortsCarousal.toTabletVideoCarousalWithHeader(
    sectionWidthFraction: Float = 0.95f,
    onVideoClick: ((Any?) -> Unit)? = null,
    onMoreClick: ((Any?) -> Unit)? = null
) {
    // Unlike the other carousels, this one is not wrapped in defaultStoryWidthWrapper, so
    // sectionWidthFraction is passed straight to the carousel instead.
    TabletVideoCarousalWithHeader(
        carousalTitle = carousalTitle,
        // Only the first 5 articles are shown
        articles = news.take(5),
        sectionWidthFraction = sectionWidthFraction,
        onItemClick = onVideoClick,
        onMoreClick = {
            onMoreClick?.invoke(news.toArticleItems())
        }
    )
}

@Composable
fun UiBlock.TrendingTopicsCarousal.toTrendingTopicsCarousal(
    sectionWidthFraction: Float = 0.95f,
    onTopicClick: ((Section?) -> Unit)? = null
) {
    defaultStoryWidthWrapper(sectionWidthFraction) {
        TrendingTopicsCarousel(
            list = topics,
            onItemClick = { topic: TrendingTopic? ->
                // The selected topic is opened as a section
                onTopicClick?.invoke(
                    Section().also {
                        it.slug = topic?.getRoute()
                        it.title = topic?.title.orEmpty()
                    }
                )
            },
            isHomeCarousel = true
        )
    }
}

/**
 * onUtilityClick is passed on unchanged. Items are spaced 32dp apart.
 */
@Composable
fun UiBlock.UtilityCarousal.toUtilityCarousal(
    sectionWidthFraction: Float = 0.95f,
    onUtilityClick: ((Any?) -> Unit)? = null
) {
    defaultStoryWidthWrapper(sectionWidthFraction) {
        utilityCarouselList(
            modifier = Modifier.fillMaxWidth(),
            utilities = utilities,
            horizontalArrangement = Arrangement.spacedBy(32.dp),
            onUtilityClick = onUtilityClick
        )
    }
}
