/*
 * Display options for one snackbar. The default duration of -1 turns off SnackbarHost's auto-hide.
 */
package snackbar

data class SnackbarConfig(
    val actionLabel: String? = null,
    val showTileIcon: Boolean = false,
    val tileIcon: Int? = null,
    val duration: Long = -1L,
)
