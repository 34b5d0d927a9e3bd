package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.HorizontalDivider
import design.ThemeLocals

/**
 * A 1dp horizontal divider drawn in the theme's divider color.
 */
@Composable
fun HorizontalDivider(
    modifier: Modifier = Modifier
) {
    // The thickness is fixed at 1dp. Callers control only the modifier.
    HorizontalDivider(
        modifier,
        1.dp,
        ThemeLocals.current.getDividerColor()
    )
}
