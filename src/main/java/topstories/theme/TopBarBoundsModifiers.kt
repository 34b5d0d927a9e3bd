/*
 * Supplies modifiers that feed window bounds into a TopBarThemeManager read from composition, plus
 * a layout modifier that reports a shorter height than it measures. trackAsDarkContent records an
 * element's bounds under an id and drops them when it leaves composition, while trackTopBarBounds
 * reports the top bar's own bounds for the manager to compare.
 */
package topstories.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp

val LocalTopBarThemeManager: androidx.compose.runtime.ProvidableCompositionLocal<TopBarThemeManager> =
    staticCompositionLocalOf {
        // Reading this local with no provider throws at once instead of falling back to a silent
        // default.
        error("No TopBarThemeManager provided. Wrap content with CompositionLocalProvider(LocalTopBarThemeManager provides ...)")
    }

fun Modifier.negativeBottomPadding(bottomPadding: Dp): Modifier {
    return this.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        val bottomPaddingValueToRemove = bottomPadding.roundToPx()
        layout(
            width = placeable.width,
            height = (placeable.height - bottomPaddingValueToRemove).coerceAtLeast(0),
        ) {
            placeable.placeRelative(0, 0)
        }
    }
}

@Composable
fun Modifier.trackAsDarkContent(id: String): Modifier {
    val manager = LocalTopBarThemeManager.current
    // When manager or id changes, the old effect is disposed and its captured id is removed, so no
    // stale bounds stay behind.
    DisposableEffect(manager, id) {
        onDispose { manager.removeBounds(id) }
    }
    return this.onGloballyPositioned { coords ->
        manager.updateBounds(id, coords.boundsInWindow())
    }
}

@Composable
fun Modifier.trackTopBarBounds(): Modifier {
    val manager = LocalTopBarThemeManager.current
    return this.onGloballyPositioned { coords ->
        manager.updateCurrentBounds(coords.boundsInWindow())
    }
}
