package app.card.hero

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import app.button.ButtonSize
import app.button.IconButtonStateStyle
import app.button.IconButtonStyle
import app.ui.icon.IconStyle
import app.ui.style.StateStyle
import com.sylavel.enterprise.core.ui.theme.theme.Theme

/**
 * Holds a composable factory of the default [HeroCardStyle].
 */
val LocalHeroCardStyle = staticCompositionLocalOf<@Composable () -> HeroCardStyle> {
    { HeroCardStyle.provideDefault() }
}

/**
 * Provides style for IconButton.
 */
@Composable
fun iconButtonStyle(): IconButtonStyle {
    // Starts from the default standard icon button and replaces only its state styles. Both states
    // use the small size and differ only in tint: secondary text colour when enabled, the disabled
    // text colour otherwise.
    return IconButtonStyle.create(
        standard = IconButtonStyle.provideDefault().standard.copy(
            stateStyle = StateStyle(
                enabled = IconButtonStateStyle.create(
                    iconButtonSize = ButtonSize.Small,
                    iconStyle = IconStyle.create(
                        tint = Theme.colorTokens.secondary.text
                    )
                ),
                disabled = IconButtonStateStyle.create(
                    iconButtonSize = ButtonSize.Small,
                    iconStyle = IconStyle.create(
                        tint = Theme.colorTokens.text.disabled
                    )
                )
            )
        )
    )
}
