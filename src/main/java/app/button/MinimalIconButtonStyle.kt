/*
 * Builds a minimal icon button style: a transparent, fully rounded button whose padding and icon
 * size follow ButtonSize and whose icon colour follows EnableConfig. The companion reads Theme
 * tokens during composition to build defaults, and create() starts from such a default and swaps
 * in any non-null overrides. merge() works field by field: if padding equals default.padding but
 * backgroundColor differs, the result takes currentStyle's padding and this style's background.
 * equals and hashCode cover the same four fields, so separately built styles with equal tokens
 * compare equal.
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

public class MinimalIconButtonStyle(
    override val padding: PaddingConfig,
    override val backgroundColor: ColorToken,
    override val iconStyle: IconStyle,
    override val radius: BorderRadiusConfig,
) : IconButtonStyle2, StyleMerger<MinimalIconButtonStyle> {

    /**
     * Because the companion implements StyleFactory, the bare type name MinimalIconButtonStyle can
     * be passed wherever that factory is expected.
     */
    public companion object : StyleFactory<MinimalIconButtonStyle> {

        /**
         * The no-argument default is Medium and enabled, giving an md icon with space20 padding.
         */
        @Composable
        override fun default() : MinimalIconButtonStyle = default(
            size = ButtonSize.Medium,
            enableConfig = EnableConfig.ENABLED
        )

        /**
         * Background stays transparent and radius stays full in both states; only the icon colour
         * switches, from secondary.text to text.disabled when not enabled.
         */
        @Composable
        public fun default(
            size: ButtonSize,
            enableConfig: EnableConfig
        ) = MinimalIconButtonStyle(
            padding = PaddingConfig(
                all = resolvePaddingToken(
                    size = size
                ),
            ),
            backgroundColor = Theme.colorTokens.surface.backgroundColors.transparent,
            iconStyle = IconStyle.create(
                color = if (enableConfig == EnableConfig.ENABLED) Theme.colorTokens.secondary.text else Theme.colorTokens.text.disabled,
                size = resolveIconSize(size),
            ),
            radius = BorderRadiusConfig(
                all = Theme.borderRadius.full
            )
        )

        /**
         * Builds the default for size and enableConfig first, then each null override falls back
         * to that default's field. For example, create(size = Large, radius = r) gives an lg icon,
         * space40 padding, a transparent background and radius r. A passed iconStyle is used as
         * given, so its colour does not follow enableConfig.
         */
        @Composable
        public fun create(
            size: ButtonSize = ButtonSize.Medium,
            enableConfig: EnableConfig = EnableConfig.ENABLED,
            padding: PaddingConfig? = null,
            backgroundColor: ColorToken? = null,
            iconStyle: IconStyle? = null,
            radius: BorderRadiusConfig? = null
        ): MinimalIconButtonStyle = default(
            size = size,
            enableConfig = enableConfig
        )
            .run {
                // Inside run, this is the default style, so this.padding names its field while
                // bare padding is the create() parameter.
                MinimalIconButtonStyle(
                    padding = padding ?: this.padding,
                    backgroundColor = backgroundColor ?: this.backgroundColor,
                    iconStyle = iconStyle ?: this.iconStyle,
                    radius = radius ?: this.radius,
                )
            }
    }

    // Keeps values that differ from the default; values equal to the default come from currentStyle.
    override fun merge(
        default: MinimalIconButtonStyle,
        currentStyle: MinimalIconButtonStyle
    ): MinimalIconButtonStyle = MinimalIconButtonStyle(
        padding = padding.takeIf { it != default.padding } ?: currentStyle.padding,
        backgroundColor = backgroundColor.takeIf { it != default.backgroundColor } ?: currentStyle.backgroundColor,
        iconStyle = iconStyle.takeIf { it != default.iconStyle } ?: currentStyle.iconStyle,
        radius = radius.takeIf { it != default.radius } ?: currentStyle.radius,
    )


    /**
     * Value equality over all four fields, after a quick identity check and a type check that
     * rejects the other button styles even when their fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MinimalIconButtonStyle) return false

        if (padding != other.padding) return false
        if (backgroundColor != other.backgroundColor) return false
        if (iconStyle != other.iconStyle) return false
        if (radius != other.radius) return false

        return true
    }

    /**
     * Combines the same four fields as equals, in the same order, with multiplier 31, so styles
     * that are equal get equal hashes.
     */
    override fun hashCode(): Int {
        var result = padding.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + iconStyle.hashCode()
        result = 31 * result + radius.hashCode()
        return result
    }

    /**
     * Prints every field so two styles can be told apart by their tokens.
     */
    override fun toString(): String {
        return "MinimalIconButtonStyle(" +
                "padding=$padding, " +
                "backgroundColor=$backgroundColor, " +
                "iconStyle=$iconStyle, " +
                "radius=$radius" +
                ")"
    }
}
