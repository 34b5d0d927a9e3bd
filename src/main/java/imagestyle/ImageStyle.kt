/*
 * Describes how an image is sized, scaled, padded and bordered, and combines two styles field by
 * field. The companion builds a baseline style from theme tokens during composition. merge treats
 * every field of the receiver that still equals that baseline as unset and takes the current
 * style's value instead. Only fields that differ from the baseline override the current style.
 */
package imagestyle

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.ui.style.StyleFactory
import app.ui.style.StyleMerger
import com.sylavel.enterprise.core.ui.theme.config.border.BorderConfig
import com.sylavel.enterprise.core.ui.theme.config.border.BorderWidthConfig
import com.sylavel.enterprise.core.ui.theme.config.padding.PaddingConfig
import com.sylavel.enterprise.core.ui.theme.primitive.ContentScale
import com.sylavel.enterprise.core.ui.theme.primitive.Ratio
import com.sylavel.enterprise.core.ui.theme.theme.Theme

data class ImageStyle(
    val ratio: Ratio,
    val contentScale: ContentScale,
    val width: Dp?,
    val height: Dp?,
    val padding: PaddingConfig,
    val border: BorderConfig,
    val placeholderContentScale: ContentScale
) : StyleMerger<ImageStyle> {
    // Values still equal to the default are taken from the current style
    override fun merge(default: ImageStyle, currentStyle: ImageStyle): ImageStyle {
        // Each field is compared with equals through the when subject. For example, a receiver
        // ratio of R3By2 against a baseline of R3By2 yields currentStyle.ratio, while any other
        // receiver ratio is kept. A field set on purpose to the baseline value therefore cannot
        // override currentStyle.
        return ImageStyle(
            ratio = when (this.ratio) {
                default.ratio -> currentStyle.ratio
                else -> this.ratio
            },
            contentScale = when (this.contentScale) {
                default.contentScale -> currentStyle.contentScale
                else -> this.contentScale
            },
            width = when (this.width) {
                // A null width matches the null baseline width, so an unset width inherits
                // currentStyle.width, which may itself be null.
                default.width -> currentStyle.width
                else -> this.width
            },
            height = when (this.height) {
                default.height -> currentStyle.height
                else -> this.height
            },
            padding = when (this.padding) {
                default.padding -> currentStyle.padding
                else -> this.padding
            },
            border = when (this.border) {
                default.border -> currentStyle.border
                else -> this.border
            },
            placeholderContentScale = when (this.placeholderContentScale) {
                default.placeholderContentScale -> currentStyle.placeholderContentScale
                else -> this.placeholderContentScale
            }
        )
    }

    @Suppress("MaxLineLength")
    companion object : StyleFactory<ImageStyle> {
        /**
         * This is composable because it reads Theme token values, so it can only be called during
         * composition.
         */
        @Composable
        override fun default(): ImageStyle {
            return ImageStyle(
                ratio = Ratio.R3By2,
                contentScale = ContentScale.Fill,
                width = null,
                height = null,
                padding = PaddingConfig(all = Theme.space.space0),
                border = BorderConfig(borderWidth = BorderWidthConfig(all = Theme.borderWidth.borderWidth0)),
                placeholderContentScale = ContentScale.Fill
            )
        }
    }
}
