/*
 * Defines a button style whose fields satisfy ButtonStyleSpec and can be merged over another
 * style, plus a factory that builds defaults from the shared button helpers. createDefault reads
 * Theme, so it and default() must run inside composition, and default() fixes MEDIUM and ENABLED.
 * The factory uses the secondary text color for the label and both icons, and a transparent
 * background in either state. merge lets an override style keep only the fields it changed and
 * fills the rest from currentStyle.
 */
package app.button.style

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.sylavel.enterprise.core.ui.theme.config.border.BorderConfig
import com.sylavel.enterprise.core.ui.theme.config.padding.PaddingConfig
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.font.TypographyToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.space.SpaceToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken
import com.sylavel.enterprise.core.ui.theme.theme.Theme
import app.ui.icon.IconStyle
import app.ui.style.StyleFactory
import app.ui.style.StyleMerger
import app.button.config.ButtonSize
import app.ui.state.EnableConfig
import app.ui.state.EnableConfig.ENABLED

/**
 * merge compares each field on its own, so a new field needs its own branch there; otherwise copy
 * always keeps the receiver's value.
 */
data class MinimalButtonStyle(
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
) : ButtonStyleSpec, StyleMerger<MinimalButtonStyle> {

    /**
     * Every value still equal to the default's is replaced by the current style's value.
     */
    override fun merge(
        default: MinimalButtonStyle,
        currentStyle: MinimalButtonStyle
    ) = copy(
        contentGap = if (contentGap == default.contentGap) currentStyle.contentGap else contentGap,
        padding = if (padding == default.padding) currentStyle.padding else padding,
        width = if (width == default.width) currentStyle.width else width,
        height = if (height == default.height) currentStyle.height else height,
        iconLeftStyle = if (iconLeftStyle == default.iconLeftStyle) {
            // Equality is the only signal, so a field deliberately set to the default's value
            // looks the same as an untouched one and is replaced. For example, if the receiver's
            // contentGap is space30 and the default's is also space30, currentStyle's gap is used.
            currentStyle.iconLeftStyle
        } else {
            iconLeftStyle
        },
        iconRightStyle = if (iconRightStyle == default.iconRightStyle) {
            currentStyle.iconRightStyle
        } else {
            iconRightStyle
        },
        backgroundColor = if (backgroundColor == default.backgroundColor) {
            currentStyle.backgroundColor
        } else {
            backgroundColor
        },
        border = if (border == default.border) currentStyle.border else border,
        labelColor = if (labelColor == default.labelColor) currentStyle.labelColor else labelColor,
        labelTypography = if (labelTypography == default.labelTypography) {
            currentStyle.labelTypography
        } else {
            labelTypography
        }
    )

    companion object Factory : StyleFactory<MinimalButtonStyle> {

        @Composable
        override fun default() = createDefault(ButtonSize.MEDIUM, ENABLED)

        // size selects the height and icon size, and enableConfig switches icon and label colors
        // to the disabled text color. The background stays transparent in both states because the
        // same token is passed for enabled and disabled.
        @Composable
        fun createDefault(
            size: ButtonSize,
            enableConfig: EnableConfig
        ) = MinimalButtonStyle(
            contentGap = Theme.space.space30,
            padding = defaultPadding(),
            width = null,
            height = height(size),
            iconLeftStyle = iconStyle(size, enableConfig, Theme.colorTokens.secondary.text),
            iconRightStyle = iconStyle(size, enableConfig, Theme.colorTokens.secondary.text),
            backgroundColor = backgroundColor(
                enableConfig,
                Theme.colorTokens.surface.backgroundColors.transparent,
                Theme.colorTokens.surface.backgroundColors.transparent
            ),
            border = defaultBorder(),
            labelColor = labelColor(enableConfig, Theme.colorTokens.secondary.text),
            labelTypography = Theme.typography.label02Value
        )

    }

}
