/*
 * Defines the color choices for a snackbar, with each color given as a composable lambda so it is
 * read when a snackbar draws.
 */
package app.ui.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.prirovan.compose.ColorPalette

sealed interface SnackbarIntent {
  val backgroundColor: @Composable () -> Color
  val textAndIconColor: @Composable () -> Color

  /**
   * General takes both colors from the palette's snackbar entries.
   */
  data object General : SnackbarIntent {
    override val backgroundColor: @Composable () -> Color = { ColorPalette.snackbarBackground() }
    override val textAndIconColor: @Composable () -> Color = { ColorPalette.snackbarTextAndIcon() }
  }
}
