package app.layout

import android.content.Intent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.home.blocks2.HomeBlock
import app.home.blocks2.SectionContentModel
import app.ui.error.ErrorScreen
import com.news.weather.model.WeatherToday
import com.sylavel.api.content.model.ContentType
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.repo.model.config.Section
import com.sylavel.torvitec.RecipesActivity
import tracking.ExperimentTrackingInfo
import designsystem.components.LoadingScreen

/**
 * The blocks of one top-stories route (SectionIndexScreen's content): a spinner while loading, the
 * error view with retry, or the blocks in a pull-to-refresh list laid out by
 * [StoriesLazyColumnBuilder] (a defcon header group when the route has a defcon block, else the
 * header content and the blocks). The story, section and video callbacks are published to
 * [StoryActions], which the blocks' handler objects forward to (the weather block's tap to
 * [HomeCallbacks.onWeatherClick]); recipe stories open RecipesActivity instead. The shorts and
 * score-card taps are published too; the recipe, DTTV, gallery and see-more callbacks are for
 * blocks whose taps ToUiBlock does not dispatch yet, so they are not handed on.
 */
@Composable
fun TopStoriesHomeScreen(
    sectionContent: SectionContentModel,
    route: String,
    onStoryClick: (NewsStory, ExperimentTrackingInfo?, List<Any?>?) -> Unit,
    onShareClick: ((NewsStory) -> Unit)? = null,
    onVideoClick: ((NewsStory) -> Unit)? = null,
    onSectionClick: (NewsStory, Section, ExperimentTrackingInfo?, List<Any?>?) -> Unit,
    onAuthorClick: ((String) -> Unit)? = null,
    onTopicClick: ((String) -> Unit)? = null,
    onLinkClick: ((String) -> Unit)? = null,
    onDTTVNewsItemClick: (NewsStory) -> Unit,
    onGalleryClick: ((NewsStory) -> Unit)? = null,
    onPuzzleClick: ((String) -> Unit)? = null,
    onWebLinkClick: ((String, String) -> Unit)? = null,
    onRetry: () -> Unit,
    onRecipeHeaderTitleClicked: () -> Unit,
    onFennoTiaCarouselClick: (String, String, String, String, Int) -> Unit,
    onRecipeSeeMoreClicked: () -> Unit,
    onVideoShortItemClick: (NewsStory, List<NewsStory>) -> Unit,
    onGalleryItemClick: ((NewsStory, List<NewsStory>, Int) -> Unit)? = null,
    onRecipeSnackBarDismiss: () -> Unit,
    onRecipeSnackBarViewMoreClick: () -> Unit,
    onNewsletterSignUpClick: ((String) -> Unit)? = null,
    onSeeMoreClicked: (List<NewsStory>) -> Unit,
    onVideoHeroClick: (NewsStory) -> Unit,
    onVideoItemClick: (NewsStory) -> Unit?,
    onTeamsCarousalItemClick: (String) -> Unit,
    onScoreCardClick: (String, String) -> Unit,
    onScoreCardSeeMoreClick: (String, String) -> Unit,
    onWeatherClick: ((WeatherToday?) -> Unit)? = null,
    headerContent: (@Composable () -> Unit)? = null,
    isPulledToRefresh: Boolean = false,
    onPullToRefreshChange: (Boolean) -> Unit = {},
    onErrorStateChange: (Boolean) -> Unit = {},
) {
    val context = LocalContext.current

    // Recipes open in their own activity; true when the story was handled here, so the wrapped
    // callbacks below skip it.
    val launchRecipeActivity: (NewsStory) -> Boolean = { story ->
        if (story.contentType == ContentType.RECIPE) {
            context.startActivity(Intent(context, RecipesActivity::class.java).apply {
                putExtra("recipe_id_key", story.id)
                putExtra("activity_name_key", "SearchActivity")
            })
            true
        } else {
            false
        }
    }

    val publishActions: () -> Unit = {
        val actions = StoryActions.instance
        actions.storyCallback = FilteredTripleAction(launchRecipeActivity, onStoryClick)
        actions.storyForwarder = FilteredTripleAction(launchRecipeActivity, onStoryClick)
        actions.sectionStoryForwarder = FilteredStorySectionAction(launchRecipeActivity, onSectionClick)
        actions.storyCastListener = { story -> onVideoItemClick(story) }
        HomeCallbacks.onWeatherClick = onWeatherClick
        actions.scoreCardCallback = onScoreCardClick
        actions.videoShortCallback = onVideoShortItemClick
    }
    // StoryActions is one shared holder: after each composition, and again on resume, it carries
    // this screen's latest callbacks.
    val currentPublishActions by rememberUpdatedState(publishActions)
    SideEffect { currentPublishActions() }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) currentPublishActions()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        LifecycleObserverDisposable(lifecycleOwner, observer)
    }

    // The parent is told on first composition and whenever the error flag changes.
    LaunchedEffect(sectionContent.hasError) {
        onErrorStateChange(sectionContent.hasError)
    }
    // The caller reloads on a pull; the pull ends once that reload has finished.
    LaunchedEffect(sectionContent.isLoading) {
        if (!sectionContent.isLoading && isPulledToRefresh) onPullToRefreshChange(false)
    }

    if (sectionContent.isLoading && !isPulledToRefresh) {
        LoadingScreen()
    } else if (sectionContent.hasError) {
        ErrorScreen(sectionContent.primaryErrorMessage, sectionContent.secondaryErrorMessage, onRetry)
    } else {
        val blocks = sectionContent.uiBlocks
        val defconHeaderIndex = remember(blocks) { blocks.indexOfFirst { it is HomeBlock.DefconMainBlock } }
        val content = StoriesLazyColumnBuilder(
            defconHeaderBlock = blocks.getOrNull(defconHeaderIndex) as? HomeBlock.DefconMainBlock,
            defconSectionModel = sectionContent,
            defconHeaderIndex = defconHeaderIndex,
            masthead = headerContent,
            effectivePillSpacerHeight = 0.dp,
            paddingValues = PaddingValues(0.dp),
            onBlock = NoOpBlockCallback,
        )
        PullToRefreshBox(
            isRefreshing = isPulledToRefresh,
            onRefresh = { onPullToRefreshChange(true) },
            modifier = Modifier.fillMaxSize(),
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize(), content = content)
        }
    }
}

/** No block reports through onBlock yet (ToUiBlock's builders have no clicks of that form). */
private val NoOpBlockCallback: (HomeBlock, Any, String) -> Unit = { _, _, _ -> }
