/*
 * Wraps TextComponent in two fixed theme typographies, so callers pick only the text, modifier and
 * colour. Color.Unspecified is the default colour and is passed to TextComponent unchanged.
 */
package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.sylavel.enterprise.core.ui.theme.theme.Theme
import text.TextComponent

/** [text] in the theme's subhead 01 typography. */
@Composable
fun Subhead01Text(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    // The typography's value is read from Theme each time this is composed, so it follows the
    // current theme.
    TextComponent(text = text, modifier = modifier, color = color, style = Theme.typography.subhead01Value.value)
}

/** [text] in the theme's body 01 typography. */
@Composable
fun Body01Text(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    TextComponent(text = text, modifier = modifier, color = color, style = Theme.typography.body01Value.value)
}
