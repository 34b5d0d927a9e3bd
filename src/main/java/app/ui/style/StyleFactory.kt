package app.ui.style

import androidx.compose.runtime.Composable

/**
 * Builds a component's default style from the current theme, so it runs inside composition.
 */
interface StyleFactory<T> {
    @Composable
    fun default(): T
}
