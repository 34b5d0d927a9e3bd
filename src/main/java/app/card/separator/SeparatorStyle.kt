/*
 * Describes a separator's width, color and padding as theme tokens, and layers a caller's style
 * over the current one. default() reads Theme and is composable, so it only runs inside
 * composition. merge compares each field against that default and keeps the current style's value
 * wherever the field still equals it. A field set on purpose to the default value is therefore
 * still replaced.
 */
package app.card.separator

import androidx.compose.runtime.Composable
import app.ui.style.StyleFactory
import app.ui.style.StyleMerger
import com.sylavel.enterprise.core.ui.theme.config.padding.PaddingConfig
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.borderwidth.BorderWidthToken
import com.sylavel.enterprise.core.ui.theme.theme.Theme

data class SeparatorStyle(
    val width: BorderWidthToken,
    val color: ColorToken,
    val paddingConfig: PaddingConfig,
) : StyleMerger<SeparatorStyle> {
    // Values left at the default are taken from the current style.
    override fun merge(default: SeparatorStyle, currentStyle: SeparatorStyle): SeparatorStyle =
        SeparatorStyle(
            if (width == default.width) currentStyle.width else width,
            if (color == default.color) currentStyle.color else color,
            if (paddingConfig == default.paddingConfig) currentStyle.paddingConfig else paddingConfig
        )

    /**
     * Acts as the StyleFactory, so default() is called on the type itself.
     */
    companion object : StyleFactory<SeparatorStyle> {
        @Composable
        override fun default(): SeparatorStyle = SeparatorStyle(
            Theme.borderWidth.borderWidth10,
            Theme.colorTokens.border.default,
            PaddingConfig(Theme.space.space0)
        )
    }
}
