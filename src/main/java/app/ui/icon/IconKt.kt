package app.ui.icon

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.style.StyleProvider
import app.ui.token.TokenIcon
import app.ui.visibility.Visibility

/**
 * Simple wrapper for atomic level compose icon.
 */
@Composable
fun Icon(
    uiContent: IconUIContent,
    modifier: Modifier = Modifier,
    config: IconConfig = IconConfig(),
) {
    // A hidden icon emits nothing: it takes no layout space, and no node with the "Icon" test tag
    // exists.
    if (config.visibility == Visibility.HIDDEN) {
        return
    }

    // Size and color come from the provided style, not from config. Config only decides whether
    // anything is drawn.
    val iconStyle = StyleProvider.iconStyle
    TokenIcon(
        uiContent.icon.value,
        uiContent.description,
        modifier
            .size(iconStyle.size.dp)
            .testTag("Icon"),
        iconStyle.color.color,
    )
}
