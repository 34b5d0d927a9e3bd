package app.ui.icon

import androidx.compose.runtime.Composable
import app.ui.style.StyleFactory
import app.ui.style.StyleMerger
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.icon.size.IconSizeToken
import com.sylavel.enterprise.core.ui.theme.theme.Theme

/**
 * Defines styling properties for the Icon Atom.
 *
 * This class implements [StyleMerger] to provide styling capabilities.
 *
 * @property size The size of the icon as defined by [IconSizeToken].
 * @property color The color of the icon as defined by [ColorToken].
 */
data class IconStyle(
    val size: IconSizeToken,
    val color: ColorToken,
) : StyleMerger<IconStyle> {
    /**
     * Merges this [IconStyle] with [currentStyle]: every property of this style
     * that still equals the one in [default] is taken from [currentStyle].
     *
     * @param default The default [IconStyle] to compare against.
     * @param currentStyle The [IconStyle] to merge with.
     * @return A new [IconStyle] instance with merged properties.
     */
    override fun merge(default: IconStyle, currentStyle: IconStyle): IconStyle =
        IconStyle(
            size = if (this.size != default.size) this.size else currentStyle.size,
            color = if (this.color != default.color) this.color else currentStyle.color,
        )

    /**
     * As a companion StyleFactory, it lets callers write IconStyle.default() without an instance.
     */
    companion object : StyleFactory<IconStyle> {
        /**
         * Creates an [IconStyle] instance based on the current theme settings.
         *
         * @return The default [IconStyle] with size set to medium and color set to the default text color.
         */
        @Composable
        override fun default(): IconStyle =
            IconStyle(
                size = Theme.iconSize.md,
                color = Theme.colorTokens.text.default,
            )

        // Passing a token equal to the theme default is indistinguishable from passing null. In
        // mergeWith, that property is then taken from currentStyle. For example, create(size =
        // Theme.iconSize.md) merged with a style of another size ends up with the other size.
        @Composable
        fun create(
            size: IconSizeToken? = null,
            color: ColorToken? = null,
        ): IconStyle {
            // default() reads Theme, so this must run inside composition.
            val defaultStyle = default()

            return IconStyle(
                size = size ?: defaultStyle.size,
                color = color ?: defaultStyle.color,
            )
        }
    }
}
