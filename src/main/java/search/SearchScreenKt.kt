/*
 * Builds the search screen as a column holding a search field above an area whose content depends
 * on the view model's current state. Each edit, clear or selection made in the field updates a
 * locally remembered text value and sends a search intent to the view model. The view model
 * answers by publishing a new state, and the branch below the field picks what to draw from it:
 * suggestions, results, a spinner, recent searches, an empty-results message or an error. A single
 * lazy list state is shared so that every query change can scroll the suggestion list back to its
 * first item.
 */
package search

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.home.SearchViewModel
import app.recipe.mapper.getWidthSizeClass
import app.recipe.mapper.isLandscapeMode
import app.recipe.mapper.screenHorizontalPadding
import com.sylavel.handset.app.ui.util.isNotUnspecified
import com.sylavel.handset.app.ui.util.toActivity
import design.ThemeLocals
import theme.AppTypography
import com.sylavel.heraldsun.R
import kotlinx.coroutines.launch
import kotlin.text.isNotEmpty

/**
 * SearchScreen is the main amalgamated UI for search functionality in the app.
 *
 * It combines multiple subcomponents to handle different UI states:
 * - [SearchBox] allows users to enter their search query
 * - [RecentSearch] shows a list of recent queries
 * - [SuggestionList] displays dynamic search suggestions based on input
 * - [NewsSearchResultList] renders search results based on the active query
 * - [NoSearchResultsScreen], [ErrorScreenContent], and a progress indicator represent various fallback states
 *
 * The UI observes [SearchViewModel] to respond to state changes (e.g. loading, results, suggestions).
 * It also keeps the query locally as a [TextFieldValue].
 *
 * @param viewModel The view model powering the search functionality.
 * @param extraContent Optional extra content; the result list has no slot for it, so it is not shown.
 * @param onCloseButtonPressed Close callback; not invoked by this screen.
 *
 * @see SearchBox
 * @see SuggestionList
 * @see NewsSearchResultList
 * @see RecentSearch
 * @see SearchViewModel
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun SearchScreen(
    viewModel: SearchViewModel = viewModel(),
    extraContent: (@Composable (String) -> Unit)? = null,
    onCloseButtonPressed: () -> Unit,
) {
    // Scope tied to this composition, used to launch the suspending scroll calls from plain click
    // and change callbacks.
    val coroutineScope = rememberCoroutineScope()
    // Only the suggestion list receives this state, so resetting it to item 0 affects that list
    // alone.
    val listState = rememberLazyListState()
    // Reading the collected value makes the screen recompose each time the view model emits a new
    // state.
    val uiState = viewModel.uiState.collectAsState().value
    // The view model's stored query seeds the field only on first composition; after that, this
    // local value is what the field shows and edits.
    var query by remember { mutableStateOf(TextFieldValue(viewModel.getQuery())) }
    // The controller can be null, which is why every hide call below uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Determine if device is tablet from its window size class
    val isTablet = calculateWindowSizeClass(LocalContext.current.toActivity()).isNotUnspecified()
    // Its landscape flag is passed as the large-tablet argument when choosing horizontal padding.
    val configuration = LocalConfiguration.current

    // Apply horizontal padding based on screen size class
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = screenHorizontalPadding(
                    windowSizeClass = getWidthSizeClass(),
                    isLargeTablet = configuration.isLandscapeMode
                )
            )
            .background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Top,
    ) {
        // Keeps the search field in its own layout slot above the state-dependent content.
        Box {
            // Search submission sends Dismiss and hides the keyboard but leaves the query text
            // unchanged.
            searchBox(
                textValue = query,
                modifier = Modifier
                    .background(ThemeLocals.current.searchBarBackgroundColor, RoundedCornerShape(8.dp))
                    .height(48.dp)
                    .border(1.dp, ThemeLocals.current.searchBarIconsColor, RoundedCornerShape(8.dp)),
                onValueChange = {
                    when {
                        // Text made only of whitespace, such as "   ", matches neither branch, so
                        // the field keeps its previous value and no intent is sent.
                        it.text.isNotBlank() -> {
                            query = it
                            // Each non-blank keystroke asks for suggestions matching the full
                            // current text.
                            viewModel.sendEvent(SearchIntent.SuggestionSearch(it.text))
                            // scrollToItem suspends, so it runs in a coroutine and brings the list
                            // back to the top for the new query.
                            coroutineScope.launch { listState.scrollToItem(0) }
                        }
                        // Deleting the last character lands here, which has the same effect as the
                        // clear button apart from hiding the keyboard.
                        it.text.isEmpty() -> {
                            query = it
                            // The empty text is still sent, so the view model learns the query has
                            // been cleared.
                            viewModel.sendEvent(SearchIntent.SuggestionSearch(it.text))
                            // The scroll to the top also happens when the query is emptied, so the
                            // next list starts at its beginning.
                            coroutineScope.launch { listState.scrollToItem(0) }
                        }
                    }
                },
                onSearch = {
                    viewModel.sendEvent(SearchIntent.Dismiss)
                    keyboardController?.hide()
                },
                leadingIcon = {
                    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                },
                trailingIcon = {
                    // Show clear action only if query text is not empty
                    if (query.text.isNotEmpty()) {
                        // The clear action resets the text, hides the keyboard, sends an empty
                        // suggestion search and scrolls to the top, matching the empty-text branch
                        // above.
                        IconButton(
                            onClick = {
                                query = TextFieldValue("")
                                keyboardController?.hide()
                                viewModel.sendEvent(SearchIntent.SuggestionSearch(""))
                                coroutineScope.launch { listState.scrollToItem(0) }
                            }
                        ) {
                            // The icon has no content description, so accessibility services get
                            // no label for it.
                            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                        }
                    }
                },
                darkModeSupported = ThemeLocals.current.darkModeSupported,
                placeholder = stringResource(R.string.search_hint),
            )
        }

        // Render appropriate screen based on current UI state
        when (uiState) {
            is SearchState.Suggestions -> {
                // Collection starts only while this branch is composed, so suggestion paging runs
                // only while suggestions are on screen.
                val suggestions = uiState.suggestions.flow.collectAsLazyPagingItems()
                // The full-size box gives the suggestion list a bounded area to fill in height.
                Box(Modifier.fillMaxSize()) {
                    // On a click, the cursor is placed after the last character (for "rain",
                    // position 4), then SuggestionSearch is sent before Dismiss, in that order,
                    // and the keyboard is hidden.
                    SuggestionList(
                        modifier = Modifier.fillMaxHeight(),
                        listState = listState,
                        pagingHits = suggestions,
                        onSuggestionClick = {
                            query = TextFieldValue(it, TextRange(it.length))
                            viewModel.sendEvent(SearchIntent.SuggestionSearch(it))
                            viewModel.sendEvent(SearchIntent.Dismiss)
                            keyboardController?.hide()
                        },
                    )
                }
            }

            is SearchState.Results -> NewsSearchResultList(
                pagingHits = uiState.results.flow.collectAsLazyPagingItems(),
                text = query.text,
            )

            is SearchState.Idle -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The spinner is shown while the view model reports the Idle state.
                CircularProgressIndicator()
            }

            is SearchState.RecentSearches -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Recent-search items select a query the same way suggestions do, except that the
                // keyboard is not hidden; the clear action sends a single Clear intent.
                RecentSearch(
                    modifier = Modifier.padding(top = 24.dp),
                    recentSearches = uiState.recentSearches,
                    textStyle = (if (isTablet) AppTypography.bodyLarge() else AppTypography.bodyMedium())
                        .copy(color = ThemeLocals.current.textColorDefault),
                    onItemClick = {
                        query = TextFieldValue(it, TextRange(it.length))
                        viewModel.sendEvent(SearchIntent.SuggestionSearch(it))
                        viewModel.sendEvent(SearchIntent.Dismiss)
                    },
                    onClearClick = { viewModel.sendEvent(SearchIntent.Clear) },
                )
            }

            is SearchState.NoResults -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The message uses the query carried by the state rather than the local field
                // text, so it names the search that produced no hits.
                NoSearchResultsScreen(
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .fillMaxHeight(),
                    searchQuery = uiState.query,
                )
            }

            is SearchState.Error -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The error content takes 80 percent of the width and the full height, centred
                // like the empty-results view; any state not matched below draws nothing under the
                // search field.
                ErrorScreenContent(
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .fillMaxHeight(),
                )
            }

            else -> {}
        }
    }
}
