/*
 * Builds a primary icon button style, a filled, fully rounded button whose padding and icon size
 * follow ButtonSize. Its background and icon colours come from the primary tokens when enabled and
 * from disabled tokens otherwise. The companion builds these defaults from Theme during
 * composition; unlike the minimal style, it has no create() helper for overrides. merge() keeps a
 * field only where it differs from the given default and otherwise takes currentStyle's. equals
 * and hashCode compare the four fields by value.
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

public class PrimaryIconButtonStyle(
    override val padding: PaddingConfig,
    override val backgroundColor: ColorToken,
    override val iconStyle: IconStyle,
    override val radius: BorderRadiusConfig,
) : IconButtonStyle2, StyleMerger<PrimaryIconButtonStyle> {

    public companion object : StyleFactory<PrimaryIconButtonStyle> {

        /**
         * Medium and enabled: an md icon, space20 padding, a primary.resting background and a
         * primary.text icon.
         */
        @Composable
        override fun default(): PrimaryIconButtonStyle = default(
            size = ButtonSize.Medium,
            enableConfig = EnableConfig.ENABLED
        )

        /**
         * Background and icon colour switch together on enableConfig. When not enabled, the icon
         * uses text.disabled, the same token the minimal and secondary styles use, while the
         * background uses primary.disabled instead of primary.resting.
         */
        @Composable
        public fun default(
            size: ButtonSize,
            enableConfig: EnableConfig
        ): PrimaryIconButtonStyle = PrimaryIconButtonStyle(
            padding = PaddingConfig(
                all = resolvePaddingToken(
                    size = size
                ),
            ),
            backgroundColor = if (enableConfig == EnableConfig.ENABLED) {
                Theme.colorTokens.primary.resting
            } else {
                Theme.colorTokens.primary.disabled
            },
            iconStyle = IconStyle.create(
                color = if (enableConfig == EnableConfig.ENABLED) {
                    Theme.colorTokens.primary.text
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
        default: PrimaryIconButtonStyle,
        currentStyle: PrimaryIconButtonStyle
    ): PrimaryIconButtonStyle = PrimaryIconButtonStyle(
        padding = padding.takeIf { it != default.padding } ?: currentStyle.padding,
        backgroundColor = backgroundColor.takeIf { it != default.backgroundColor } ?: currentStyle.backgroundColor,
        iconStyle = iconStyle.takeIf { it != default.iconStyle } ?: currentStyle.iconStyle,
        radius = radius.takeIf { it != default.radius } ?: currentStyle.radius,
    )


    /**
     * Styles match only when both are PrimaryIconButtonStyle and all four fields are equal, so a
     * secondary style with identical tokens is never equal to this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrimaryIconButtonStyle) return false

        if (padding != other.padding) return false
        if (backgroundColor != other.backgroundColor) return false
        if (iconStyle != other.iconStyle) return false
        if (radius != other.radius) return false

        return true
    }

    /**
     * Hashes the fields in the same order equals compares them, keeping hashCode consistent with
     * equals for use in sets and maps.
     */
    override fun hashCode(): Int {
        var result = padding.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + iconStyle.hashCode()
        result = 31 * result + radius.hashCode()
        return result
    }

    /**
     * Names the class and every field, so primary and secondary styles with the same tokens are
     * still distinguishable in output.
     */
    override fun toString(): String {
        return "PrimaryIconButtonStyle(" +
                "padding=$padding, " +
                "backgroundColor=$backgroundColor, " +
                "iconStyle=$iconStyle, " +
                "radius=$radius" +
                ")"
    }
}
