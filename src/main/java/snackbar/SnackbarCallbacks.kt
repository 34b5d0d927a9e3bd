/*
 * Holds the two actions a snackbar fires, each doing nothing by default.
 */
package snackbar

data class SnackbarCallbacks(
    val onDismiss: () -> Unit = {},
    val onActionButtonClick: () -> Unit = {},
)
