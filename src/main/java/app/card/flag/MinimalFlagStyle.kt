/*
 * Defines the look of a minimal flag, with no border or background: label colour and typography,
 * icon style, content gap, padding and an optional height. The companion's createStyle reads Theme
 * tokens inside composition and uses one colour for both label and icon, chosen by EnableConfig.
 * default() is that builder with ENABLED. merge then lays a caller's style over another, field by
 * field.
 */
package app.card.flag

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.ui.icon.IconStyle
import app.ui.style.StyleFactory
import app.ui.style.StyleMerger
import com.sylavel.enterprise.core.ui.theme.config.padding.PaddingConfig
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.font.TypographyToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.space.SpaceToken
import com.sylavel.enterprise.core.ui.theme.theme.Theme
import app.ui.state.EnableConfig

/**
 * merge compares fields with ==, so a field the caller set to a value equal to the default counts
 * as not overridden and is replaced by currentStyle's value.
 */
data class MinimalFlagStyle(
    val labelColor: ColorToken,
    val labelTypography: TypographyToken,
    val iconStyle: IconStyle,
    val contentGap: SpaceToken,
    val padding: PaddingConfig,
    val height: Dp?,
) : StyleMerger<MinimalFlagStyle> {

    // Fields still equal to the default take the current style's value; overridden ones are kept.
    override fun merge(default: MinimalFlagStyle, currentStyle: MinimalFlagStyle) = MinimalFlagStyle(
        labelColor = if (labelColor == default.labelColor) currentStyle.labelColor else labelColor,
        labelTypography = if (labelTypography == default.labelTypography) currentStyle.labelTypography
        else labelTypography,
        iconStyle = if (iconStyle == default.iconStyle) currentStyle.iconStyle
        else iconStyle,
        contentGap = if (contentGap == default.contentGap) currentStyle.contentGap else contentGap,
        padding = if (padding == default.padding) currentStyle.padding else padding,
        height = if (height == default.height) currentStyle.height else height
    )

    companion object : StyleFactory<MinimalFlagStyle> {
        @Composable
        override fun default(): MinimalFlagStyle = createStyle(EnableConfig.ENABLED)

        @Composable
        fun createStyle(enableConfig: EnableConfig) = MinimalFlagStyle(
            labelColor = if (enableConfig == EnableConfig.ENABLED) {
                // The label and the icon use the same choice: text.default when ENABLED, and
                // text.disabled for every other EnableConfig value.
                Theme.colorTokens.text.default
            } else {
                Theme.colorTokens.text.disabled
            },
            labelTypography = Theme.typography.label03Value,
            iconStyle = IconStyle.create(
                size = Theme.iconSize.sm,
                color = if (enableConfig == EnableConfig.ENABLED) {
                    Theme.colorTokens.text.default
                } else {
                    Theme.colorTokens.text.disabled
                }
            ),
            contentGap = Theme.space.space10,
            padding = PaddingConfig(all = Theme.space.space0),
            height = null,
        )
    }
}
