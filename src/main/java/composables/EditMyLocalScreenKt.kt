/*
 * Builds the screen where the user picks a location preference and saves it. EditMyLocalScreen
 * hosts EditMyLocalContent and draws save-progress, retry or exit behaviour over it, based on the
 * save state in EditLocationViewModel's uiState flow. The content reads that same state and passes
 * user actions back to the view model: typed search text goes to searchLocations, a tapped row
 * goes to selectLocation, and the save button calls savePreference. LocationListItem makes a
 * LocationRadioBox tappable and adds a divider, while LocationRadioBox only displays a radio mark,
 * the suburb and the postcode.
 */
package composables

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.sylavel.commonapi.model.location.Location
import com.sylavel.handset.ui.states.Failure
import com.sylavel.handset.ui.states.NotSaving
import com.sylavel.handset.ui.states.PreferenceSaveState
import com.sylavel.handset.ui.states.SaveInProgress
import com.sylavel.handset.ui.states.Successful
import com.sylavel.heraldsun.R
import commonui.composables.DefaultColors
import designsystem.components.ScalableText
import theme.AppColors
import theme.AppTypography
import app.home.EditLocationViewModel

/**
 * Draws the header, the search box, the current-selection card, the results list and a save bar
 * pinned to the bottom, all from one snapshot of the view model's state.
 */
@Composable
fun EditMyLocalContent(viewModel: EditLocationViewModel) {
    // collectAsState triggers a recomposition on each new state emission, so every field read
    // below reflects the latest value.
    val state by viewModel.uiState().collectAsState()
    // This is null when no back-press owner is provided, and the close button then does nothing.
    val backPressedDispatcher =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .navigationBarsPadding()
    ) {
        // weight(1f) gives this column all height not used by SaveBar, which keeps the save bar
        // fixed at the bottom while the list scrolls.
        Column(
            modifier = Modifier
                .weight(1f)
        ) {
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surface)
                    .statusBarsPadding()
                    .padding(horizontal = 16.dp)
            ) {
                // The title and header message collapse while a search query is present, which
                // leaves more room for results.
                AnimatedVisibility(visible = state.searchQuery.isEmpty()) {
                    Column {
                        TopBarWithCloseButton(
                            title = LocalContext.current.getString(R.string.my_local),
                            textColor = Color.White,
                            closeButtonColor = Color.White,
                            onCloseButtonPressed = {
                                backPressedDispatcher?.onBackPressed()
                            }
                        )

                        ScalableText(
                            text = stringResource(id = R.string.edit_my_news_header_message),
                            modifier = Modifier
                                .fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = AppTypography.title.merge(TextStyle(color = Color.White)),
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The box shows state.searchQuery rather than local text, so each keystroke goes
                // to searchLocations and the typed text appears only once the view model reflects
                // it back in state.
                PreferenceSearchBox(
                    onValueChange = {
                        viewModel.searchLocations(it)
                    },
                    searchQuery = state.searchQuery,
                    searchHintRes = R.string.location_search_hint
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            // The card appears only when a current location exists and no search is typed.
            state.currentLocation?.let {
                AnimatedVisibility(visible = state.searchQuery.isEmpty()) {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                    ) {
                        Text(
                            text = LocalContext.current.getString(R.string.your_current_selection),
                            style = AppTypography.caption.copy(color = MaterialTheme.colorScheme.onSurface),
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Box(
                            modifier = Modifier.background(
                                color = DefaultColors.surface,
                                shape = RoundedCornerShape(size = 8.dp),
                            ),
                        ) {
                            // This entry is always marked selected because it shows the saved
                            // location, not a candidate.
                            LocationRadioBox(
                                modifier = Modifier.padding(16.dp),
                                location = it,
                                selected = true
                            )
                        }
                    }
                }
            }
            // remember has no keys, so this value is read from state only on first composition;
            // later changes to state.newlySelectedLocation do not reset it, and only the onClick
            // below updates it.
            var newlySelectedLocation by remember { mutableStateOf(state.newlySelectedLocation) }
            LazyColumn {
                // Rows are matched to the highlight with Location equality, so an equal location
                // in a new search result still shows as selected.
                items(state.locations) {
                    LocationListItem(
                        location = it,
                        selected = newlySelectedLocation == it,
                        onClick = { location ->
                            newlySelectedLocation = location
                            viewModel.selectLocation(location)
                        },
                    )
                }
            }
        }
        // The check uses the view model's state, not the local highlight, so re-selecting the
        // current location disables saving again.
        SaveBar(
            enabled = state.newlySelectedLocation != state.currentLocation,
            onSavePressed = {
                viewModel.savePreference()
            }
        )
    }
}

/**
 * Entry composable; obtains the view model through Hilt unless one is passed in, and overlays save
 * feedback on the content.
 */
@Composable
fun EditMyLocalScreen(
    viewModel: EditLocationViewModel = hiltViewModel(),
) {
    // This collects the same flow separately from the content, only to react to
    // preferenceSaveState.
    val state by viewModel.uiState().collectAsState()
    val backPressedDispatcher =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val systemBarsStyle: SystemUiController = rememberSystemUiController()
    // SideEffect runs after every committed recomposition, so the status bar colour is set again
    // on each one.
    SideEffect {
        systemBarsStyle.setStatusBarColor(AppColors.statusBar)
    }
    // imePadding keeps the content above the keyboard, and the Box lets the save overlays draw on
    // top of the content.
    Box(
        modifier = Modifier.imePadding(),
        contentAlignment = Alignment.TopStart
    ) {
        EditMyLocalContent(viewModel)
        when (state.preferenceSaveState) {
            // LaunchedEffect(Unit) runs once while this branch stays composed, leaving the screen
            // after a successful save.
            Successful -> LaunchedEffect(Unit) {
                backPressedDispatcher?.onBackPressed()
            }
            // The progress indicator is drawn over the content while the save runs.
            SaveInProgress -> PreferenceSaveProgress()
            is Failure -> {
                // Retry calls savePreference again. The dialog stays up while the state remains
                // Failure.
                RetryDialog(
                    title = LocalContext.current.getString(R.string.my_local_save_error_title),
                    message = LocalContext.current.getString(R.string.my_local_save_error_message),
                    onRetry = {
                        viewModel.savePreference()
                    }
                )
            }
            // The content is shown with no overlay.
            NotSaving -> {}
        }
    }
}

/**
 * One tappable result row. With onClick left null, taps are accepted but have no effect.
 */
@Composable
fun LocationListItem(
    location: Location,
    selected: Boolean = false,
    onClick: ((Location) -> Unit)? = null
) {
    Column {
        LocationRadioBox(
            modifier = Modifier
                .clickable(
                    onClick = { onClick?.invoke(location) }
                )
                .padding(16.dp),
            location = location,
            selected = selected
        )
        // A thin separator under each row, drawn across the full width of the column.
        Divider(
            color = AppColors.divider,
            modifier = Modifier.height(0.5.dp)
        )
    }
}
/**
 * Display-only row with a radio mark, the suburb on the left and the postcode on the right. Any
 * click handling comes from the caller's modifier.
 */
@Composable
internal fun LocationRadioBox(
    modifier: Modifier = Modifier,
    location: Location,
    selected: Boolean = false,
) {
    // SpaceBetween pushes the postcode to the far end and keeps the radio mark and suburb together
    // at the start.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onClick is null and enabled is false, so the radio mark never handles taps itself;
            // only the selected flag changes it.
            RadioButton(
                selected = selected,
                onClick = null,
                enabled = false,
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.colorScheme.primary
                )
            )
            ScalableText(
                modifier = Modifier.padding(start = 8.dp),
                text = location.suburb.toString(),
                style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface)
            )
        }
        // The postcode uses a smaller secondary-coloured style, so it reads as extra detail next
        // to the suburb.
        ScalableText(
            text = location.postcode.toString(),
            style = MaterialTheme.typography.bodySmall.merge(TextStyle(color = DefaultColors.secondaryText))
        )
    }
}
