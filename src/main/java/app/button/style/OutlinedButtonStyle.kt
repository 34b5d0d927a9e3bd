/*
 * Builds the outlined button's style from theme tokens and layers one style over another. The
 * companion's create turns a ButtonSize and an EnableConfig into a complete style, and default
 * fixes those at MEDIUM and ENABLED. A caller's style then calls merge, which compares it against
 * a default style field by field and falls back to a current style. Enabled and disabled states
 * differ in background, border color, label color and icon style. Gap, padding, typography, the
 * pill radius and the border width stay the same in both states.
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
import com.sylavel.enterprise.core.ui.theme.config.border.BorderRadiusConfig
import com.sylavel.enterprise.core.ui.theme.config.border.BorderWidthConfig
import com.sylavel.enterprise.core.ui.theme.config.padding.PaddingConfig
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.font.TypographyToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.space.SpaceToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken
import com.sylavel.enterprise.core.ui.theme.theme.Theme

/**
 * Each field overrides ButtonStyleSpec, so code can read any button variant through that
 * interface. Width is the only nullable field, and create leaves it null.
 */
data class OutlinedButtonStyle(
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
) : ButtonStyleSpec, StyleMerger<OutlinedButtonStyle> {


    /**
     * The companion is the StyleFactory, so default() and create() are called on the class name.
     */
    companion object : StyleFactory<OutlinedButtonStyle> {

        @Composable
        override fun default(): OutlinedButtonStyle = create(ButtonSize.MEDIUM, EnableConfig.ENABLED)

        @Composable
        fun create(size: ButtonSize, enableConfig: EnableConfig): OutlinedButtonStyle {
            // With ENABLED, the background is the transparent surface color and the border is
            // border.heavy. Any other EnableConfig gives a secondary.disabled background and a
            // transparent border. The border keeps its width either way, so the button's size does
            // not change with state.
            return OutlinedButtonStyle(
                contentGap = Theme.space.space30,
                padding = defaultPadding(),
                width = null,
                height = height(size),
                iconLeftStyle = iconStyle(size, enableConfig, Theme.colorTokens.secondary.text),
                iconRightStyle = iconStyle(size, enableConfig, Theme.colorTokens.secondary.text),
                backgroundColor = backgroundColor(
                    enableConfig = enableConfig,
                    enabledColor = Theme.colorTokens.surface.backgroundColors.transparent,
                    disabledColor = Theme.colorTokens.secondary.disabled
                ),
                border = BorderConfig(
                    borderRadius = BorderRadiusConfig(Theme.borderRadius.pill),
                    borderWidth = BorderWidthConfig(Theme.borderWidth.borderWidth10),
                    borderColor = if (enableConfig == EnableConfig.ENABLED) Theme.colorTokens.border.heavy else Theme.colorTokens.surface.backgroundColors.transparent
                ),
                labelColor = labelColor(enableConfig, Theme.colorTokens.secondary.text),
                labelTypography = Theme.typography.label02Value
            )
        }
    }

    /**
     * For each field, keeps this style's value when it differs from default and otherwise takes
     * currentStyle's. For example, if this.height equals default.height and currentStyle.height is
     * larger, the result uses the larger height. A value set on purpose to the default's value
     * counts as unset and gives way to currentStyle.
     */
    override fun merge(default: OutlinedButtonStyle, currentStyle: OutlinedButtonStyle): OutlinedButtonStyle {
        return OutlinedButtonStyle(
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
