/*
 * Describes how a button group looks, with a plain variant and a variant that also carries an
 * icon-button style. The composable default() builds a plain style from Theme tokens. merge is
 * called on an override style, with the factory default and the currently provided style. Each
 * field the override left equal to the default falls through to the current style. The result
 * keeps the override's variant.
 */
package buttongroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.ui.style.StyleFactory
import app.ui.style.StyleMerger
import com.sylavel.enterprise.core.ui.theme.config.border.BorderConfig
import com.sylavel.enterprise.core.ui.theme.config.border.BorderRadiusConfig
import com.sylavel.enterprise.core.ui.theme.config.border.BorderWidthConfig
import com.sylavel.enterprise.core.ui.theme.config.padding.PaddingConfig
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.space.SpaceToken
import com.sylavel.enterprise.core.ui.theme.theme.Theme
import iconbutton.IconButtonsStyle
import iconbutton.defaultIconButtonsStyle

/**
 * merge keeps the receiver's variant, so a Default stays Default even when currentStyle is an
 * Icon. A value equal to the default is indistinguishable from unset, so it always yields
 * currentStyle's value.
 */
sealed class ButtonGroupStyle : StyleMerger<ButtonGroupStyle> {
    /**
     * Null is the default, so an explicit null width is replaced by currentStyle's width during
     * merge.
     */
    abstract val width: Dp?
    abstract val backgroundColor: ColorToken
    abstract val gap: SpaceToken
    abstract val padding: PaddingConfig
    abstract val border: BorderConfig

    // Any property still equal to the default style's value is taken from the current style.
    override fun merge(
        default: ButtonGroupStyle,
        currentStyle: ButtonGroupStyle
    ): ButtonGroupStyle = when (this) {
        is Default -> Default(
            width = if (width == default.width) currentStyle.width else width,
            backgroundColor = if (backgroundColor == default.backgroundColor) currentStyle.backgroundColor else backgroundColor,
            gap = if (gap == default.gap) currentStyle.gap else gap,
            padding = if (padding == default.padding) currentStyle.padding else padding,
            border = if (border == default.border) currentStyle.border else border
        )

        is Icon -> Icon(
            width = if (width == default.width) currentStyle.width else width,
            backgroundColor = if (backgroundColor == default.backgroundColor) currentStyle.backgroundColor else backgroundColor,
            gap = if (gap == default.gap) currentStyle.gap else gap,
            padding = if (padding == default.padding) currentStyle.padding else padding,
            border = if (border == default.border) currentStyle.border else border,
            iconButtons = if (iconButtons == (default as? Icon)?.iconButtons
                    ?: defaultIconButtonsStyle()
            ) (currentStyle as? Icon)?.iconButtons ?: defaultIconButtonsStyle()
            else iconButtons
        )
    }

    /**
     * The variant that default() returns. It has no icon-button style, so an Icon override merged
     * against it must compare its icon buttons with defaultIconButtonsStyle() instead.
     */
    data class Default(
        override val width: Dp?,
        override val backgroundColor: ColorToken,
        override val gap: SpaceToken,
        override val padding: PaddingConfig,
        override val border: BorderConfig,
    ) : ButtonGroupStyle()

    /**
     * When merging, iconButtons is compared with the default's iconButtons if the default is an
     * Icon, and with defaultIconButtonsStyle() otherwise. If they are equal, the current style's
     * iconButtons is used, or defaultIconButtonsStyle() when the current style is a Default.
     * Example: an Icon override whose iconButtons equals defaultIconButtonsStyle(), merged with a
     * Default default and a Default current style, keeps defaultIconButtonsStyle().
     */
    data class Icon(
        override val width: Dp?,
        override val backgroundColor: ColorToken,
        override val gap: SpaceToken,
        override val padding: PaddingConfig,
        override val border: BorderConfig,
        val iconButtons: IconButtonsStyle
    ) : ButtonGroupStyle()

    /**
     * The companion serves as this style's factory, so ButtonGroupStyle.default() supplies the
     * baseline style.
     */
    companion object : StyleFactory<ButtonGroupStyle> {
        /**
         * Callable only during composition. It yields no fixed width, a transparent background,
         * zero padding and a zero-width border.
         */
        @Composable
        override fun default(): ButtonGroupStyle = Default(
            width = null,
            backgroundColor = Theme.colorTokens.surface.backgroundColors.transparent,
            gap = Theme.space.space20,
            padding = PaddingConfig(Theme.space.space0),
            border = BorderConfig(
                BorderRadiusConfig(Theme.borderRadius.default),
                Theme.colorTokens.border.default,
                BorderWidthConfig(Theme.borderWidth.borderWidth0),
            )
        )
    }
}
