/*
 * Supplies the default chevron-down icon for dropdowns, tinted with the theme's onSurface color
 * and sized 12 dp unless the caller passes other values.
 */
package designsystem.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sylavel.prirovan.R
import theme.AppTheme

object SimpleDropdownDefaults {
    /**
     * The default color is read from AppTheme.colors each time the icon is composed, so callers
     * that pass no color follow the current theme.
     */
    @Composable
    fun DropdownIcon(
        color: Color = AppTheme.colors.onSurface,
        size: Dp = 12.dp,
    ) {
        // Because contentDescription is null, accessibility services skip the icon, so any label
        // for the dropdown has to come from the surrounding content.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_down),
            contentDescription = null,
            modifier = Modifier.size(size),
            tint = color,
        )
    }
}
