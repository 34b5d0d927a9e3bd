/*
 * Draws the back arrow from a drawable resource, with a fixed "Back" accessibility label and a
 * tint chosen by the caller.
 */
package app.puzzle.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.sylavel.puzzles.R

@Composable
internal fun BackButtonContent(tint: Color) {
  Icon(
    painter = painterResource(id = R.drawable.baseline_arrow_back_24),
    contentDescription = "Back",
    tint = tint
  )
}
