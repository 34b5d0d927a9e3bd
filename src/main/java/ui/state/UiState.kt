/*
 * Immutable screen state in which every field defaults to null or false.
 */
package ui.state

import app.ui.snackbar.SnackbarData

data class UiState(
  val snackBarData: SnackbarData? = null,
  val navigateBackToTopStory: Boolean = false,
  val navigateToPuzzlesTab: Boolean = false,
)
