/*
 * Shows the snackbar the SnackbarStateManager currently holds, sliding it up into place by its own
 * height and back down when hidden. Hiding takes two steps: visibility goes false to start the
 * exit slide, and only after a 300 ms wait is the snackbar dismissed from the manager. A timed
 * config and a user dismiss both go through this path.
 */
package snackbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import app.logging2.Logger2
import app.ui.snackbar.SnackbarData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import snackbarstate.SnackbarStateManager

@Composable
fun SnackbarHost(
    snackbarStateManager: SnackbarStateManager,
    onDismiss: () -> Unit = {},
    onActionButtonClick: () -> Unit = {},
) {
    Logger2.forest.verbose("snackbarStateManager: ${snackbarStateManager.hashCode()}")
    val currentSnackbar: SnackbarData? by snackbarStateManager.state.currentSnackbar.collectAsState()
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // Each snackbar gets its own visibility state
    key(currentSnackbar) {
        // This starts false inside key, so each new snackbar begins hidden. The LaunchedEffect's
        // switch to true then runs the enter slide.
        var visibleState: Boolean by remember { mutableStateOf(false) }
        LaunchedEffect(currentSnackbar) {
            visibleState = true
            // A null snackbar or config stops here with no timer. Example: a duration of 4000
            // starts the exit at 4000 ms, and the manager dismisses the snackbar about 300 ms
            // later.
            val duration: Long = currentSnackbar?.snackbarConfig?.duration ?: return@LaunchedEffect
            // -1 keeps the snackbar until it is dismissed
            if (duration == -1L) return@LaunchedEffect
            delay(duration)
            coroutineScope.hideAfterDelay(
                { visibleState = it },
                { currentSnackbar },
                snackbarStateManager,
            )
        }
        currentSnackbar?.let {
            AnimatedVisibility(
                visible = visibleState,
                enter = slideInVertically { fullHeight -> fullHeight },
                exit = slideOutVertically { fullHeight -> fullHeight },
            ) {
                // A null message is shown as an empty string. The caller's onDismiss runs at once,
                // before the delayed dismissal from the manager.
                Snackbar(
                    message = it.message ?: "",
                    intent = it.snackbarIntent,
                    config = it.snackbarConfig,
                    callbacks =
                        SnackbarCallbacks(
                            onDismiss = {
                                coroutineScope.hideAfterDelay(
                                    { visibleState = it },
                                    { currentSnackbar },
                                    snackbarStateManager,
                                )
                                onDismiss()
                            },
                            onActionButtonClick = onActionButtonClick,
                        ),
                )
            }
        }
    }
}

/**
 * Hides first so the exit slide starts, then waits 300 ms and dismisses whatever
 * getCurrentSnackbar returns at that moment, or nothing if that is null. The wait runs in the
 * remembered scope, so it outlives the LaunchedEffect that started it.
 */
private fun CoroutineScope.hideAfterDelay(
    setVisibleState: (Boolean) -> Unit,
    getCurrentSnackbar: () -> SnackbarData?,
    snackbarStateManager: SnackbarStateManager,
) {
    setVisibleState(false)
    launch {
        delay(ANIMATED_VISIBLE_DURATION_IN_MILLIS.toLong())
        val dismissData: SnackbarData = getCurrentSnackbar() ?: return@launch
        snackbarStateManager.dismiss(dismissData)
    }
}

private const val ANIMATED_VISIBLE_DURATION_IN_MILLIS: Int = 300
