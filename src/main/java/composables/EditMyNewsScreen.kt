/*
 * Shows the My News editor, driven by EditPreferencesViewModel. The view model's uiState feeds the
 * edit content and decides which dialog or overlay is drawn over it, while orderDialogState
 * supplies the followed list for the order screen. A local flag swaps the edit content for the
 * order screen and back. Save presses go to saveChanges, and the resulting saveState picks a
 * spinner, a failure dialog or a back press. Two remembered flags let the reader close the limit
 * and failure dialogs until the value each is keyed on changes.
 */
package composables

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.home.EditPreferencesViewModel
import app.sports.model.OrderingListItem
import com.sylavel.handset.ui.states.Failure
import com.sylavel.handset.ui.states.NotSaving
import com.sylavel.handset.ui.states.SaveInProgress
import com.sylavel.handset.ui.states.Successful
import com.sylavel.heraldsun.R

/**
 * Edit My News: the tabs of checkable sections and topics with search, the order screen opened from
 * the top bar, and the save with its progress, failure (retry or cancel) and follow-limit dialogs.
 * A successful save closes the screen.
 */
@Composable
fun EditMyNewsScreen(viewModel: EditPreferencesViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsState()
    val orderState by viewModel.orderDialogState.collectAsState()
    // Null when no back-press dispatcher owner is in the composition; then a successful save
    // leaves the screen open.
    val backPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // This is plain remember, so the order screen closes again if the activity is recreated.
    var showOrder by remember { mutableStateOf(false) }
    // The limit alert shows again each time the count changes while the limit is reached.
    var limitAlertDismissed by remember(uiState.selectedCount) { mutableStateOf(false) }
    // Keyed on saveState, so any change of that value brings a closed failure dialog back.
    var failureDismissed by remember(uiState.saveState) { mutableStateOf(false) }

    // imePadding keeps the content above the keyboard while the search box is in use. The dialogs
    // and spinner come after the content, so they are drawn over it.
    Box(modifier = Modifier.imePadding(), contentAlignment = Alignment.TopStart) {
        if (showOrder) {
            EditPreferenceOrderContent(
                onMove = { from, to -> viewModel.onOrderMoved(from, to) },
                itemsToOrder = { orderState.followedList.map { OrderingListItem(it.title.orEmpty(), it.slug.orEmpty()) } },
                onSavePressed = {
                    viewModel.revertSelection()
                    showOrder = false
                },
                onCloseButtonPressed = {
                    viewModel.resetSelection()
                    showOrder = false
                },
            )
        } else {
            EditPreferenceContent(
                uiState = uiState,
                onEditOrderClicked = { showOrder = true },
                onSearchBoxValueChange = { viewModel.onSearchQueryChanged(it) },
                onMenuItemClick = { expanded, data -> data.isExpanded = expanded },
                onMenuItemCheckedChange = { checked, data -> viewModel.onSectionSelectionChanged(checked, data) },
                onSaveClick = { viewModel.saveChanges() },
            )
        }
        if (uiState.isLimitReached && !limitAlertDismissed) {
            AlertDialog(
                onDismissRequest = { limitAlertDismissed = true },
                title = EditMyNewsScreenComposables.followAlertTitleLambda,
                confirmButton = {
                    TextButton(onClick = { limitAlertDismissed = true }, content = EditMyNewsScreenComposables.okButtonLambda)
                },
            )
        }
        when (val saveState = uiState.saveState) {
            // Keyed on Unit, the back press runs once each time the state becomes Successful, not
            // on every recomposition.
            Successful -> LaunchedEffect(Unit) {
                backPressedDispatcher?.onBackPressed()
            }
            SaveInProgress -> PreferenceSaveProgress()
            is Failure -> if (!failureDismissed) {
                // Retry calls saveChanges again without closing the dialog. The dialog only goes
                // away when saveState changes, or when Cancel or an outside tap sets
                // failureDismissed.
                AlertDialog(
                    onDismissRequest = { failureDismissed = true },
                    title = { Text(LocalContext.current.getString(R.string.my_news_save_error_title)) },
                    text = saveState.message?.let { message -> { Text(message) } },
                    confirmButton = {
                        TextButton(onClick = { viewModel.saveChanges() }, content = EditMyNewsScreenComposables.retryButtonLambda)
                    },
                    dismissButton = {
                        TextButton(onClick = { failureDismissed = true }, content = EditMyNewsScreenComposables.cancelButtonLambda)
                    },
                )
            }
            NotSaving -> {}
        }
    }
}
