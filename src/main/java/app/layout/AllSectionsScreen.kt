/*
 * Renders a browsable, searchable list of sections with a search box pinned to the bottom of the
 * screen. AllSectionsScreen collects the view model's UI state and crossfades between two views.
 * When the query is empty it shows the section tree through ExpandableMenuItems, which calls
 * itself for subsections. When the query is not empty it shows search results through
 * FilteredExpandableMenuItems, whose matching paths are drawn as breadcrumbs by
 * SearchedSectionWithHighlightedText. Typing sends SearchEvent.QueryChanged to the model, and the
 * searchQuery that comes back decides which view is shown. Clicks and expand toggles call
 * onSectionClick and the model's tracking methods, and the keyboard inset keeps the list and
 * search box above the keyboard.
 */
package app.layout

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sylavel.api.config.model.Section
import com.sylavel.prirovan.R
import com.sylavel.taldatia.topstories.R as TopStoriesR
import com.sylavel.taldatia.topstories.viewmodel.AllSectionTabViewModel
import designsystem.components.NCASearchBoxWithClearButton
import designsystem.components.ScalableAnnotatedText
import sectionsearch.SearchEvent
import app.home.data.AllSectionsData
import app.home.data.FilteredParentResult
import app.prirovan.compose.PriroVanColors
import app.videos.feed.toSectionItems
import commonui.composables.ExpandableMenuItem
import app.puzzles.carousel.DefaultStoryWidthWrapper
import theme.AppColors
import theme.AppTypography
import app.ui.util.TextHighlighter

/**
 * Base gap between the search box and the bottom edge; the keyboard offset is added to it when the
 * search box padding is animated.
 */
private val ContentSpacing = 8.dp

/**
 * The opt-in is needed for WindowInsets.isImeVisible. The depth value is passed to the tree as its
 * nesting limit, and dividerColor defaults by system dark theme.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AllSectionsScreen(
    modifier: Modifier = Modifier,
    model: AllSectionTabViewModel = hiltViewModel(),
    onSectionClick: ((AllSectionsData) -> Unit)? = null,
    topContent: @Composable (() -> Unit)? = null,
    bottomSpacing: Dp = 0.dp,
    paddingValues: PaddingValues,
    depth:Int=4,
    dividerThickness: Dp = 0.5.dp,
    dividerColor: Color= if (isSystemInDarkTheme()) AppColors.surfaceDark() else AppColors.surfaceLight(),
) {

    val focusManager = LocalFocusManager.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on lifecycleOwner, so a new owner gets a fresh observer. onDispose detaches the
    // observer so it does not stay on a lifecycle after this screen leaves composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                // force = true clears focus even if the focused element would otherwise keep it,
                // so the search field loses focus whenever the screen pauses.
                focusManager.clearFocus(force = true)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // state is only refreshed while the screen is visible.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val allSections = uiState.allSectionsData
    val context= LocalContext.current
    val imeVisible = WindowInsets.isImeVisible

    val bottomInset = paddingValues.calculateBottomPadding()

    val imePadding = WindowInsets.ime
        .asPaddingValues()
        .calculateBottomPadding()

    // This is how far the keyboard reaches beyond the bottom padding the screen already has. For
    // example, an IME height of 300dp with an 80dp inset gives 220dp. With the keyboard hidden, 0
    // − 80 is clamped to 0.
    val extraBottom = (imePadding - bottomInset).coerceAtLeast(0.dp)

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(PriroVanColors.backgroundSubtleWhenLightElseDark())

    ) {
        // The list fills the Box and the search box is drawn over its bottom. The bottom content
        // padding switches to the full IME height while the keyboard is shown, so the last rows
        // can scroll above it.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            contentPadding = PaddingValues(
                top = paddingValues.calculateTopPadding(),
                bottom = if (imeVisible) imePadding else paddingValues.calculateBottomPadding()

            )

        ) {
            if (topContent != null) {
                // Stable keys keep the header and spacer items from being confused with the
                // sections block when the optional items come and go.
                item(key = "masthead_header" ) { topContent() }
            }

            // The spacer item is only added for a positive height, so the default of 0.dp adds no
            // empty item.
            if (bottomSpacing > 0.dp) {
                item(key = "pill_spacer") {
                    Spacer(modifier = Modifier.height(bottomSpacing))
                }

            }

            // The block is omitted only when there is no query and no sections. Crossfade animates
            // between the tree and the results each time the query changes between empty and
            // non-empty.
            if (uiState.searchQuery.isNotEmpty() ||allSections.isNotEmpty()) {
                item(key = "sections_block") {
                    Crossfade(
                        targetState = uiState.searchQuery.isNotEmpty(),
                        label = "sections_switch"
                    ) { showSearch ->
                        SectionContainer {
                            if (showSearch) {

                                // Here depth receives the parent's position in the results, not a
                                // nesting limit. FilteredExpandableMenuItems turns it into a
                                // 1-based analytics order. The first result has no top divider
                                // because index > 0 is false.
                                uiState.filteredAllSectionsData.forEachIndexed { index, filteredParent ->
                                    FilteredExpandableMenuItems(
                                        allSectionTabViewModel = model,
                                        parentResult = filteredParent,
                                        onSectionClick = onSectionClick,
                                        searchText = uiState.searchQuery,
                                        showDivider = index > 0,
                                        depth=index,
                                        context=context,
                                        dividerThickness=dividerThickness,
                                        dividerColor=dividerColor
                                    )

                                }
                            } else {
                                // Top-level entries start at nesting level 0 by the default index.
                                // The screen's depth is the limit, and the list position becomes
                                // the 1-based analytics order.
                                allSections.forEachIndexed { index, sectionData ->
                                    ExpandableMenuItems(
                                        allSectionTabViewModel=model,
                                        sectionData=sectionData,
                                        onSectionClick= onSectionClick,
                                        depth = depth,
                                        showDivider= index>0,
                                        sectionIndex= index,
                                        context=context,
                                        dividerThickness=dividerThickness,
                                        dividerColor=dividerColor
                                    )

                                }
                            }
                        }
                    }
                }

            }
        }

        // The padding animates over 100ms toward 8dp plus the keyboard overlap. With the 220dp
        // example above, the search box glides up to 228dp above the bottom, and it returns to 8dp
        // when the keyboard hides.
        val searchBarBottomPadding by animateDpAsState(
            targetValue = ContentSpacing + extraBottom,
            animationSpec = tween(durationMillis = 100, easing = LinearOutSlowInEasing),
            label = "all_sections_search_bar_bottom_padding"
        )
        // The displayed query comes from uiState. Each edit goes to the model as an event rather
        // than being held locally, and focusing the box records a search click event.
        NCASearchBoxWithClearButton(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(
                    start = 24.dp,
                    top = 8.dp,
                    end = 24.dp,
                    bottom = searchBarBottomPadding
                )
                .background(Color.Transparent),
            onQueryChange = { updatedText ->
                model.setEvent(
                    SearchEvent.QueryChanged(
                        updatedText
                    )
                )
            },
            placeholderText = stringResource(id = TopStoriesR.string.search_for_your_section),
            leadingIconId = R.drawable.ic_filter_list,
            query = uiState.searchQuery,
            textStyle = AppTypography.searchInput.copy(color = PriroVanColors.textDefault()),
            clearIconId = R.drawable.bottom_sheet_cross_icon,
            clearButtonBackground = PriroVanColors.textDefault(),
            clearIconTint = PriroVanColors.surfaceTextDarkWhenDarkElseLight(),
            leadingIconTint = PriroVanColors.surfaceTextDarkWhenDarkElseLight(),
            leadingIconDescription = "Filter List",
            placeholderStyle = AppTypography.searchInput.copy(color = PriroVanColors.textDefault()),
            searchBackground = PriroVanColors.textDefault(),
            onFocus = {
                val pageNamePrefix =
                    context.getString(TopStoriesR.string.analytics_page_name_prefix)
                model.trackOnSearchClickEvent(pageNamePrefix)
            }
        )
    }
}

/**
 * Wraps content in a Column with a 24dp rounded background, limited by DefaultStoryWidthWrapper to
 * a width fraction that defaults to 0.95.
 */
@Composable
private fun SectionContainer(widthFraction: Float = 0.95f, content: @Composable () -> Unit) {

    DefaultStoryWidthWrapper(fraction = widthFraction) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = PriroVanColors.surfaceTextDarkWhenDarkElseLight(),
                    shape = RoundedCornerShape(24.dp)
                ),
            verticalArrangement = Arrangement.Top
        ) {
            content()
        }
    }
}

/**
 * Renders one node of the section tree plus, when allowed, its subsections. index is the nesting
 * level (0 at top), depth is the level limit, sectionIndex is the position among siblings, and
 * label carries the parent's title down to children.
 */
@Composable
fun ExpandableMenuItems(
    allSectionTabViewModel: AllSectionTabViewModel,
    sectionData: AllSectionsData,
    onSectionClick: ((AllSectionsData) -> Unit)? = null,
    depth:Int = 1,
    index:Int = 0,
    showDivider: Boolean = true,
    sectionIndex: Int,
    label:String="",
    context: Context,
    dividerThickness: Dp,
    dividerColor: Color,
) {

    // For a child node, label is the parent's title, so displayLabel names the parent in
    // subsection analytics. For a top-level node, label is empty and the node's own title is used.
    val displayLabel = label.ifEmpty { sectionData.title ?: "" }

    // Despite the name, this holds the node's own title (empty when null) and becomes the visible
    // row title.
    val searchedQuery = sectionData.title ?: ""
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier,
                thickness = dividerThickness,
                color = dividerColor
            )
        }

        // Recomputed only when sectionData changes. If additionalData is not a Section, or has no
        // subsections, the result is null and the row gets no expandable content.
        val subsections = remember(sectionData) {
            (sectionData.additionalData as? Section)
                ?.subSections?.toSectionItems()
        }

        // Nested sub-sections are only rendered while the nesting level is below the depth limit
        val subsectionContent: (@Composable () -> Unit)? =
            if (!subsections.isNullOrEmpty() && index < depth) {
                // With depth = 4, nodes at levels 0 to 3 pass index < depth and get children,
                // while a level-4 node fails 4 < 4. At most five levels are therefore drawn.
                @Composable {
                    // Each child is one level deeper, is numbered by its position among its
                    // siblings, and receives this node's title as its label.
                    subsections?.forEachIndexed { subIndex, subsection ->
                        ExpandableMenuItems(
                            allSectionTabViewModel = allSectionTabViewModel,
                            sectionData = subsection,
                            onSectionClick = onSectionClick,
                            depth = depth,
                            index = index + 1,
                            sectionIndex = subIndex,
                            label = sectionData.title ?: "",
                            context = context,
                            dividerThickness = dividerThickness,
                            dividerColor = dividerColor
                        )
                    }
                }
            } else {
                null
            }

        // Click and toggle callbacks only act when the item handed back is an AllSectionsData;
        // anything else is ignored.
        ExpandableMenuItem(
            title = searchedQuery,
            item = sectionData,
            onClick = { clicked ->
                val clickedSection = clicked as? AllSectionsData
                if (clickedSection != null) {
                    onSectionClick?.invoke(clickedSection)

                    val pageNamePrefix =
                        context.getString(TopStoriesR.string.analytics_page_name_prefix)
                    // A null title becomes an empty page name through orEmpty below.
                    val pageName = clickedSection.title?.lowercase()
                    // Top-level clicks are recorded as parent section clicks. Deeper clicks are
                    // recorded as subsection clicks, with the parent label as the page and the
                    // clicked title as the subsection. For example, the third sibling reports
                    // order 3.
                    if(index==0) {
                        allSectionTabViewModel.trackOnParentSectionLabelClickEvent(
                            pageNamePrefix,
                            pageName.orEmpty(),
                            order = sectionIndex + 1
                        )
                    }
                    else{
                        allSectionTabViewModel.trackOnSubSectionLabelClickEvent(
                            pageNamePrefix,
                            displayLabel.lowercase(),
                            order = sectionIndex + 1,
                            subSectionLabel = pageName.orEmpty()
                        )
                    }
                }
            },
            expandedContent = subsectionContent,
            titleStyle = AppTypography.body.copy(color = PriroVanColors.textDefault()),
            onExpandToggle = { clicked, expanded ->
                val clickedSection = clicked as? AllSectionsData
                if (clickedSection != null) {
                    val pageNamePrefix =
                        context.getString(TopStoriesR.string.analytics_page_name_prefix)
                    // The action string is picked from the expanded flag passed back by
                    // ExpandableMenuItem, and the order is the 1-based sibling position.
                    allSectionTabViewModel.trackOnArrowClickEvent(
                        pageNamePrefix,
                        clickedSection.title?.lowercase() ?: "",
                        if (expanded) "expand" else "collapse",
                        order = sectionIndex + 1
                    )
                }
            },
            collapsedRotation = 270f,
            expandedRotation = 90f
        )

    }

}
/**
 * Renders one search result: a parent section row whose expandable content lists every matching
 * path under it as a clickable breadcrumb. depth is the result's position in the list and is only
 * used for 1-based analytics order.
 */
@Composable
fun FilteredExpandableMenuItems(
    allSectionTabViewModel: AllSectionTabViewModel,
    parentResult: FilteredParentResult,
    onSectionClick: ((AllSectionsData) -> Unit)? = null,
    searchText: String,
    showDivider: Boolean = true,
    depth:Int,
    context:Context,
    dividerThickness: Dp,
    dividerColor: Color,
) {
    val parentLabel = parentResult.parent.title ?: ""


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Top divider for the expandable item
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier,
                thickness = dividerThickness,
                color = dividerColor
            )
        }

        // Expanded content exists only when there are matching paths. Every path row, including
        // the first, gets a divider above it that separates it from the row before.
        val matchingPathsContent: (@Composable () -> Unit)? =
            if (parentResult.matchingPaths.isNotEmpty()) {
                @Composable {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        parentResult.matchingPaths.forEachIndexed { pathIndex, path ->

                            HorizontalDivider(
                                modifier = Modifier,
                                thickness = dividerThickness,
                                color = dividerColor
                            )

                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 4.dp)
                                    .clickable {
                                        // The last entry of a path is the section the row opens,
                                        // so path.items must be non-empty here.
                                        onSectionClick?.invoke(path.items.last())
                                        val pageNamePrefix =
                                            context.getString(TopStoriesR.string.analytics_page_name_prefix)

                                        // The page name is the entry just before the last one. For
                                        // [News, World, Europe] that gives "world". For a
                                        // one-entry path, dropLast leaves nothing, so the parent's
                                        // title is used, or an empty string if that is null.
                                        val pageName =
                                            path.items.dropLast(1).lastOrNull()?.title?.lowercase()
                                                ?: parentResult.parent.title?.lowercase() ?: ""

                                        // These arguments are positional: the list source label,
                                        // the 1-based path position, and the clicked section's
                                        // lowercased title as the subsection label.
                                        allSectionTabViewModel.trackOnSubSectionLabelClickEvent(
                                            pageNamePrefix,
                                            pageName,
                                            "search all sections sub-section list",
                                            pathIndex + 1,
                                            path.items.last().title?.lowercase() ?: ""
                                        )
                                    },
                                verticalAlignment = Alignment.CenterVertically
                            ) {

                                SearchedSectionWithHighlightedText(
                                    items = path.items,
                                    highlightQuery = searchText
                                )
                            }
                        }
                    }
                }
            } else {
                null
            }

        ExpandableMenuItem(
            title = parentLabel,
            item = parentResult.parent,
            onClick = { clicked ->
                val clickedSection = clicked as? AllSectionsData
                if (clickedSection != null) {
                    // A click on the parent row reports the parent's 1-based position among the
                    // search results, together with the search list source label.
                    onSectionClick?.invoke(clickedSection)
                    val pageNamePrefix =
                        context.getString(TopStoriesR.string.analytics_page_name_prefix)
                    allSectionTabViewModel.trackOnParentSectionLabelClickEvent(
                        pageNamePrefix,
                        clickedSection.title?.lowercase() ?: "",
                        "search all sections list",
                        depth + 1
                    )
                }
            },
            expandedContent = matchingPathsContent,
            titleStyle = AppTypography.body.copy(color = PriroVanColors.textDefault()),
            onExpandToggle = { clicked, expanded ->
                val clickedSection = clicked as? AllSectionsData
                if (clickedSection != null) {
                    val pageNamePrefix =
                        context.getString(TopStoriesR.string.analytics_page_name_prefix)
                    // The order matches the one used for the parent click: the result's 1-based
                    // position.
                    allSectionTabViewModel.trackOnArrowClickEvent(
                        pageNamePrefix,
                        clickedSection.title?.lowercase() ?: "",
                        if (expanded) "expand" else "collapse",
                        order = depth + 1
                    )
                }
            },
            collapsedRotation = 270f,
            expandedRotation = 90f,
            subtitle = searchText
        )
    }
}
/**
 * Draws a horizontally scrolling breadcrumb. A leading icon is followed by each item's title with
 * the query highlighted, and arrow icons separate the titles. A null title is treated as an empty
 * string.
 */
@Composable
fun SearchedSectionWithHighlightedText(
    items: List<AllSectionsData>,
    highlightQuery: String,
    modifier: Modifier = Modifier,
    color: Color = PriroVanColors.textDefault()
) {

    LazyRow(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The leading icon and its 12dp gap share the first row item, so they always scroll
        // together.
        item {
            Icon(
                painter = painterResource(R.drawable.ic_enter_right),
                contentDescription = null,
                modifier = Modifier.Companion,
                tint = color
            )

            Spacer(modifier = Modifier.Companion.width(12.dp))
        }

        // Items are addressed by index without keys, so a title is matched to its position in the
        // list passed in.
        items(items.size) { index ->
            val from = items[index]
            ScalableAnnotatedText(
                text = TextHighlighter.highlightQuery(
                    text = from.title ?: "",
                    query = highlightQuery,
                    PriroVanColors.textDefault()
                ),
                style = AppTypography.caption.copy(color = PriroVanColors.textDefault())
            )

            // Separators go only between titles. With three items, arrows follow indexes 0 and 1
            // but not 2, so the breadcrumb never ends on an arrow.
            if (index < items.size - 1) {
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = color
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }

}
