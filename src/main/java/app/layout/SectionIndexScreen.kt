/*
 * Renders one route's section of the top-stories home feed. It asks the view model to load content
 * for the route and reads the blocks back from the model's UI state map, keyed by that same route.
 * Once blocks exist, it hands them to TopStoriesHomeScreen. Most clicks pass straight through to
 * the caller. Others first run model tracking methods or go through model methods that take the
 * caller's callback.
 */
package app.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.news.weather.model.WeatherToday
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.repo.model.config.Section
import com.sylavel.taldatia.topstories.viewmodel.TopStoriesHomeViewModel
import app.home.blocks2.TopStoriesAction
import app.article3.FetchMode

/**
 * Most callbacks are nullable, and a null one makes that click do nothing. The non-null ones are
 * either invoked directly here or handed to a model method.
 */
@Composable
fun SectionIndexScreen(
    fetchMode: FetchMode,
    route: String,
    authorId: String? = null,
    model: TopStoriesHomeViewModel = hiltViewModel(),
    onStoryClick: ((NewsStory) -> Unit)? = null,
    onShareClick: ((NewsStory) -> Unit)? = null,
    onVideoClick: ((NewsStory) -> Unit)? = null,
    onSectionClick: ((NewsStory, Section) -> Unit)? = null,
    onAuthorClick: ((String) -> Unit)? = null,
    onTopicClick: ((String) -> Unit)? = null,
    onLinkClick: ((String) -> Unit)? = null,
    onDTTVNewsItemClick: (String) -> Unit,
    onGalleryClick: ((NewsStory) -> Unit)? = null,
    onPuzzleClick: ((String) -> Unit)? = null,
    onWebLinkClick: ((String, String) -> Unit)? = null,
    onRetry: (() -> Unit)? = null,
    onRecipeHeaderTitleClicked: (String?, String?) -> Unit,
    onRecipeSeeMoreClicked: (String?, String?) -> Unit,
    onVideoShortItemClick: (String) -> Unit,
    onGalleryItemClick: ((NewsStory, List<NewsStory>, Int) -> Unit)? = null,
    onNewsletterSignUpClick: ((String) -> Unit)? = null,
    onSeeMoreClicked: (route: String, title: String, items: List<NewsStory>) -> Unit,
    onTeamsCarousalItemClick: (String) -> Unit,
    onScoreCardClick: (String, String) -> Unit,
    onWeatherClick: ((WeatherToday?) -> Unit)? = null,
    resolvedDomain: String = "",
    isPulledToRefresh: Boolean = false,
    onPullToRefreshChange: (Boolean) -> Unit = {},
    onErrorCallback: (Boolean) -> Unit = {},
) {
    // The load is keyed only on route and resolvedDomain. If either changes, the running effect is
    // cancelled and a new load is sent. A change to fetchMode or authorId alone does not trigger a
    // reload here.
    LaunchedEffect(route, resolvedDomain) {
        model.setEvent(
            TopStoriesAction.LoadContent(
                fetchMode = fetchMode,
                route = route,
                authorId = authorId,
                resolvedDomain = resolvedDomain
            )
        )
    }
    // Collecting the state flow recomposes this screen whenever the model publishes new state.
    // That includes the arrival of blocks for this route.
    val uiState by model.uiState.collectAsState()
    // Fallback retry: reloads with the current arguments
    val loadContent = remember<() -> Unit>(fetchMode, route, authorId, resolvedDomain) {
        {
            // Because the lambda is remembered against all four arguments, it always reloads with
            // the latest values. It is only used when the caller passes no onRetry.
            model.setEvent(
                TopStoriesAction.LoadContent(
                    fetchMode = fetchMode,
                    route = route,
                    authorId = authorId,
                    resolvedDomain = resolvedDomain
                )
            )
        }
    }
    // The map is keyed by route, so several sections can share one model without overwriting each
    // other's blocks.
    val sectionUiBlocks = uiState.sectionUiBlocks[route]
    // Until blocks for this route arrive, the composable emits nothing. No placeholder or loading
    // view is shown from here.
    if (sectionUiBlocks != null) {
        // Keying on onVideoClick keeps the same lambda instance across recompositions until the
        // callback itself changes.
        val onVideoItemClick = remember(onVideoClick) {
            { story: NewsStory -> onVideoClick?.invoke(story) }
        }
        // The order of tracking and forwarding differs by callback. Story clicks forward first and
        // then track. Section clicks track first, passing section.slug, and then forward. The
        // snackbar's view-more click tracks, opens recipes with (null, null), and then closes the
        // snackbar. See-more fills in route and the model's video carousel title around the items.
        // Score-card see-more reuses onScoreCardClick. For DTTV, recipe and video-short clicks,
        // the caller's callback goes to the model instead of being called here.
        TopStoriesHomeScreen(
            sectionContent = sectionUiBlocks,
            route = route,
            onStoryClick = { story, trackingInfo, _ ->
                onStoryClick?.invoke(story)
                model.trackArticleClickedEvent(story, route = route, trackingInfo = trackingInfo)
            },
            onShareClick = onShareClick,
            onVideoClick = onVideoClick,
            onSectionClick = { story, section, trackingInfo, _ ->
                model.trackArticleClickedEvent(story, section.slug, route = route, trackingInfo = trackingInfo)
                onSectionClick?.invoke(story, section)
            },
            onAuthorClick = onAuthorClick,
            onTopicClick = onTopicClick,
            onLinkClick = onLinkClick,
            onDTTVNewsItemClick = { story ->
                model.sendDTTVEncodedArgs(story, onDTTVNewsItemClick)
            },
            onGalleryClick = onGalleryClick,
            onPuzzleClick = onPuzzleClick,
            onWebLinkClick = onWebLinkClick,
            onRetry = onRetry ?: loadContent,

            onRecipeHeaderTitleClicked = {
                model.trackRecipeHeaderClickAndSendArgs(onRecipeHeaderTitleClicked)
            },
            onFennoTiaCarouselClick = { sectionType, sectionValue, id, label, index ->
                model.trackClickAndFetchFennoTiaCarousels(sectionType, sectionValue, id, label, index)
            },

            onRecipeSeeMoreClicked = {
                model.trackRecipeSeeMoreClickAndSendArgs(onRecipeSeeMoreClicked)
            },

            onVideoShortItemClick = { story, items ->
                model.sendVideoShortsEncodedArgs(story, items, onVideoShortItemClick)
            },
            onGalleryItemClick = onGalleryItemClick,
            onRecipeSnackBarDismiss = {
                model.closeRecipeSnackBar()
            },
            onRecipeSnackBarViewMoreClick = {
                model.trackViewMoreRecipeFeatureClick()
                onRecipeSeeMoreClicked(null, null)
                model.closeRecipeSnackBar()
            },
            onNewsletterSignUpClick = onNewsletterSignUpClick,
            onSeeMoreClicked = { items ->
                onSeeMoreClicked(
                    route,
                    model.getVideoCarouselTitle(route),
                    items
                )
            },
            onVideoHeroClick = { story ->
                model.trackVideoHeroClick(story, route = route)
                onStoryClick?.invoke(story)
            },
            onVideoItemClick = onVideoItemClick,
            onTeamsCarousalItemClick = onTeamsCarousalItemClick,
            onScoreCardClick = onScoreCardClick,
            onScoreCardSeeMoreClick = onScoreCardClick,
            onWeatherClick = onWeatherClick,
            headerContent = null,
            isPulledToRefresh = isPulledToRefresh,
            onPullToRefreshChange = onPullToRefreshChange,
            onErrorStateChange = onErrorCallback,
        )
    }
}
