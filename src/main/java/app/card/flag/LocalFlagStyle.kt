package app.card.flag

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

///////////////////////////////////////////////////////////////////////////
// Global Style API
///////////////////////////////////////////////////////////////////////////

val LocalFlagStyle =
    staticCompositionLocalOf<@Composable () -> FlagStyle> { { FlagStyle.default() } }
