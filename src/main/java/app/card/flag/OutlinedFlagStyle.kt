/*
 * Defines the look of an outlined flag: label, icon, a border, content gap, padding and an
 * optional height. createStyle builds it from Theme tokens inside composition. When ENABLED, the
 * label, the icon and the border all take primary.resting. Any other EnableConfig gives the label
 * and icon text.disabled, while the border takes secondary.disabled. default() is the ENABLED
 * build, and merge combines a caller's style with another across all seven fields.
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
 * merge checks each field on its own. If a caller changes only border, its border is kept and the
 * other six fields come from currentStyle. A height of null equals the default's null, so it never
 * replaces a height set in currentStyle.
 */
data class OutlinedFlagStyle(
    val labelColor: ColorToken,
    val labelTypography: TypographyToken,
    val iconStyle: IconStyle,
    val border: BorderConfig,
    val contentGap: SpaceToken,
    val padding: PaddingConfig,
    val height: Dp?,
) : StyleMerger<OutlinedFlagStyle> {

    // Fields still equal to the default take the current style's value; overridden ones are kept.
    override fun merge(default: OutlinedFlagStyle, currentStyle: OutlinedFlagStyle) = OutlinedFlagStyle(
        labelColor = if (labelColor == default.labelColor) currentStyle.labelColor else labelColor,
        labelTypography = if (labelTypography == default.labelTypography) currentStyle.labelTypography
        else labelTypography,
        iconStyle = if (iconStyle == default.iconStyle) currentStyle.iconStyle
        else iconStyle,
        border = if (border == default.border) currentStyle.border else border,
        contentGap = if (contentGap == default.contentGap) currentStyle.contentGap else contentGap,
        padding = if (padding == default.padding) currentStyle.padding else padding,
        height = if (height == default.height) currentStyle.height else height
    )

    companion object : StyleFactory<OutlinedFlagStyle> {
        @Composable
        override fun default(): OutlinedFlagStyle = createStyle(EnableConfig.ENABLED)

        // Padding sets only top and bottom to space20. The border uses radius borderRadius05 and
        // width borderWidth10, whatever the enable state.
        @Composable
        fun createStyle(enableConfig: EnableConfig) = OutlinedFlagStyle(
            labelColor = if (enableConfig == EnableConfig.ENABLED) {
                // When enabled, label, icon and border share primary.resting, so the outline
                // matches its content.
                Theme.colorTokens.primary.resting
            } else {
                // When disabled, label and icon become text.disabled, but the border below uses
                // secondary.disabled, a separate token.
                Theme.colorTokens.text.disabled
            },
            labelTypography = Theme.typography.label03Value,
            iconStyle = IconStyle.create(
                size = Theme.iconSize.sm,
                color = if (enableConfig == EnableConfig.ENABLED) {
                    Theme.colorTokens.primary.resting
                } else {
                    Theme.colorTokens.text.disabled
                }
            ),
            border = BorderConfig(
                borderRadius = BorderRadiusConfig(Theme.borderRadius.borderRadius05),
                borderColor = if (enableConfig == EnableConfig.ENABLED) {
                    Theme.colorTokens.primary.resting
                } else {
                    // The disabled border colour comes from the secondary group, unlike the
                    // disabled label colour.
                    Theme.colorTokens.secondary.disabled
                },
                borderWidth = BorderWidthConfig(all = Theme.borderWidth.borderWidth10)
            ),
            contentGap = Theme.space.space10,
            padding = PaddingConfig(top = Theme.space.space20, bottom = Theme.space.space20),
            height = null,
        )
    }
}
