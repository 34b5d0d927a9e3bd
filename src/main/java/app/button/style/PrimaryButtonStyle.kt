/*
 * Builds the primary (filled) button's style from theme tokens and merges a caller's overrides
 * into it. The companion's create picks sizing and state-dependent colors from a ButtonSize and an
 * EnableConfig, and default uses MEDIUM and ENABLED. Unlike the outlined style, the border comes
 * from the shared defaultBorder(), and state affects only background, label and icon styling.
 */
package app.button.style

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.button.config.ButtonSize
import app.ui.state.EnableConfig
import app.ui.icon.IconStyle
import app.ui.style.StyleFactory
import app.ui.style.StyleMerger
import com.sylavel.enterprise.core.ui.theme.config.border.BorderConfig
import com.sylavel.enterprise.core.ui.theme.config.padding.PaddingConfig
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.font.TypographyToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.space.SpaceToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken
import com.sylavel.enterprise.core.ui.theme.theme.Theme

/**
 * Has the same fields as OutlinedButtonStyle, so the two variants can be used interchangeably
 * through ButtonStyleSpec.
 */
data class PrimaryButtonStyle(
    override val contentGap: SpaceToken,
    override val padding: PaddingConfig,
    override val width: Dp?,
    override val height: SizingToken,
    override val iconLeftStyle: IconStyle,
    override val iconRightStyle: IconStyle,
    override val backgroundColor: ColorToken,
    override val border: BorderConfig,
    override val labelColor: ColorToken,
    override val labelTypography: TypographyToken
) : ButtonStyleSpec, StyleMerger<PrimaryButtonStyle> {

    companion object : StyleFactory<PrimaryButtonStyle> {

        /**
         * Must be composable because create is.
         */
        @Composable
        override fun default(): PrimaryButtonStyle = create(ButtonSize.MEDIUM, EnableConfig.ENABLED)

        @Composable
        fun create(size: ButtonSize, enableConfig: EnableConfig): PrimaryButtonStyle {
            // Icons and label both use primary.text, filtered through enableConfig. The background
            // is primary.resting when enabled and primary.disabled otherwise. Padding, height and
            // border come from shared helpers rather than per-state choices.
            return PrimaryButtonStyle(
                contentGap = Theme.space.space30,
                padding = defaultPadding(),
                width = null,
                height = height(size),
                iconLeftStyle = iconStyle(size, enableConfig, Theme.colorTokens.primary.text),
                iconRightStyle = iconStyle(size, enableConfig, Theme.colorTokens.primary.text),
                backgroundColor = backgroundColor(enableConfig, Theme.colorTokens.primary.resting, Theme.colorTokens.primary.disabled),
                border = defaultBorder(),
                labelColor = labelColor(enableConfig, Theme.colorTokens.primary.text),
                labelTypography = Theme.typography.label02Value
            )
        }
    }

    /**
     * Each field resolves on its own: a value equal to default's means "not overridden" and
     * currentStyle's value is used. For example, if only labelColor differs from default, every
     * other field comes from currentStyle.
     */
    override fun merge(default: PrimaryButtonStyle, currentStyle: PrimaryButtonStyle): PrimaryButtonStyle {
        return PrimaryButtonStyle(
            contentGap = this.contentGap.takeIf { it != default.contentGap } ?: currentStyle.contentGap,
            padding = this.padding.takeIf { it != default.padding } ?: currentStyle.padding,
            width = if (this.width == default.width) currentStyle.width else this.width,
            height = this.height.takeIf { it != default.height } ?: currentStyle.height,
            iconLeftStyle = this.iconLeftStyle.takeIf { it != default.iconLeftStyle } ?: currentStyle.iconLeftStyle,
            iconRightStyle = this.iconRightStyle.takeIf { it != default.iconRightStyle } ?: currentStyle.iconRightStyle,
            backgroundColor = this.backgroundColor.takeIf { it != default.backgroundColor } ?: currentStyle.backgroundColor,
            border = this.border.takeIf { it != default.border } ?: currentStyle.border,
            labelColor = this.labelColor.takeIf { it != default.labelColor } ?: currentStyle.labelColor,
            labelTypography = this.labelTypography.takeIf { it != default.labelTypography }  ?: currentStyle.labelTypography
        )
    }
}
