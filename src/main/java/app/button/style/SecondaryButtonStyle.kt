/*
 * Describes the look of a secondary button as a value object of spacing, sizing, icon, color,
 * border and typography tokens, and builds its defaults from the current Theme. The companion
 * factory fills every field for a given size and enable state, and default() picks MEDIUM and
 * ENABLED. merge layers one instance over another: the receiver's fields win only where they
 * differ from the supplied default, and the rest come from currentStyle.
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
 * As a data class it compares fields by value, which merge relies on to spot untouched fields. For
 * example, if only labelColor differs from the default, the merged result keeps that labelColor
 * and takes the other nine fields from currentStyle. A field deliberately set to a value equal to
 * the default's is treated as untouched and is also replaced. width is nullable, and the built
 * defaults set it to null.
 */
data class SecondaryButtonStyle(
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
) : ButtonStyleSpec, StyleMerger<SecondaryButtonStyle> {

    // Fields still equal to the default take the value of currentStyle.
    override fun merge(default: SecondaryButtonStyle, currentStyle: SecondaryButtonStyle): SecondaryButtonStyle =
        SecondaryButtonStyle(
            contentGap = if (contentGap == default.contentGap) currentStyle.contentGap else contentGap,
            padding = if (padding == default.padding) currentStyle.padding else padding,
            width = if (width == default.width) currentStyle.width else width,
            height = if (height == default.height) currentStyle.height else height,
            iconLeftStyle = if (iconLeftStyle == default.iconLeftStyle) currentStyle.iconLeftStyle else iconLeftStyle,
            iconRightStyle = if (iconRightStyle == default.iconRightStyle) currentStyle.iconRightStyle else iconRightStyle,
            backgroundColor = if (backgroundColor == default.backgroundColor) currentStyle.backgroundColor else backgroundColor,
            border = if (border == default.border) currentStyle.border else border,
            labelColor = if (labelColor == default.labelColor) currentStyle.labelColor else labelColor,
            labelTypography = if (labelTypography == default.labelTypography) currentStyle.labelTypography else labelTypography
        )

    /**
     * The companion itself is the StyleFactory, so the type name can be passed wherever a factory
     * of this style is expected.
     */
    companion object : StyleFactory<SecondaryButtonStyle> {
        // Composable because it delegates to defaultStyle, which is itself composable and reads
        // Theme.
        @Composable
        override fun default(): SecondaryButtonStyle = defaultStyle(ButtonSize.MEDIUM, EnableConfig.ENABLED)

        // Only height and the two icon styles depend on size. The icons, background and label
        // color depend on enableConfig, and the background switches between the secondary resting
        // and disabled tokens. Both icons get identical styles built from the secondary text
        // color. contentGap, padding, border and typography stay the same for every argument.
        @Composable
        fun defaultStyle(size: ButtonSize, enableConfig: EnableConfig): SecondaryButtonStyle =
            SecondaryButtonStyle(
                contentGap = Theme.space.space30,
                padding = defaultPadding(),
                width = null,
                height = height(size),
                iconLeftStyle = iconStyle(size, enableConfig, Theme.colorTokens.secondary.text),
                iconRightStyle = iconStyle(size, enableConfig, Theme.colorTokens.secondary.text),
                backgroundColor = backgroundColor(
                    enableConfig = enableConfig,
                    enabledColor = Theme.colorTokens.secondary.resting,
                    disabledColor = Theme.colorTokens.secondary.disabled
                ),
                border = defaultBorder(),
                labelColor = labelColor(enableConfig, Theme.colorTokens.secondary.text),
                labelTypography = Theme.typography.label02Value
            )
    }
}
