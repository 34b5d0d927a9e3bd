/*
 * Defines the footer card's style as a meta item style, two icon button styles and padding, with a
 * composable factory and a merge step. The companion's default() builds the baseline from each
 * sub-style's own default plus theme spacing, and create() fills any null argument from that
 * baseline. merge() lets a caller's explicit overrides win: each field of the receiver that still
 * equals the default's field is replaced by the matching field of currentStyle. Because the check
 * uses equals, a field set explicitly to a value equal to the default counts as unset.
 */
package app.card.footer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import app.button.IconButtonStyle
import app.ui.style.StyleFactory
import app.ui.style.StyleMerger
import com.sylavel.enterprise.core.ui.theme.config.padding.PaddingConfig
import com.sylavel.enterprise.core.ui.theme.theme.Theme
import ui.metaitem.MetaItemStyle

@Immutable
data class FooterCardStyle(
    val metaItemStyle: MetaItemStyle,
    val iconButton01Style: IconButtonStyle,
    val iconButton02Style: IconButtonStyle,
    val padding: PaddingConfig
) : StyleMerger<FooterCardStyle> {
    // Fields still equal to the default's are taken from currentStyle; the rest are kept.
    override fun merge(default: FooterCardStyle, currentStyle: FooterCardStyle): FooterCardStyle =
        withDefaults(default, currentStyle)

    /**
     * Each field is decided on its own. For example, if only padding differs from the default
     * (start 8, end 8 instead of space30 and space40), the 8/8 padding is kept and the other three
     * fields come from current.
     */
    private fun withDefaults(default: FooterCardStyle, current: FooterCardStyle): FooterCardStyle {
        val updatedMetaItemStyle =
            if (metaItemStyle == default.metaItemStyle) current.metaItemStyle else metaItemStyle
        val updatedIconBtn01Style =
            if (iconButton01Style == default.iconButton01Style) current.iconButton01Style else iconButton01Style
        val updatedIconBtn02Style =
            if (iconButton02Style == default.iconButton02Style) current.iconButton02Style else iconButton02Style
        val updatedPaddings =
            if (padding == default.padding) current.padding else padding

        // copy returns a new instance and leaves the receiver unchanged, as the class is marked
        // immutable.
        return copy(
            metaItemStyle = updatedMetaItemStyle,
            iconButton01Style = updatedIconBtn01Style,
            iconButton02Style = updatedIconBtn02Style,
            padding = updatedPaddings
        )
    }

    companion object : StyleFactory<FooterCardStyle> {

        @Composable
        fun create(
            metaItemStyle: MetaItemStyle? = null,
            iconButton01Style: IconButtonStyle? = null,
            iconButton02Style: IconButtonStyle? = null,
            padding: PaddingConfig? = null
        ): FooterCardStyle {
            // default() reads Theme.space, so it is composable, and create must also be called
            // inside composition.
            val defaultStyle = default()
            return FooterCardStyle(
                metaItemStyle = metaItemStyle ?: defaultStyle.metaItemStyle,
                iconButton01Style = iconButton01Style ?: defaultStyle.iconButton01Style,
                iconButton02Style = iconButton02Style ?: defaultStyle.iconButton02Style,
                padding = padding ?: defaultStyle.padding
            )
        }

        @Composable
        override fun default(): FooterCardStyle {
            return FooterCardStyle(
                metaItemStyle = MetaItemStyle.default(),
                iconButton01Style = IconButtonStyle.default(),
                iconButton02Style = IconButtonStyle.default(),
                padding = PaddingConfig(
                    start = Theme.space.space30, end = Theme.space.space40
                )
            )
        }
    }
}
