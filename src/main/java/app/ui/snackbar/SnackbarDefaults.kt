package app.ui.snackbar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Height bounds of [snackbar.Snackbar], margins included: its space40 margin above and below (80 dp)
 * plus a one-line (48 dp) or two-line (68 dp) bar.
 */
object SnackbarDefaults {
    val minHeight: Dp = 128.dp
    val maxHeight: Dp = 148.dp
}
