/*
 * Renders the home feed of top stories: loading, error or a list of content blocks built from a
 * SectionContentModel. TopStoriesHomeScreen collects the caller's click handlers into the shared
 * HomeCallbacks holder, wrapping story clicks so recipe stories open RecipesActivity instead. It
 * then picks the loading, error or content view from the model's flags. ContentScreen lays the
 * blocks out in a LazyColumn and sets the shared HomeLayoutConfig sizes. It gathers story ids
 * reported by tracked modules and hands the untracked ones to the view model once scrolling has
 * been idle for half a second. ToUiBlock maps each HomeBlock subtype to its view, reading handlers
 * from HomeCallbacks at composition time.
 */
package app.layout

import android.content.Intent
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.sylavel.api.content.model.ContentType
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.repo.model.config.Section
import com.sylavel.taldatia.topstories.viewmodel.TopStoriesHomeViewModel
import com.sylavel.torvitec.RecipesActivity
import components.BannerView
import components.ClickableStoriesView
import components.DataSummaryView
import components.DataTableView
import components.EmbeddedContentView
import components.EventListView
import components.FeaturedModuleView
import components.LeadStoriesView
import components.LinkModuleView
import components.NoticeView
import components.PromoCardView
import components.PromoModuleView
import components.QuickLinksView
import components.SectionHighlightsView
import components.SectionLinksView
import components.SectionModuleView
import components.SectionTilesView
import components.SeparatorView
import components.SignUpCardView
import components.SignUpView
import components.SingleStoryView
import components.SponsorView
import components.StoryCardsView
import components.StoryColumnsView
import components.StoryGalleryView
import components.StoryGridView
import components.StoryListView
import components.StoryMosaicView
import components.StoryPanelView
import components.StoryRowView
import components.StoryStackView
import components.StoryStripView
import components.StoryTeasersView
import components.StoryTilesView
import components.ToggleView
import components.TopicModuleView
import components.TrackedCarouselView
import components.TrackedGridView
import components.TrackedListView
import components.TrackedStoriesView
import components.WidgetModuleView
import app.ui.error.ErrorScreen
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.home.blocks2.HomeBlock
import app.home.blocks2.SectionContentModel
import app.home.blocks2.TopStoriesAction
import theme.HomeColors
import theme.LocalFeaturedBackground
import theme.LocalHomeColors
import theme.screenBackground
import tracking.ExperimentTrackingInfo as ModuleTrackingInfo
import widgets.StyledText

/**
 * Every handler is optional and defaults to null, so a block whose handler was not given gets a
 * null from HomeCallbacks. The recipe check runs only for the five story-click handlers that are
 * wrapped below; the other handlers are stored as given. When uiState.isError is true and
 * hideErrorView is set, the screen draws only its background box, and onErrorStateChange still
 * reports the error.
 */
@Composable
fun TopStoriesHomeScreen(
  modifier: Modifier = Modifier,
  uiState: SectionContentModel,
  route: String,
  isRefreshing: StateFlow<Boolean> = MutableStateFlow(false),
  onModuleStoryClick: ((NewsStory, String, Int) -> Unit)? = null,
  onStoryClick: ((NewsStory) -> Unit)? = null,
  onStoryAction: ((NewsStory) -> Unit)? = null,
  onSectionStoryClick: ((NewsStory, Section, ModuleTrackingInfo?, Int) -> Unit)? = null,
  onLinkClick: ((String) -> Unit)? = null,
  onToggleChange: ((Boolean) -> Unit)? = null,
  onSectionClick: ((Section) -> Unit)? = null,
  onTopicStoryClick: ((NewsStory) -> Unit)? = null,
  onBannerClick: ((String) -> Unit)? = null,
  onSignUpClick: ((String) -> Unit)? = null,
  onDataItemClick: ((String, Int) -> Unit)? = null,
  onRetry: (() -> Unit)? = null,
  onSeeAllClick: (() -> Unit)? = null,
  onStoryMenuAction: ((NewsStory, String, String, Int, Boolean) -> Unit)? = null,
  onEditClick: (() -> Unit)? = null,
  onNamedStoryClick: ((NewsStory, String) -> Unit)? = null,
  onModuleAction: ((NewsStory, String, Int) -> Unit)? = null,
  onPrimaryAction: (() -> Unit)? = null,
  onSecondaryAction: (() -> Unit)? = null,
  onPromoClick: ((String) -> Unit)? = null,
  onTopicClick: ((String) -> Unit)? = null,
  onSingleStoryClick: ((NewsStory) -> Unit)? = null,
  onSingleStoryAction: ((NewsStory) -> Unit)? = null,
  onPromptClick: ((String) -> Unit)? = null,
  onQuickLinkClick: ((String, String) -> Unit)? = null,
  onEventClick: ((String, String) -> Unit)? = null,
  state: LazyListState = rememberLazyListState(),
  contentPadding: PaddingValues = PaddingValues(0.dp),
  header: (@Composable () -> Unit)? = null,
  wSize: Dp = 0.dp,
  onWidgetClick: ((String) -> Unit)? = null,
  onWidgetMoreClick: (() -> Unit)? = null,
  hideErrorView: Boolean = false,
  onErrorStateChange: (Boolean) -> Unit = {}
) {
  val configuration = LocalConfiguration.current
  val ctx = LocalContext.current
  val orientation = configuration.orientation
  // collectAsState subscribes for as long as this composable stays in composition, so each
  // emission of isRefreshing triggers recomposition.
  val refreshing = isRefreshing.collectAsState().value

  // Recipes open in their own activity; returns whether the story was handled here
  val launchRecipeActivity: (contentStory: NewsStory) -> Boolean = {
    if (it.contentType == ContentType.RECIPE) {
      // The recipe screen receives the story id and a fixed caller name as extras; it is launched
      // from the composable's own context.
      ctx.startActivity(Intent(ctx, RecipesActivity::class.java).apply {
        putExtra("recipe_id_key", it.id)
        putExtra("activity_name_key", "SearchActivity")
      })
      // Returning true stops the wrapped handler from also receiving the click.
      true
    } else {
      false
    }
  }

  // Publishes the screen's callbacks to the shared holder read by the UI blocks
  val listenersSetter: () -> HomeCallbacks = {
    val callbacks = HomeCallbacks
    callbacks.onModuleStoryClick = { story, name, position ->
      if (!launchRecipeActivity(story)) onModuleStoryClick?.invoke(story, name, position)
    }
    callbacks.onStoryClick = { story ->
      if (!launchRecipeActivity(story)) onStoryClick?.invoke(story)
    }
    callbacks.onSectionStoryClick = { story, section, trackingInfo, position ->
      if (!launchRecipeActivity(story)) onSectionStoryClick?.invoke(story, section, trackingInfo, position)
    }
    callbacks.onTopicStoryClick = { story ->
      if (!launchRecipeActivity(story)) onTopicStoryClick?.invoke(story)
    }
    callbacks.onSingleStoryClick = { story ->
      if (!launchRecipeActivity(story)) onSingleStoryClick?.invoke(story)
    }
    callbacks.onStoryAction = onStoryAction
    callbacks.onLinkClick = onLinkClick
    callbacks.onToggleChange = onToggleChange
    callbacks.onSectionClick = onSectionClick
    callbacks.onBannerClick = onBannerClick
    callbacks.onSignUpClick = onSignUpClick
    callbacks.onDataItemClick = onDataItemClick
    callbacks.onSeeAllClick = onSeeAllClick
    callbacks.onNamedStoryClick = onNamedStoryClick
    callbacks.onStoryMenuAction = onStoryMenuAction
    callbacks.onEditClick = onEditClick
    callbacks.onModuleAction = onModuleAction
    callbacks.onPromoClick = onPromoClick
    callbacks.onTopicClick = onTopicClick
    callbacks.onSingleStoryAction = onSingleStoryAction
    callbacks.onPromptClick = onPromptClick
    callbacks.onQuickLinkClick = onQuickLinkClick
    callbacks.onEventClick = onEventClick
    callbacks.onWidgetClick = onWidgetClick
    callbacks.onWidgetMoreClick = onWidgetMoreClick
    callbacks
  }
  // rememberUpdatedState keeps a single delegate whose value is swapped to the newest lambda on
  // each recomposition. The SideEffect and the lifecycle observer therefore always publish the
  // latest caller handlers, not the ones captured on first composition.
  val currentListenersSetter by rememberUpdatedState(listenersSetter)
  // SideEffect runs after every composition this composable takes part in. As a result,
  // HomeCallbacks is rewritten each time the screen recomposes with new parameters.
  SideEffect { currentListenersSetter() }

  val lifecycleOwner = LocalLifecycleOwner.current
  // Keyed on the lifecycle owner, the observer is removed and added again if the owner changes.
  // Because HomeCallbacks is a single writable holder, republishing on each resume puts this
  // screen's handlers back even if other code wrote to it in the meantime.
  DisposableEffect(lifecycleOwner) {
    val observer = LifecycleEventObserver { _, event ->
      if (event == Lifecycle.Event.ON_RESUME) {
        currentListenersSetter()
      }
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
  }

  // The effect runs once on entry and again each time isError flips. The caller therefore hears
  // the first state and every change, but not repeated recompositions with the same value.
  LaunchedEffect(uiState.isError) {
    onErrorStateChange(uiState.isError)
  }

  Box(
    modifier = modifier
      .fillMaxSize()
      .background(screenBackground())
  ) {
    // Loading takes precedence over error, and error over content. A model with both isLoading and
    // isError set shows only the spinner.
    if (uiState.isLoading) {
      LoadingScreen()
    } else if (uiState.isError) {
      if (!hideErrorView) {
        ErrorScreen(uiState.errorTitle, uiState.errorMessage, onRetry)
      }
    } else {
      ContentScreen(
        uiState,
        route,
        state = state,
        clickModifier = contentPadding,
        contentCallBack = header,
        wSize = wSize
      )
    }
  }
}

/**
 * Takes the view model from Hilt unless one is passed in, and uses it only for the resume call and
 * the tracking events. clickModifier is the padding applied around blocks, and contentCallBack is
 * an optional first list item.
 */
@Composable
fun ContentScreen(
  uiState: SectionContentModel,
  route: String,
  clickViewModel: TopStoriesHomeViewModel = hiltViewModel(),
  state: LazyListState = rememberLazyListState(),
  clickModifier: PaddingValues = PaddingValues(0.dp),
  contentCallBack: (@Composable () -> Unit)? = null,
  wSize: Dp = 0.dp
) {
  // These hold the ids reported by the two tracked modules, which are matched by title in
  // onModuleVisible. Being snapshot lists, their size can key the tracking effect below. They grow
  // with every report, including repeats of the same id.
  val costOfLivingStoryIds = remember { SnapshotStateList<String>() }
  val recommendedStoryIds = remember { SnapshotStateList<String>() }
  // Only the most recent tracking info per module is kept; each visible report overwrites it.
  var costOfLivingTrackingInfo by remember { mutableStateOf<ModuleTrackingInfo?>(null) }
  var recommendedTrackingInfo by remember { mutableStateOf<ModuleTrackingInfo?>(null) }

  // Collects the story ids of the tracked modules as they are shown
  val onModuleVisible: (String?, String?, ModuleTrackingInfo?) -> Unit = remember {
    { storyId, moduleTitle, trackingInfo ->
      if (storyId != null) {
        // A report with no tracking info is dropped even if its story id is present. Titles other
        // than the two matched here are ignored.
        if (trackingInfo != null) {
          if (moduleTitle == "The Value Vault") {
            costOfLivingTrackingInfo = trackingInfo
            costOfLivingStoryIds.add(storyId)
          } else if (moduleTitle == "Recommended For You") {
            recommendedTrackingInfo = trackingInfo
            recommendedStoryIds.add(storyId)
          }
        }
      }
    }
  }
  // derivedStateOf makes the reader recompose only when the scroll flag changes, not on every
  // scroll frame.
  val isScrolling by remember { derivedStateOf { state.isScrollInProgress } }

  val lifecycleOwner = LocalLifecycleOwner.current
  DisposableEffect(lifecycleOwner) {
    val observer = LifecycleEventObserver { _, event ->
      if (event == Lifecycle.Event.ON_RESUME) {
        // On each resume the route is handed to the view model's custom-params call, so it is
        // refreshed when returning to this screen.
        clickViewModel.setMedalliaCustomParams(route)
      }
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
  }

  // The effect restarts whenever scrolling starts or stops, or a new id is added to either list. A
  // restart cancels a pending delay, so a report only goes out after 500 ms with no scroll change
  // and no new id.
  LaunchedEffect(isScrolling, costOfLivingStoryIds.size, recommendedStoryIds.size) {
    if (isScrolling) return@LaunchedEffect
    // Only report stories once scrolling has settled, skipping ids already tracked
    delay(500)
    // The scroll state is read directly here, as well as through the key, so a scroll that began
    // during the wait suppresses the report.
    if (!state.isScrollInProgress) {
      // map copies the snapshot list into a plain list before filtering. Example: collected ids a,
      // b, c with a already in the view model's tracked set give b and c to report.
      val newCostOfLivingIds = costOfLivingStoryIds.map { it }
        .filter { !clickViewModel.costOfLivingAdobeTrackedNewsIds.contains(it) }
      // Both a non-empty id list and captured tracking info are needed to send the event; ids
      // collected before any info arrived wait for a later run.
      if (newCostOfLivingIds.isNotEmpty() && costOfLivingTrackingInfo != null) {
        clickViewModel.setEvent(
          TopStoriesAction.TrackCostOfLivingStories(newCostOfLivingIds, route, costOfLivingTrackingInfo)
        )
      }
      val newRecommendedIds = recommendedStoryIds.map { it }
        .filter { !clickViewModel.recommendedForYouAdobeTrackedNewsIds.contains(it) }
      if (newRecommendedIds.isNotEmpty() && recommendedTrackingInfo != null) {
        clickViewModel.setEvent(
          TopStoriesAction.TrackRecommendedForYouStories(newRecommendedIds, route, recommendedTrackingInfo)
        )
      }
    }
  }

  val isDarkTheme = isSystemInDarkTheme()
  val orientation = LocalConfiguration.current.orientation
  val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE

  // Built from a float, this gives 62 dp in landscape and 32 dp in portrait, used as the padding
  // on all four sides.
  val storyParallaxSpacing =
    if (isLandscape) Dp(62.toFloat()) else Dp(32.toFloat())

  // These are writes to shared config on every composition, so blocks reading HomeLayoutConfig get
  // landscape values of 0.8 and 0.75 and portrait values of 0.95 and 0.85.
  HomeLayoutConfig.storyWidthFraction = if (isLandscape) 0.8f else 0.95f
  HomeLayoutConfig.compactStoryWidthFraction = if (isLandscape) 0.75f else 0.85f
  HomeLayoutConfig.contentPadding = PaddingValues(storyParallaxSpacing)

  // Only the first FeaturedModule counts. The cast turns a non-matching result into null, which
  // switches off all the featured-specific layout.
  val featuredStory =
    uiState.blocks.firstOrNull { it is HomeBlock.FeaturedModule } as? HomeBlock.FeaturedModule
  // indexOf finds the first block equal to the featured one, and -1 means no featured block, which
  // matches no list index.
  val featuredIndex = if (featuredStory != null) uiState.blocks.indexOf(featuredStory) else -1
  // The white background is given to children through LocalFeaturedBackground only when a featured
  // block exists; otherwise Color.Unspecified is provided.
  val featuredBackground = if (featuredStory != null) Color.White else Color.Unspecified

  CompositionLocalProvider(
    LocalHomeColors provides HomeColors(isDarkTheme),
    LocalFeaturedBackground provides featuredBackground
  ) {
    // With a featured block, the list keeps only the start padding as its left and right padding
    // and drops the vertical padding. Every other block is then wrapped in the full clickModifier
    // padding, while the featured block sits only inside the list padding. Example: 16 dp start
    // and 24 dp top gives the list 16 dp on each side and 0 dp vertically.
    val listPadding = if (featuredStory != null) {
      PaddingValues(
        horizontal = clickModifier.calculateLeftPadding(LayoutDirection.Ltr),
        vertical = 0.dp
      )
    } else {
      clickModifier
    }
    LazyColumn(
      modifier = Modifier
        .fillMaxWidth()
        .background(screenBackground()),
      state = state,
      contentPadding = listPadding
    ) {
      // Item order is the optional header, then a spacer of height wSize, then the blocks. The
      // spacer is always an item even at 0 dp, so block indices in the list state are offset by
      // one or two.
      contentCallBack?.let { header -> item { header() } }
      item { Spacer(Modifier.height(wSize)) }
      itemsIndexed(uiState.blocks) { index, block ->
        if (featuredStory != null && index != featuredIndex) {
          Box(Modifier.padding(clickModifier)) {
            block.ToUiBlock(onModuleVisible = onModuleVisible)
          }
        } else {
          block.ToUiBlock(onModuleVisible = onModuleVisible)
        }
      }
    }
  }
}

/**
 * Picks the view for each HomeBlock subtype and fills its handlers from HomeCallbacks. The values
 * read are whatever that holder held when this block composed. storyWidth is a width fraction,
 * defaulting to 0.95f, and is passed as given because ContentScreen does not override it. The
 * onModuleVisible default does nothing, so tracked views report nowhere unless a reporter is
 * passed.
 */
@Composable
fun HomeBlock.ToUiBlock(
  storyWidth: Float = 0.95f,
  onModuleVisible: (String?, String?, ModuleTrackingInfo?) -> Unit = { _, _, _ -> }
) {
  // Module clicks carry the block's moduleName and modulePosition into onModuleStoryClick. Section
  // clicks carry sectionData's tracking info and list position.
  when (this) {
    is HomeBlock.LeadStories -> LeadStoriesView(storyWidth, {}, HomeCallbacks.onStoryAction)
    is HomeBlock.SingleStory -> SingleStoryView(
      story,
      storyWidth,
      HomeCallbacks.onSingleStoryClick,
      HomeCallbacks.onSingleStoryAction
    )
    is HomeBlock.StoryRow -> StoryRowView(
      { HomeCallbacks.onModuleStoryClick?.invoke(it, moduleName, modulePosition) },
      HomeCallbacks.onStoryAction,
      onModuleVisible = onModuleVisible
    )
    is HomeBlock.StoryCards -> StoryCardsView(storyWidth, {}, HomeCallbacks.onStoryAction)
    is HomeBlock.StoryList -> StoryListView(
      { HomeCallbacks.onModuleStoryClick?.invoke(it, moduleName, modulePosition) },
      HomeCallbacks.onStoryAction,
      onModuleVisible
    )
    is HomeBlock.StoryGallery -> StoryGalleryView({}, HomeCallbacks.onStoryAction)
    is HomeBlock.StoryGrid -> StoryGridView(storyWidth, {}, HomeCallbacks.onStoryAction)
    is HomeBlock.StoryColumns -> StoryColumnsView(storyWidth, {}, HomeCallbacks.onStoryAction)
    is HomeBlock.StoryStack -> StoryStackView(
      storyWidth,
      { HomeCallbacks.onModuleStoryClick?.invoke(it, moduleName, modulePosition) },
      HomeCallbacks.onStoryAction,
      onModuleVisible
    )
    is HomeBlock.StoryStrip -> StoryStripView(storyWidth, {}, HomeCallbacks.onStoryAction)
    is HomeBlock.SectionLinks -> SectionLinksView(storyWidth, HomeCallbacks.onSectionClick)
    is HomeBlock.StoryTiles -> StoryTilesView({}, HomeCallbacks.onStoryAction, HomeCallbacks.onToggleChange)
    is HomeBlock.StoryPanel -> StoryPanelView(storyWidth, {})
    is HomeBlock.SectionModule -> SectionModuleView(
      storyWidth,
      { newStory, section ->
        HomeCallbacks.onSectionStoryClick?.invoke(
          newStory,
          section,
          sectionData.trackingInfo,
          sectionData.listPosition
        )
      },
      HomeCallbacks.onSectionClick,
      HomeCallbacks.onToggleChange,
      { storyId, moduleTitle ->
        if (sectionData.section.slug == "app/cost-of-living") {
          // Only the section with this slug forwards visibility to the reporter. ContentScreen's
          // reporter then also needs a matching module title and non-null tracking info before it
          // stores the id.
          onModuleVisible(storyId, moduleTitle, sectionData.trackingInfo)
        }
      }
    )
    is HomeBlock.SectionTiles -> SectionTilesView(
      storyWidth,
      HomeCallbacks.onSectionClick,
      HomeCallbacks.onToggleChange
    )
    is HomeBlock.TopicModule -> TopicModuleView(
      storyWidth,
      HomeCallbacks.onTopicStoryClick,
      {},
      HomeCallbacks.onToggleChange
    )
    is HomeBlock.LinkModule -> LinkModuleView(storyWidth, HomeCallbacks.onLinkClick, HomeCallbacks.onToggleChange)
    is HomeBlock.WidgetModule -> WidgetModuleView(
      storyWidth,
      HomeCallbacks.onWidgetClick,
      HomeCallbacks.onWidgetMoreClick,
      HomeCallbacks.onToggleChange
    )
    is HomeBlock.TrackedCarousel -> TrackedCarouselView(storyWidth, onModuleVisible)
    is HomeBlock.TrackedList -> TrackedListView(storyWidth, onModuleVisible)
    is HomeBlock.Banner -> BannerView(onClick = HomeCallbacks.onBannerClick)
    is HomeBlock.Notice -> NoticeView()
    is HomeBlock.SignUp -> SignUpView(HomeCallbacks.onSignUpClick)
    is HomeBlock.SignUpCard -> SignUpCardView(onClick = HomeCallbacks.onSignUpClick)
    is HomeBlock.DataTable -> DataTableView(storyWidth, HomeCallbacks.onDataItemClick)
    is HomeBlock.DataSummary -> DataSummaryView(storyWidth, HomeCallbacks.onDataItemClick)
    is HomeBlock.Separator -> SeparatorView(if (isFullWidth) 1.0f else storyWidth)
    is HomeBlock.VerticalSpace -> Spacer(Modifier.height(height))
    is HomeBlock.ClickableStories -> ClickableStoriesView(
      storyWidth,
      { clickedNews -> HomeCallbacks.onNamedStoryClick?.invoke(clickedNews, moduleName) },
      HomeCallbacks.onTopicClick,
      HomeCallbacks.onToggleChange
    )
    is HomeBlock.EmbeddedContent -> EmbeddedContentView(storyWidth, content)
    is HomeBlock.PromoModule -> PromoModuleView(storyWidth, {}, HomeCallbacks.onToggleChange)
    is HomeBlock.PromoCard -> PromoCardView(
      onClick = HomeCallbacks.onPromoClick,
      onToggleChange = HomeCallbacks.onToggleChange
    )
    is HomeBlock.Sponsor -> SponsorView(storyWidth)
    is HomeBlock.Toggle -> ToggleView(
      HomeCallbacks.onPromptClick,
      HomeCallbacks.onToggleChange?.let { callback -> { enabled: Boolean -> callback(enabled) } }
    )
    is HomeBlock.QuickLinks -> QuickLinksView(storyWidth, HomeCallbacks.onQuickLinkClick)
    is HomeBlock.SectionHighlights -> SectionHighlightsView(
      storyWidth,
      {},
      HomeCallbacks.onSectionClick,
      HomeCallbacks.onToggleChange
    )
    is HomeBlock.TextLine -> StyledText(text = text, style = MaterialTheme.typography.bodyMedium)
    is HomeBlock.EventList -> EventListView(storyWidth, HomeCallbacks.onEventClick)
    is HomeBlock.TrackedStories -> TrackedStoriesView(
      storyWidth,
      {},
      HomeCallbacks.onStoryAction,
      onModuleVisible
    )
    is HomeBlock.TrackedGrid -> TrackedGridView(onModuleVisible = onModuleVisible)
    is HomeBlock.FeaturedModule -> FeaturedModuleView(storyWidth, onModuleVisible)
    is HomeBlock.StoryTiles -> StoryTilesView({}, HomeCallbacks.onStoryAction, HomeCallbacks.onToggleChange)
    is HomeBlock.StoryMosaic -> StoryMosaicView({}, HomeCallbacks.onStoryAction, HomeCallbacks.onToggleChange)
    is HomeBlock.StoryTeasers -> StoryTeasersView(
      storyWidth,
      { HomeCallbacks.onModuleStoryClick?.invoke(it, moduleName, modulePosition) },
      HomeCallbacks.onStoryAction
    )
  }
}

/**
 * Fills the whole available space and centres a circular progress indicator drawn in the theme's
 * primary colour.
 */
@Composable
fun LoadingScreen() {
  Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
  }
}
