package topstories.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.article3.FetchMode
import app.layout.AllSectionsScreen
import app.layout.SectionIndexScreen
import com.sylavel.commonapi.model.navigation.Menu
import com.sylavel.taldatia.topstories.viewmodel.TopStoriesTabViewModel
import components.TabStyle
import kotlinx.coroutines.launch
import theme.AppTypography

/** The menu title whose tab (drawn with the all-sections icon) opens the all-sections list. */
private const val ALL_SECTIONS_TITLE = "All Sections"

/** A menu whose content is of this type is an author's page, the author in its content value. */
private const val AUTHOR_CONTENT_TYPE = "author"

/**
 * The top-stories tab once its menus are in: the masthead, the menus as a tab row over a pager
 * whose pages show each menu's section (a menu with sub-menus shows them as a second row, the page
 * showing the chosen one). [selectedSubMenuMap] keeps the sub-menu route chosen per menu route.
 * A story opens through [navigateToArticleDetails] as (story, menu title, sub-menu title, route,
 * fetch mode).
 */
@Composable
fun TabsAndPagerContent(
    screensViewModel: TopStoriesTabViewModel,
    selectedSubMenuMap: SnapshotStateMap<String, String>,
    paddingValues: PaddingValues,
    navigateToSearchScreen: () -> Unit,
    navigateToArticleDetails: (Any, Any, Any, Any, Any) -> Unit,
    onTopStoryLongPressed: (Any, Any) -> Unit,
    navigateToWeatherScreen: (Any) -> Unit,
    navigateToUtilityScreen: (Any) -> Unit,
    onSectionClick: (Any) -> Unit,
    onDTTVNewsItemClick: (Any) -> Unit,
    onBannerWidgetClick: (Any, Any) -> Unit,
    onVideoShortsItemClick: (Any) -> Unit,
    onRecipeHeaderTitleClicked: (Any, Any) -> Unit,
    onTrendingRecipeCarouselItemClicked: (Any) -> Unit,
    onRecipeSeeMoreClicked: (Any, Any) -> Unit,
    onSeeMoreClicked: (Any, Any, Any) -> Unit,
    onTeamsCarousalItemClick: (Any) -> Unit,
    onScoreCardClick: (Any, Any) -> Unit,
    onCricketScoreCardClick: (Any, Any) -> Unit,
    onLiveScoreClick: ((Any) -> Unit)?,
    dttvContent: @Composable () -> Unit,
    onRetryClick: (() -> Unit)?,
    onMastheadLogoClick: ((Any) -> Unit)?,
) {
    val uiState by screensViewModel.uiState.collectAsStateWithLifecycle()
    val menus = uiState.menuList
    val pagerState = rememberPagerState(initialPage = uiState.selectedTabIndex) { menus.size }
    val scope = rememberCoroutineScope()
    val tabStyle = TabStyle(
        fontSize = 14.sp,
        selectedFontWeight = FontWeight.Bold,
        unselectedFontWeight = FontWeight.Normal,
        fontFamily = AppTypography.labelLarge().fontFamily ?: FontFamily.Default,
    )

    // The view model's tab (back to Home on a refresh) moves the pager; the page the pager settles
    // on is told back to the view model.
    LaunchedEffect(uiState.selectedTabIndex) {
        if (uiState.selectedTabIndex != pagerState.currentPage) pagerState.scrollToPage(uiState.selectedTabIndex)
    }
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }.collect { screensViewModel.onTabSelected(it) }
    }

    Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        MastheadLogoHeader(logoUiData = uiState.logoUiData, onSearchClick = navigateToSearchScreen)
        TaldaTiaScrollTab(
            mainMenus = uiState.tabTitles,
            tabStyle = tabStyle,
            selectedIndex = pagerState.currentPage,
            onTabSelected = { index, _ -> scope.launch { pagerState.animateScrollToPage(index) } },
            enabled = true,
        )
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().weight(1f),
            key = { page -> menus.getOrNull(page)?.route ?: page },
        ) { page ->
            // Only the pages in view are composed (no pages kept beyond the viewport): each section
            // screen hands its story callbacks to the one shared StoryActions when it composes, so
            // the settled page is the one whose callbacks stand.
            val menu = menus[page]
            val subMenus = uiState.subMenus[menu.route].orEmpty()
            val subRoute = selectedSubMenuMap[menu.route] ?: uiState.selectedSubMenuMap[menu.route]?.route
            val subMenu = subMenus.firstOrNull { it.route == subRoute }
            Column(modifier = Modifier.fillMaxSize()) {
                if (subMenus.isNotEmpty()) {
                    TaldaTiaScrollTab(
                        modifier = Modifier.padding(top = 8.dp),
                        mainMenus = subMenus.map { it.title },
                        tabStyle = tabStyle.copy(fontSize = 12.sp),
                        selectedIndex = subMenus.indexOf(subMenu).coerceAtLeast(0),
                        onTabSelected = { index, _ -> selectedSubMenuMap[menu.route] = subMenus[index].route },
                        enabled = true,
                    )
                }
                MenuPage(
                    menu = menu,
                    shown = subMenu ?: menu,
                    navigateToArticleDetails = navigateToArticleDetails,
                    onTopStoryLongPressed = onTopStoryLongPressed,
                    onSectionClick = onSectionClick,
                    onDTTVNewsItemClick = onDTTVNewsItemClick,
                    onVideoShortsItemClick = onVideoShortsItemClick,
                    onRecipeHeaderTitleClicked = onRecipeHeaderTitleClicked,
                    onRecipeSeeMoreClicked = onRecipeSeeMoreClicked,
                    onSeeMoreClicked = onSeeMoreClicked,
                    onTeamsCarousalItemClick = onTeamsCarousalItemClick,
                    onScoreCardClick = onScoreCardClick,
                    onRetryClick = onRetryClick,
                    navigateToWeatherScreen = navigateToWeatherScreen,
                )
            }
        }
    }
}

/** One menu's page: the all-sections list, or the section of [shown] (the menu or its chosen sub-menu). */
@Composable
private fun MenuPage(
    menu: Menu,
    shown: Menu,
    navigateToArticleDetails: (Any, Any, Any, Any, Any) -> Unit,
    onTopStoryLongPressed: (Any, Any) -> Unit,
    onSectionClick: (Any) -> Unit,
    onDTTVNewsItemClick: (Any) -> Unit,
    onVideoShortsItemClick: (Any) -> Unit,
    onRecipeHeaderTitleClicked: (Any, Any) -> Unit,
    onRecipeSeeMoreClicked: (Any, Any) -> Unit,
    onSeeMoreClicked: (Any, Any, Any) -> Unit,
    onTeamsCarousalItemClick: (Any) -> Unit,
    onScoreCardClick: (Any, Any) -> Unit,
    onRetryClick: (() -> Unit)?,
    navigateToWeatherScreen: (Any) -> Unit,
) {
    if (menu.title == ALL_SECTIONS_TITLE) {
        AllSectionsScreen(paddingValues = PaddingValues(), onSectionClick = onSectionClick)
        return
    }
    val isAuthor = shown.content.type == AUTHOR_CONTENT_TYPE
    val fetchMode = if (isAuthor) FetchMode.BY_AUTHOR_ID_AND_DOMAIN else FetchMode.BY_ROUTE
    val subTitle = if (shown === menu) "" else shown.title
    SectionIndexScreen(
        fetchMode = fetchMode,
        route = shown.route,
        authorId = if (isAuthor) shown.content.value else null,
        onStoryClick = { story -> navigateToArticleDetails(story, menu.title, subTitle, shown.route, fetchMode) },
        onShareClick = { story -> onTopStoryLongPressed(story, shown.route) },
        onSectionClick = { _, section -> onSectionClick(section) },
        onDTTVNewsItemClick = onDTTVNewsItemClick,
        onRetry = onRetryClick,
        onRecipeHeaderTitleClicked = { type, value -> onRecipeHeaderTitleClicked(type.orEmpty(), value.orEmpty()) },
        onRecipeSeeMoreClicked = { type, value -> onRecipeSeeMoreClicked(type.orEmpty(), value.orEmpty()) },
        onVideoShortItemClick = onVideoShortsItemClick,
        onSeeMoreClicked = onSeeMoreClicked,
        onTeamsCarousalItemClick = onTeamsCarousalItemClick,
        onScoreCardClick = onScoreCardClick,
        // The weather block (on the Home route only, and only once its weather is in) hands on its weather.
        onWeatherClick = { weather -> weather?.let(navigateToWeatherScreen) },
    )
}
