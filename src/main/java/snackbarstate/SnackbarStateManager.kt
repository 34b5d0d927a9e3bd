package snackbarstate

import app.ui.snackbar.SnackbarData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the one snackbar the app shows at a time. MainActivityViewModel shows snackbars through it
 * and SnackbarHost draws the current one and dismisses it when it hides.
 */
class SnackbarStateManager {

    class State(val currentSnackbar: StateFlow<SnackbarData?>)

    private val currentSnackbarSource = MutableStateFlow<SnackbarData?>(null)

    val state = State(currentSnackbarSource.asStateFlow())

    /** Shows [data] in place of any snackbar on screen. */
    fun show(data: SnackbarData) {
        currentSnackbarSource.value = data
    }

    /** Clears [data] when it is still the one on screen; a newer snackbar stays. */
    fun dismiss(data: SnackbarData) {
        currentSnackbarSource.compareAndSet(data, null)
    }
}
