package app.ui.dimens

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The spacing scale of the current theme; without a provider above, the Dimens defaults.
 */
val LocalDimens = staticCompositionLocalOf { SpaceValues() }
