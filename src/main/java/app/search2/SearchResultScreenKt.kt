/*
 * Shows recipe search results from RecipeSearchViewModel: it collects the query, search state and
 * sort selection as Compose state and draws a search box, a result count with a sort dropdown, and
 * a paged result list. The list scroll index is written back to the view model once scrolling
 * settles. That saved index is read again as the list's starting position. The next page is
 * requested when the last visible row nears the end, but only while the view model reports more
 * results and an idle load state. Status bar colors follow the system dark theme.
 */
package app.search2

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.sylavel.torvitec.R.string
import ui.component.HorizontalDivider
import ui.component.Dropdown
import ui.component.TopAppBar
import ui.component.searchBoxWithCancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import state.LoadState
import state.SearchEvent
import design.ThemeLocals
import app.recipe.mapper.getWidthSizeClass
import app.recipe.mapper.isLandscapeMode
import app.recipe.mapper.screenHorizontalPadding
import utils.formatCount
import app.home2.RecipeSearchViewModel

/**
 * Item clicks are tracked through the view model before only the recipe id is passed to
 * onRecipeItemClicked; the other callbacks are passed through unchanged.
 */
@Composable
fun SearchResultScreen(
    onBack: () -> Unit,
    onSearchBarCloseButtonClick: () -> Unit,
    onRecipeItemClicked: (String) -> Unit,
    onClickDeliciousLink: () -> Unit,
    viewModel: RecipeSearchViewModel = hiltViewModel()
) {
    val configuration = LocalConfiguration.current
    val query by viewModel.queryFlow.collectAsState()
    val searchState by viewModel.searchStateFlow.collectAsState()
    val isSearchFocused = remember { mutableStateOf(false) }
    val view = LocalView.current
    // The cast requires the view's context to be an Activity; any other context type throws
    // ClassCastException here.
    val window = (view.context as Activity).window

    val isSystemInDark = isSystemInDarkTheme()
    val coroutineScope = rememberCoroutineScope()
    val selectedSortLabel by viewModel.selectedSectionFlow.collectAsState()
    val selectedSortIndex by viewModel.selectedIndexFlow.collectAsState()
    // The initial index is read only when the list state is first created, so a saved
    // viewModel.page restores the position when this screen is composed again with the same view
    // model.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = viewModel.page)

    // Store the scroll position once scrolling has settled.
    LaunchedEffect(listState) {
        // Each index change restarts the 500 ms debounce, so only an index held that long is
        // stored; a fast fling from 0 to 30 writes 30 and none of the indexes in between.
        snapshotFlow { listState.firstVisibleItemIndex }
            .debounce(500L)
            .collectLatest { page ->
                viewModel.page = page
            }
    }

    // True when more results exist and the last visible item is near the end of the list.
    val loadMore = remember {
        // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
        // frame. With 20 items, last visible index 16 gives 16 >= 16, true, while 15 gives false.
        // With nothing laid out, the -9 fallback against a total of 0 gives -9 >= -4, false.
        derivedStateOf {
            viewModel.hasMore &&
                (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -9) >=
                listState.layoutInfo.totalItemsCount - 4
        }
    }
    // SideEffect runs after every successful composition, so the colors are reapplied when the
    // theme changes. Dark icons are requested on the white bar so they stay visible.
    SideEffect {
        window.statusBarColor = if (isSystemInDark) Color.Black.toArgb() else Color.White.toArgb()
        WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = !isSystemInDark
    }

    // The effect restarts only when loadMore changes value. The IDLE check stops a second request
    // from starting while one is still running.
    LaunchedEffect(loadMore.value) {
        if (loadMore.value && viewModel.loadState == LoadState.IDLE) {
            viewModel.loadNextPage()
        }
    }

    // System back goes to the same onBack as the top bar's back button.
    BackHandler(onBack = onBack)

    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(id = string.search),
                onBack = onBack,
                showBackButton = true
            )
        }
    ) { paddings ->
        Surface(modifier = Modifier.padding(paddings)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
            ) {

                // Typing only updates the query through setQuery. A search is sent as a
                // QueryChanged event only on the keyboard search action, and clearing likewise
                // only empties the query without searching.
                searchBoxWithCancel(
                    modifier = Modifier.padding(
                        horizontal = screenHorizontalPadding(getWidthSizeClass(), configuration.isLandscapeMode)
                    ),
                    showCancelButton = isSearchFocused.value,
                    query = query,
                    onQueryChange = { viewModel.setQuery(it) },
                    onKeyBoardSearchAction = {
                        viewModel.onSearchEvent(SearchEvent.QueryChanged(query = it))
                    },
                    placeholder = stringResource(id = string.search),
                    clearInput = { viewModel.setQuery("") },
                    onCancelClick = {
                        onSearchBarCloseButtonClick()
                    }
                )

                Box(
                    modifier = Modifier
                        .padding(
                            horizontal = screenHorizontalPadding(getWidthSizeClass(), configuration.isLandscapeMode),
                            vertical = 22.dp
                        )
                        .fillMaxWidth()
                ) {
                    Text(
                        text = buildAnnotatedString {
                            // When totalResults is null nothing is appended, so the count text is
                            // empty but still laid out. Otherwise the formatted count is drawn in
                            // the primary color, followed by a space and the recipe label.
                            searchState.totalResults?.let {
                                withStyle(SpanStyle(color = ThemeLocals.current.colorPrimary)) {
                                    append(formatCount(it))
                                }
                                append(" ")
                                append(stringResource(id = string.recipe))
                            }
                        },
                        modifier = Modifier.align(Alignment.CenterStart),
                        color = ThemeLocals.current.textColorDefault,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = ThemeLocals.current.fontFamilyPrimary,
                        textAlign = TextAlign.Start
                    )

                    // The sort label and dropdown appear only when the search state is not empty.
                    if (!searchState.isEmpty) {
                        Row(
                            modifier = Modifier.align(Alignment.CenterEnd),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(id = string.sort_by),
                                modifier = Modifier.padding(start = 4.dp),
                                color = ThemeLocals.current.textColorDefault,
                                fontSize = 12.sp,
                                fontFamily = ThemeLocals.current.fontFamilySecondaryRegular,
                                textAlign = TextAlign.Start
                            )
                            // A selection sends the option's id as the sort key together with its
                            // label and index. The shown index and label come back from the view
                            // model flows, so the dropdown only changes once the view model
                            // updates them.
                            Dropdown(
                                options = RecipeSearchViewModel.sortOptions,
                                onDropDownOptionChange = { selectedDropDownItem, index ->
                                    viewModel.onSearchEvent(
                                        SearchEvent.SectionSelected(
                                            sortKey = selectedDropDownItem.id,
                                            section = selectedDropDownItem.label,
                                            index
                                        )
                                    )
                                },
                                selectedIndex = selectedSortIndex,
                                selectedValue = selectedSortLabel
                            )
                        }
                    }
                }

                // The divider follows the same emptiness check as the sort controls.
                if (!searchState.isEmpty) {
                    HorizontalDivider()
                }

                // The list shares this listState, so the scroll saving and load-more checks above
                // observe the rows it draws. The zero-based position is reported as position + 1,
                // so the first item is tracked as 1.
                SearchResultItemScreen(
                    searchResultViewModel = viewModel,
                    uiState = searchState,
                    lazyListState = listState,
                    onRecipeItemClicked = { id, title, position->
                        viewModel.trackFeatureClick(
                            i = position + 1,
                            label = title,
                            pageName = "recipe search results",
                            container = "recipe search results"
                        )
                        onRecipeItemClicked(id)
                    },
                    onClickDeliciousLink = onClickDeliciousLink
                )
            }
        }
    }
}
