/*
 * Builds a secondary icon button style, a filled, fully rounded button whose padding and icon size
 * are set by ButtonSize. Both its colours switch between secondary tokens and disabled tokens
 * according to EnableConfig. The companion reads Theme during composition, so its defaults can
 * only be built from composable code. merge() treats any field equal to the passed default as
 * unset and takes currentStyle's value for it. equals and hashCode cover all four fields by value.
 */
package app.button

import androidx.compose.runtime.Composable
import app.ui.icon.IconStyle
import app.ui.style.StyleFactory
import app.ui.style.StyleMerger
import app.ui.state.EnableConfig
import com.sylavel.enterprise.core.ui.theme.config.border.BorderRadiusConfig
import com.sylavel.enterprise.core.ui.theme.config.padding.PaddingConfig
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.theme.Theme

public class SecondaryIconButtonStyle(
    override val padding: PaddingConfig,
    override val backgroundColor: ColorToken,
    override val iconStyle: IconStyle,
    override val radius: BorderRadiusConfig,
) : IconButtonStyle2, StyleMerger<SecondaryIconButtonStyle> {

    public companion object : StyleFactory<SecondaryIconButtonStyle> {

        /**
         * Medium and enabled: an md icon, space20 padding, a secondary.resting background and a
         * secondary.text icon.
         */
        @Composable
        override fun default(): SecondaryIconButtonStyle = default(
            size = ButtonSize.Medium,
            enableConfig = EnableConfig.ENABLED
        )

        /**
         * The enabled icon colour, secondary.text, is the same token the minimal style uses, so
         * the two differ mainly in background: secondary.resting here, transparent there. When not
         * enabled, the background becomes secondary.disabled and the icon becomes text.disabled.
         */
        @Composable
        public fun default(
            size: ButtonSize,
            enableConfig: EnableConfig
        ): SecondaryIconButtonStyle = SecondaryIconButtonStyle(
            padding = PaddingConfig(
                all = resolvePaddingToken(
                    size = size
                ),
            ),
            backgroundColor = if (enableConfig == EnableConfig.ENABLED) {
                Theme.colorTokens.secondary.resting
            } else {
                Theme.colorTokens.secondary.disabled
            },
            iconStyle = IconStyle.create(
                color = if (enableConfig == EnableConfig.ENABLED) {
                    Theme.colorTokens.secondary.text
                } else {
                    Theme.colorTokens.text.disabled
                },
                size = resolveIconSize(size),
            ),
            radius = BorderRadiusConfig(
                all = Theme.borderRadius.full
            )
        )
    }

    // Keeps values that differ from the default; values equal to the default come from currentStyle.
    override fun merge(
        default: SecondaryIconButtonStyle,
        currentStyle: SecondaryIconButtonStyle
    ): SecondaryIconButtonStyle = SecondaryIconButtonStyle(
        padding = padding.takeIf { it != default.padding } ?: currentStyle.padding,
        backgroundColor = backgroundColor.takeIf { it != default.backgroundColor } ?: currentStyle.backgroundColor,
        iconStyle = iconStyle.takeIf { it != default.iconStyle } ?: currentStyle.iconStyle,
        radius = radius.takeIf { it != default.radius } ?: currentStyle.radius,
    )


    /**
     * Identity short-circuit first, then a type check, so only another SecondaryIconButtonStyle
     * with all four fields equal counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecondaryIconButtonStyle) return false

        if (padding != other.padding) return false
        if (backgroundColor != other.backgroundColor) return false
        if (iconStyle != other.iconStyle) return false
        if (radius != other.radius) return false

        return true
    }

    /**
     * Folds the four field hashes with multiplier 31 in the order equals checks them, so equal
     * styles always hash the same.
     */
    override fun hashCode(): Int {
        var result = padding.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + iconStyle.hashCode()
        result = 31 * result + radius.hashCode()
        return result
    }

    /**
     * Prints the class name and every field, separated by commas.
     */
    override fun toString(): String {
        return "SecondaryIconButtonStyle(" +
                "padding=$padding, " +
                "backgroundColor=$backgroundColor, " +
                "iconStyle=$iconStyle, " +
                "radius=$radius" +
                ")"
    }
}
