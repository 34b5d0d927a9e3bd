/*
 * Draws a Material 3 icon unless its config marks it hidden, taking size and tint from the style
 * that LocalIconStyle supplies and tagging it "Icon" for tests.
 */
package app.ui.icon

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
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
    if (config.visibility == Visibility.HIDDEN) {
        return
    }

    // The local holds a composable function, so it is invoked here to get the style.
    val iconStyle = LocalIconStyle.current()
    Icon(
        uiContent.icon.value.painter,
        uiContent.description,
        modifier
            .size(iconStyle.size.dp)
            .testTag("Icon"),
        iconStyle.color.color,
    )
}
