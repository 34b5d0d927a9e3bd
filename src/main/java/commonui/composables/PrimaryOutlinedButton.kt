package commonui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Border and content colour both default to secondary but are separate parameters. Overriding colors
 * alone leaves the border on secondary, and overriding stroke alone leaves the content on secondary.
 */
@Composable
fun PrimaryOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
        contentColor = MaterialTheme.colorScheme.secondary
    ),
    stroke: BorderStroke = BorderStroke(1.dp, color = MaterialTheme.colorScheme.secondary),
    content: @Composable RowScope.() -> Unit
) {
    OutlinedButton(
        border = stroke,
        onClick = onClick,
        modifier = modifier,
        colors = colors,
        content = content
    )
}
