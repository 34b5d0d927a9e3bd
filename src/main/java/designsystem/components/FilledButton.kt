/*
 * Wraps the Material 3 Button with a default full-width, 48.dp-tall modifier and a corner radius
 * given in whole dp. A modifier passed by the caller replaces the default sizing completely. With
 * a radius of 0 the corners are square.
 */
package designsystem.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun FilledButton(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(48.dp),
    onClick: () -> Unit,
    enabled: Boolean = true,
    radius: Int = 0,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    text: @Composable RowScope.() -> Unit
) {
    // text runs in the button's RowScope, so callers can place several children side by side.
    Button(
        onClick = { onClick() },
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(radius.dp),
        colors = colors,
        content = { text() }
    )
}
