/*
 * Bundles the icon style, label typography, label color and icon-to-label gap for a MetaItem. The
 * companion builds a default from Theme, so it must run inside composition. merge combines an
 * overriding style with a current one field by field and treats values equal to the default as
 * unset.
 */
package ui.metaitem

import androidx.compose.runtime.Composable

import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.font.TypographyToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.space.SpaceToken
import com.sylavel.enterprise.core.ui.theme.theme.Theme

import app.ui.style.StyleFactory
import app.ui.style.StyleMerger

import app.ui.icon.IconStyle

/**
 * An immutable representation of all styles that can be used to render a [MetaItem].
 */
data class MetaItemStyle(
    val iconStyle: IconStyle,
    /**
     * The typography for the label.
     */
    val labelTypography: TypographyToken,
    /**
     * The color for the label.
     */
    val labelColor: ColorToken,
    /**
     * How much spacing should the gap be between the [MetaItem] icon and label.
     */
    val gap: SpaceToken
) : StyleMerger<MetaItemStyle> {

    /**
     * Example: if this style differs from default only in gap, the result keeps this gap and takes
     * iconStyle, labelTypography and labelColor from currentStyle. A field set on purpose to the
     * default value is also replaced by currentStyle's value.
     */
    override fun merge(default: MetaItemStyle, currentStyle: MetaItemStyle):
        MetaItemStyle = MetaItemStyle(
        iconStyle = if (iconStyle == default.iconStyle) {
            currentStyle.iconStyle
        } else {
            iconStyle
        },
        labelTypography = if (labelTypography == default.labelTypography) {
            currentStyle.labelTypography
        } else {
            labelTypography
        },
        labelColor = if (labelColor == default.labelColor) {
            currentStyle.labelColor
        } else {
            labelColor
        },
        gap = if (gap == default.gap) {
            currentStyle.gap
        } else {
            gap
        }
    )

    companion object : StyleFactory<MetaItemStyle> {
        @Composable
        override fun default(): MetaItemStyle {
            // Icon and label share the subtle text color token.
            return MetaItemStyle(
                iconStyle = IconStyle.create(
                    size = Theme.iconSize.sm,
                    color = Theme.colorTokens.text.subtle
                ),
                labelTypography = Theme.typography.label02Value,
                labelColor = Theme.colorTokens.text.subtle,
                gap = Theme.space.space10
            )
        }
    }
}
