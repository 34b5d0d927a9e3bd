/*
 * Builds a swipeable screen of content sections: a scrollable tab row sits above a horizontal
 * pager with one page per section, and both share one PagerState. A tab click animates the pager,
 * and the pager's current page drives which tab is selected and where the indicator sits. Each
 * page works out a fetch mode, route, domain and author id from its section. For a local section,
 * when showMyLocation is set, the page observes the location view model's suburb lookup to resolve
 * the route before it shows the index screen.
 */
package composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.article3.FetchMode
import app.home.LocationViewModel
import app.home.MyNewsViewModel
import designsystem.components.LoadingScreen
import app.layout.SectionIndexScreen
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.NewsStory
import com.sylavel.commonapi.model.location.LocationDetail
import com.sylavel.heraldsun.R
import kotlinx.coroutines.launch
import network.NetworkResult

/**
 * Both view models default to hiltViewModel() instances resolved here and passed down, so every
 * page shares them. The modifier parameter is applied to the tab row only; the outer column and
 * the pager use plain Modifier.fillMaxSize().
 */
@Composable
 fun SectionHolderScreen(
    sections : List<Section>,
     showMyLocation: Boolean = false,
     onTopStoryItemClicked: (
        item: NewsStory,
        newsSection: String,
        subNavtitle: String,
        currentRoute: String,
        currentAuthorId: String, currentFetchMode: FetchMode, currentDomain: String
    ) -> Unit,
    onDTTVNewsItemClick: (String) -> Unit,
    onRecipeHeaderTitleClicked: (String?, String?) -> Unit,
    onRecipeSeeMoreClicked: (String?, String?) -> Unit,
    onVideoShortItemClick: (String) -> Unit,
    onSeeMoreClicked: (String, String, List<NewsStory>) -> Unit,
    onTeamsCarousalItemClick: (String) -> Unit,
    onScoreCardClick: (String, String) -> Unit,
    myNewsViewModel: MyNewsViewModel = hiltViewModel(),
    tabRowBackground: Color = MaterialTheme.colorScheme.background,
    modifier : Modifier = Modifier,
    indicatorColor: Color = MaterialTheme.colorScheme.onBackground,
    tabPadding : Dp = 8.dp,
    indicatorHeight: Dp = 4.dp,
    locationsInfoViewModel: LocationViewModel = hiltViewModel()
) {
    // The page count is given as a lambda that reads sections.size, so the pager's count is taken
    // from the list that is passed in.
    val pagerState = rememberPagerState(pageCount = { sections.size })
    val scope = rememberCoroutineScope()

    // Keyed on sections, so saveSections runs on first composition and again only when a list that
    // is not equal to the last one arrives.
    LaunchedEffect(sections) {
        myNewsViewModel.saveSections(sections)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        // The tab row and the pager share pagerState. A tab click launches animateScrollToPage in
        // the composition's coroutine scope, so the animation is cancelled if this screen leaves
        // composition.
        SectionTabs(
            sections = sections,
            pagerState = pagerState,
            tabRowBackground = tabRowBackground,
            modifier = modifier,
            indicatorColor = indicatorColor,
            indicatorHeight = indicatorHeight,
            tabPadding = tabPadding,
            onTabClick = { index -> scope.launch { pagerState.animateScrollToPage(index) } }
        )
        // The key appends the page index to title and slug, so sections with equal or null fields
        // still get distinct keys. For example, two sections with null title and slug give
        // "null_null_0" and "null_null_1". beyondViewportPageCount = 2 composes up to two pages on
        // each side of the visible one, so their effects start early.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            key = { page ->
                val section = sections.getOrNull(page)
                "${section?.title}_${section?.slug}_$page"
            },
            beyondViewportPageCount = 2,
        ) { page ->
            // Every page is given its own section
            SectionPageContent(
                section = sections[page],
                pageIndex = page,
                showMyLocation = showMyLocation,
                myNewsViewModel = myNewsViewModel,
                locationsInfoViewModel = locationsInfoViewModel,
                onTopStoryItemClicked = onTopStoryItemClicked,
                onDTTVNewsItemClick = onDTTVNewsItemClick,
                onRecipeHeaderTitleClicked = onRecipeHeaderTitleClicked,
                onRecipeSeeMoreClicked = onRecipeSeeMoreClicked,
                onVideoShortItemClick = onVideoShortItemClick,
                onSeeMoreClicked = onSeeMoreClicked,
                onTeamsCarousalItemClick = onTeamsCarousalItemClick,
                onScoreCardClick = onScoreCardClick,
                isCurrentPage = pagerState.currentPage == page
            )
        }
    }
}

/**
 * Renders one pager page. It picks a loading, error or index view from the section flags and from
 * route state that the location lookup may replace.
 */
@Composable
private fun SectionPageContent(
    section: Section,
    pageIndex: Int,
    showMyLocation: Boolean,
    myNewsViewModel: MyNewsViewModel,
    locationsInfoViewModel: LocationViewModel,
    onTopStoryItemClicked: (item: NewsStory, newsSection: String, subNavtitle: String, currentRoute: String, currentAuthorId: String, currentFetchMode: FetchMode, currentDomain: String) -> Unit,
    onDTTVNewsItemClick: (String) -> Unit,
    onRecipeHeaderTitleClicked: (String?, String?) -> Unit,
    onRecipeSeeMoreClicked: (String?, String?) -> Unit,
    onVideoShortItemClick: (String) -> Unit,
    onSeeMoreClicked: (String, String, List<NewsStory>) -> Unit,
    onTeamsCarousalItemClick: (String) -> Unit,
    onScoreCardClick: (String, String) -> Unit,
    isCurrentPage: Boolean
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    val isMyLocalSection = section.isMyLocalSection
    // This test is stricter than isMyLocalSection alone: the header and the error view need the
    // flag, the first page and a local section, while the loading branch checks only
    // isMyLocalSection.
    val isLocationPage = showMyLocation && pageIndex == 0 && isMyLocalSection
    // Starts as the section's slug and resets whenever the section changes. For a local section, a
    // matching suburb lookup overwrites it.
    var resolvedRoute by remember(section) { mutableStateOf(section.slug.orEmpty()) }
    // Keyed on section.domain only, so a new section with the same domain keeps any domain
    // resolved by the lookup.
    var resolvedDomain by remember(section.domain) { mutableStateOf(section.domain.orEmpty()) }
    // Set by the location observer and by the index screen's onErrorCallback. It is remembered
    // without a key, so it survives section changes on this page.
    var childHasError by remember { mutableStateOf(false) }

    // Order decides ties. A local section always gets BY_LOCALE, and an author section that also
    // has a domain gets BY_AUTHOR_ID_AND_DOMAIN rather than BY_ROUTE_AND_DOMAIN.
    val mode = remember(section) {
        if (isMyLocalSection) FetchMode.BY_LOCALE
        else if (section.isAuthor) FetchMode.BY_AUTHOR_ID_AND_DOMAIN
        else if (section.domain != null) FetchMode.BY_ROUTE_AND_DOMAIN
        else FetchMode.BY_ROUTE
    }

    // Author sections prefer authorId, and sitemap-content-author sections prefer the content type
    // value; both fall back to the slug. Any other section gets null, which is passed on as "" in
    // story clicks.
    val authorId = remember(section) {
        if (section.isAuthor) section.authorId ?: section.slug
        else if (section.isSitemapContentAuthor) section.sitemapContentType?.value ?: section.slug
        else null
    }

    // Keyed on route and current-page state, so tracking fires when the page becomes current and
    // fires again if the route resolves while it is current. Neighbouring pages composed early do
    // not track because isCurrentPage is false.
    LaunchedEffect(resolvedRoute, isCurrentPage) {
        if (isCurrentPage && resolvedRoute.isNotBlank()) {
            myNewsViewModel.trackSectionClick(resolvedRoute, section.title ?: "")
        }
    }

    // The lookup runs for any local section while showMyLocation is set, not only on the first
    // page.
    if (showMyLocation && isMyLocalSection) {
        val suburb = section.suburb.orEmpty()
        LaunchedEffect(suburb) {
            // A blank suburb starts no fetch, and isSuburbChanged skips refetching the same
            // suburb. With no fetch, resolvedRoute stays the slug.
            if (suburb.isNotBlank() && locationsInfoViewModel.isSuburbChanged(suburb)) {
                locationsInfoViewModel.fetchLocation(suburb)
            }
        }
        // The observer is tied to lifecycleOwner, so results arrive only while that lifecycle is
        // active. onDispose removes it when the keys change or the page leaves composition, so
        // observers do not pile up.
        DisposableEffect(locationsInfoViewModel, lifecycleOwner, section) {
            // Resolves the route and domain of the local section from the suburb lookup
            val observer = Observer<NetworkResult> { result ->
                when (result) {
                    is NetworkResult.Success -> {
                        // The Success payload is cast unchecked to List<LocationDetail> before
                        // findSectionForSuburb picks the entry for the suburb.
                        @Suppress("UNCHECKED_CAST")
                        val matched = locationsInfoViewModel.findSectionForSuburb(result.value as List<LocationDetail>)
                        // With no match, route and domain keep their current values. Any result
                        // other than Success sets childHasError, and this observer never clears
                        // it.
                        if (matched != null) {
                            // A non-blank route moves the page from LoadingScreen to the index
                            // screen and re-runs the tracking effect.
                            resolvedRoute = matched.route.orEmpty()
                            resolvedDomain = matched.domain.orEmpty()
                        }
                    }
                    else -> childHasError = true
                }
            }
            locationsInfoViewModel.sections.observe(lifecycleOwner, observer)
            onDispose { locationsInfoViewModel.sections.removeObserver(observer) }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        // The header shows only on the location page and is hidden once an error is reported.
        if (isLocationPage && !childHasError) {
            LocationHeader(context = context)
        }

        // Branch order matters. A local section with a blank route and no error shows
        // LoadingScreen. A local section that is not the location page and has an error falls to
        // the last branch with its current route.
        if (isMyLocalSection && resolvedRoute.isBlank() && !childHasError) {
            LoadingScreen()
        } else if (isLocationPage && childHasError) {
            // Removing the location first tracks the action, then syncs settings. The local
            // section is removed only if the sync callback reports true.
            MyLocalEmptyErrorView(
                section.title.orEmpty(),
                showClose = true,
                onRemoveLocationClick = {
                    myNewsViewModel.trackRemoveLocation()
                    myNewsViewModel.syncSettings { removed ->
                        if (removed) myNewsViewModel.removeMyLocalSection()
                    }
                },
                onCloseClick = {}
            )
        } else {
            // Story clicks forward the section title, an empty sub-nav title, the resolved route,
            // the author id or "", the mode and the resolved domain. onErrorCallback lets the
            // index screen set or clear childHasError. On the location page, an error replaces
            // this screen with the error view.
            SectionIndexScreen(
                fetchMode = mode,
                route = resolvedRoute,
                authorId = authorId,
                onStoryClick = {
                    onTopStoryItemClicked.invoke(
                        it,
                        section.title ?: "",
                        "",
                        resolvedRoute,
                        authorId ?: "",
                        mode,
                        resolvedDomain
                    )
                },
                onDTTVNewsItemClick = onDTTVNewsItemClick,
                onRecipeHeaderTitleClicked = onRecipeHeaderTitleClicked,
                onRecipeSeeMoreClicked = onRecipeSeeMoreClicked,
                onVideoShortItemClick = onVideoShortItemClick,
                onSeeMoreClicked = onSeeMoreClicked,
                onTeamsCarousalItemClick = onTeamsCarousalItemClick,
                onScoreCardClick = onScoreCardClick,
                resolvedDomain = resolvedDomain,
                onErrorCallback = { hasError -> childHasError = hasError }
            )
        }
    }
}

/**
 * Draws one tab per section, and its selection follows the pager's current page.
 */
@Composable
private fun SectionTabs(
    sections: List<Section>,
    pagerState: PagerState,
    tabRowBackground: Color,
    modifier: Modifier,
    indicatorColor: Color,
    indicatorHeight: Dp,
    tabPadding: Dp,
    onTabClick: (Int) -> Unit
) {
    val currentPage = pagerState.currentPage
    // edgePadding is 0 and the divider is empty. The same tabPadding spaces the row from the pager
    // below and insets the indicator on both sides.
    ScrollableTabRow(
        selectedTabIndex = currentPage,
        modifier = modifier.padding(bottom = tabPadding),
        containerColor = tabRowBackground,
        contentColor = MaterialTheme.colorScheme.onBackground,
        edgePadding = 0.dp,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]) }
                    .padding(horizontal = tabPadding),
                indicatorHeight,
                indicatorColor
            )
        },
        divider = {}
    ) {
        // Tabs follow list order, so a tab's index equals its page index. The location icon
        // appears for a local section at index 0, whatever the showMyLocation flag is.
        sections.forEachIndexed { index, section ->
            val selected = pagerState.currentPage == index
            Tab(
                selected = selected,
                onClick = { onTabClick(index) },
                text = {
                    TabTitle(
                        section = section,
                        selected = selected,
                        showLocationIcon = section.isMyLocalSection && index == 0
                    )
                }
            )
        }
    }
}

/**
 * Lays out an optional location icon followed by the section title.
 */
@Composable
private fun TabTitle(
    section: Section,
    selected: Boolean,
    showLocationIcon: Boolean
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showLocationIcon){
            // The drawable switches with selection. Color.Unspecified keeps the drawable's own
            // colours instead of tinting it with the content colour.
            Icon(
                painter = painterResource(
                    id = if (selected) R.drawable.ic_location else R.drawable.ic_location_gray
                ),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.Unspecified
            )
            // The gap is added only when the icon is shown, so plain titles start flush.
            Spacer(Modifier.width(4.dp))
        }

        // A null title renders as empty text, and the selected tab is shown bold.
        Text(
            text = section.title.orEmpty(),
            fontSize = 14.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
        )
    }
}
