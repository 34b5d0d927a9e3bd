/*
 * Defines the look of a filled square flag: it has a background colour on top of the label, icon,
 * border, gap, padding and optional-height fields. createStyle picks every colour from Theme by
 * EnableConfig. When ENABLED, it uses a primary.resting background with primary.text label and
 * icon. Otherwise it uses a primary.disabled background with text.disabled label and icon. The
 * border sets a radius but a null colour and width borderWidth0, so only the corner shape is set.
 * default() is the ENABLED build, and merge combines eight fields.
 */
package app.card.flag

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.ui.icon.IconStyle
import app.ui.style.StyleFactory
import app.ui.style.StyleMerger
import com.sylavel.enterprise.core.ui.theme.config.border.BorderConfig
import com.sylavel.enterprise.core.ui.theme.config.border.BorderRadiusConfig
import com.sylavel.enterprise.core.ui.theme.config.border.BorderWidthConfig
import com.sylavel.enterprise.core.ui.theme.config.padding.PaddingConfig
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.font.TypographyToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.space.SpaceToken
import com.sylavel.enterprise.core.ui.theme.theme.Theme
import app.ui.state.EnableConfig

/**
 * merge's default-equality test covers backgroundColor too. For example, a caller passing
 * default() with only backgroundColor changed keeps that colour, and all other seven fields come
 * from currentStyle. A field deliberately set equal to the default is still replaced.
 */
data class SquareFlagStyle(
    val backgroundColor: ColorToken,
    val labelColor: ColorToken,
    val labelTypography: TypographyToken,
    val iconStyle: IconStyle,
    val border: BorderConfig,
    val contentGap: SpaceToken,
    val padding: PaddingConfig,
    val height: Dp?,
) : StyleMerger<SquareFlagStyle> {

    // Fields still equal to the default take the current style's value; overridden ones are kept.
    override fun merge(default: SquareFlagStyle, currentStyle: SquareFlagStyle) = SquareFlagStyle(
        backgroundColor = if (backgroundColor == default.backgroundColor) currentStyle.backgroundColor
        else backgroundColor,
        labelColor = if (labelColor == default.labelColor) currentStyle.labelColor else labelColor,
        labelTypography = if (labelTypography == default.labelTypography) currentStyle.labelTypography
        else labelTypography,
        iconStyle = if (iconStyle == default.iconStyle) currentStyle.iconStyle
        else iconStyle,
        border = if (border == default.border) currentStyle.border else border,
        contentGap = if (contentGap == default.contentGap) currentStyle.contentGap
        else contentGap,
        padding = if (padding == default.padding) currentStyle.padding else padding,
        height = if (height == default.height) currentStyle.height else height
    )

    companion object : StyleFactory<SquareFlagStyle> {
        @Composable
        override fun default(): SquareFlagStyle = createStyle(EnableConfig.ENABLED)

        // Every build uses the same typography, icon size, gap, radius and vertical padding of
        // space20. Only the colours change with EnableConfig.
        @Composable
        fun createStyle(enableConfig: EnableConfig) = SquareFlagStyle(
            backgroundColor =
            if (enableConfig == EnableConfig.ENABLED) {
                // The background takes the primary resting token when enabled and its disabled
                // counterpart otherwise.
                Theme.colorTokens.primary.resting
            } else {
                Theme.colorTokens.primary.disabled
            },
            labelColor =
            if (enableConfig == EnableConfig.ENABLED) {
                // Label and icon use primary.text, the text token of the same primary group as the
                // enabled background.
                Theme.colorTokens.primary.text
            } else {
                // Any non-ENABLED value falls through to text.disabled for both label and icon.
                Theme.colorTokens.text.disabled
            },
            labelTypography = Theme.typography.label03Value,
            iconStyle = IconStyle.create(
                size = Theme.iconSize.sm,
                color = if (enableConfig == EnableConfig.ENABLED) {
                    Theme.colorTokens.primary.text
                } else {
                    Theme.colorTokens.text.disabled
                }
            ),
            border = BorderConfig(
                borderRadius = BorderRadiusConfig(Theme.borderRadius.borderRadius05),
                borderColor = null,
                borderWidth = BorderWidthConfig(all = Theme.borderWidth.borderWidth0)
            ),
            contentGap = Theme.space.space10,
            padding = PaddingConfig(top = Theme.space.space20, bottom = Theme.space.space20),
            height = null,
        )
    }
}
