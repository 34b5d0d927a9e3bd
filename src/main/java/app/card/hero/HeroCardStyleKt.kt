package app.card.hero

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import app.button.ButtonSize
import app.button.IconButtonStyle
import app.button.MinimalIconButtonStyle
import app.ui.icon.IconStyle
import app.ui.style.SizeStyle
import app.ui.style.StateStyle
import com.sylavel.enterprise.core.ui.theme.theme.Theme

/**
 * Holds a composable factory of the default [HeroCardStyle].
 */
val LocalHeroCardStyle = staticCompositionLocalOf<@Composable () -> HeroCardStyle> {
    { HeroCardStyle.default() }
}

/**
 * Provides style for IconButton.
 */
@Composable
fun iconButtonStyle(): IconButtonStyle {
    // Starts from the default icon button and replaces only the state styles of its minimal
    // (transparent) variant. Both states use the small size and differ only in tint: secondary
    // text colour when enabled, the disabled text colour otherwise. Every size slot gets these
    // small styles.
    val stateStyle = StateStyle(
        enabled = MinimalIconButtonStyle.create(
            size = ButtonSize.Small,
            iconStyle = IconStyle.create(
                color = Theme.colorTokens.secondary.text
            )
        ),
        disabled = MinimalIconButtonStyle.create(
            size = ButtonSize.Small,
            iconStyle = IconStyle.create(
                color = Theme.colorTokens.text.disabled
            )
        )
    )
    return IconButtonStyle.create(
        minimal = SizeStyle(small = stateStyle, medium = stateStyle, large = stateStyle)
    )
}
