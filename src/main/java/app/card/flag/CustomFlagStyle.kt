/*
 * Describes how one custom flag is drawn in a single enabled or disabled state: colours, label
 * type, icon, border, paddings, gap, an optional height and the heights of the two side
 * decorations. The companion builds a themed instance for a given state from the current Theme.
 * merge combines three instances field by field, so a caller can override only the fields it
 * changes. FlagStyle keeps one instance per state and runs merge on each of them.
 */
package app.card.flag

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.ui.icon.IconStyle
import app.ui.state.EnableConfig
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

/**
 * merge compares every field with ==, so a field counts as unchanged only when it equals the
 * matching field of the default passed in.
 */
data class CustomFlagStyle(
    val backgroundColor: ColorToken,
    val labelColor: ColorToken,
    val labelTypography: TypographyToken,
    val iconStyle: IconStyle,
    val border: BorderConfig,
    val padding: PaddingConfig,
    val contentPadding: PaddingConfig,
    val contentGap: SpaceToken,
    val height: Dp?,
    val leftDecorationHeight: Dp,
    val rightDecorationHeight: Dp,
) : StyleMerger<CustomFlagStyle> {

    /**
     * For each field, the receiver's value wins unless it equals default's, in which case
     * currentStyle's value is taken. Example: if default.height is null and the receiver's height
     * is 32.dp, the result keeps 32.dp; if the receiver's height is also null, the result takes
     * currentStyle.height. A receiver value set equal to the default on purpose therefore cannot
     * override currentStyle.
     */
    override fun merge(
        default: CustomFlagStyle,
        currentStyle: CustomFlagStyle
    ): CustomFlagStyle {
        return CustomFlagStyle(
            backgroundColor = if (backgroundColor == default.backgroundColor) currentStyle.backgroundColor else backgroundColor,
            labelColor = if (labelColor == default.labelColor) currentStyle.labelColor else labelColor,
            labelTypography = if (labelTypography == default.labelTypography) currentStyle.labelTypography else labelTypography,
            iconStyle = if (iconStyle == default.iconStyle) currentStyle.iconStyle else iconStyle,
            border = if (border == default.border) currentStyle.border else border,
            padding = if (padding == default.padding) currentStyle.padding else padding,
            contentPadding = if (contentPadding == default.contentPadding) currentStyle.contentPadding else contentPadding,
            contentGap = if (contentGap == default.contentGap) currentStyle.contentGap else contentGap,
            height = if (height == default.height) currentStyle.height else height,
            leftDecorationHeight = if (leftDecorationHeight == default.leftDecorationHeight) currentStyle.leftDecorationHeight else leftDecorationHeight,
            rightDecorationHeight = if (rightDecorationHeight == default.rightDecorationHeight) currentStyle.rightDecorationHeight else rightDecorationHeight,
        )
    }

    companion object CustomFlagStyleFactory : StyleFactory<CustomFlagStyle> {
        @Composable
        override fun default(): CustomFlagStyle {
            // The default is the enabled variant; a disabled style has to be built through
            // createStyle.
            return createStyle(EnableConfig.ENABLED)
        }

        @Composable
        fun createStyle(enableConfig: EnableConfig): CustomFlagStyle {
            // Only the background, label and icon colours depend on enableConfig, and any value
            // other than ENABLED gets the disabled tokens; label and icon share one colour token
            // in each state. Height starts as null, and both decoration heights come from
            // FlagDimensions.decorationHeight.
            return CustomFlagStyle(
                backgroundColor = if (enableConfig == EnableConfig.ENABLED) Theme.colorTokens.primary.resting else Theme.colorTokens.primary.disabled,
                labelColor = if (enableConfig == EnableConfig.ENABLED) Theme.colorTokens.primary.text else Theme.colorTokens.text.disabled,
                labelTypography = Theme.typography.label03Value,
                iconStyle = IconStyle.create(
                    size = Theme.iconSize.sm,
                    color = if (enableConfig == EnableConfig.ENABLED) Theme.colorTokens.primary.text else Theme.colorTokens.text.disabled,
                ),
                border = BorderConfig(
                    borderRadius = BorderRadiusConfig(Theme.borderRadius.borderRadius0),
                    borderWidth = BorderWidthConfig(Theme.borderWidth.borderWidth0),
                ),
                padding = PaddingConfig(all = Theme.space.space0),
                contentPadding = PaddingConfig(start = Theme.space.space20),
                contentGap = Theme.space.space10,
                height = null,
                leftDecorationHeight = FlagDimensions.decorationHeight,
                rightDecorationHeight = FlagDimensions.decorationHeight,
            )
        }
    }
}
