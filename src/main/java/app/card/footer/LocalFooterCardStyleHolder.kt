package app.card.footer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

// Holds a factory so the default style is resolved inside composition.
val LocalFooterCardStyle = staticCompositionLocalOf<@Composable () -> FooterCardStyle> {
    { FooterCardStyle.default() }
}
