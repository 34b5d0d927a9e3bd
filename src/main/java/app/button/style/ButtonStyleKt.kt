/*
 * Resolves Theme tokens for button styles: each internal composable only forwards to a private
 * resolver that reads Theme and picks a token by ButtonSize or EnableConfig. The enable checks
 * compare against ENABLED alone, so every other EnableConfig value takes the disabled branch.
 * LocalButtonStyle lets a composition supply how the current ButtonStyle is built.
 */
package app.button.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.icon.IconStyle
import com.sylavel.enterprise.core.ui.theme.config.border.BorderConfig
import com.sylavel.enterprise.core.ui.theme.config.border.BorderRadiusConfig
import com.sylavel.enterprise.core.ui.theme.config.border.BorderWidthConfig
import com.sylavel.enterprise.core.ui.theme.config.padding.PaddingConfig
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken
import com.sylavel.enterprise.core.ui.theme.theme.Theme
import app.button.config.ButtonSize
import app.ui.state.EnableConfig
import app.ui.state.EnableConfig.ENABLED

/**
 * Holds a composable factory rather than a built style, so Theme is read when the lambda runs
 * inside composition; without a provider it falls back to ButtonStyle.default(). Because it is
 * static, providing a new value recomposes the whole provided subtree.
 */
val LocalButtonStyle =
    staticCompositionLocalOf<@Composable () -> ButtonStyle> { { ButtonStyle.default() } }

@Composable
internal fun backgroundColor(
    enableConfig: EnableConfig,
    enabledColor: ColorToken,
    disabledColor: ColorToken,
) = resolveBackgroundColor(enableConfig, enabledColor, disabledColor)

/**
 * Only ENABLED yields enabledColor; any other state yields disabledColor, so a caller passing the
 * same token for both gets a color that does not depend on state.
 */
@Composable
private fun resolveBackgroundColor(
    enableConfig: EnableConfig,
    enabledColor: ColorToken,
    disabledColor: ColorToken,
): ColorToken = if (enableConfig == ENABLED) {
    enabledColor
} else {
    disabledColor
}

@Composable
internal fun defaultBorder() = resolveDefaultBorder()

@Composable
private fun resolveDefaultBorder(): BorderConfig = BorderConfig(
    borderRadius = BorderRadiusConfig(Theme.borderRadius.pill),
    borderWidth = BorderWidthConfig(Theme.borderWidth.borderWidth0)
)

@Composable
internal fun defaultPadding() = resolveDefaultPadding()

@Composable
private fun resolveDefaultPadding() = PaddingConfig(
    Theme.space.space10,
    Theme.space.space40
)

@Composable
internal fun height(size: ButtonSize) = resolveHeight(size)

@Composable
private fun resolveHeight(size: ButtonSize): SizingToken = when (size) {
    ButtonSize.SMALL -> Theme.sizing.sizing70
    ButtonSize.MEDIUM -> Theme.sizing.sizing90
    ButtonSize.LARGE -> Theme.sizing.sizing100
}

@Composable
internal fun iconStyle(
    size: ButtonSize,
    enableConfig: EnableConfig,
    enabledColor: ColorToken
) = resolveIconStyle(size, enableConfig, enabledColor)

@Composable
private fun resolveIconStyle(
    size: ButtonSize,
    enableConfig: EnableConfig,
    enabledColor: ColorToken
): IconStyle = IconStyle(
    size = when (size) {
        ButtonSize.SMALL -> Theme.iconSize.sm
        // MEDIUM and LARGE share the md icon even though their heights differ (sizing90 vs
        // sizing100).
        ButtonSize.MEDIUM, ButtonSize.LARGE -> Theme.iconSize.md
    },
    color = if (enableConfig == ENABLED) {
        enabledColor
    } else {
        // Disabled icons ignore enabledColor and use the theme's disabled text color, the same
        // rule resolveLabelColor applies to labels.
        Theme.colorTokens.text.disabled
    }
)

@Composable
internal fun labelColor(
    enableConfig: EnableConfig,
    enabledColor: ColorToken
) = resolveLabelColor(enableConfig, enabledColor)

@Composable
private fun resolveLabelColor(
    enableConfig: EnableConfig,
    enabledColor: ColorToken
): ColorToken = if (enableConfig == ENABLED) {
    enabledColor
} else {
    Theme.colorTokens.text.disabled
}
