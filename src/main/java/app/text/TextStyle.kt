package app.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.style.StyleFactory
import app.ui.style.StyleMerger
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.font.TypographyToken
import com.sylavel.enterprise.core.ui.theme.theme.Theme

/**
 * Style of the Text atom: its typography and its colour, both theme tokens.
 */
data class TextStyle(
    val typography: TypographyToken,
    val color: ColorToken,
) : StyleMerger<TextStyle> {
    // A property still equal to the default's is taken from currentStyle; the rest are kept.
    override fun merge(default: TextStyle, currentStyle: TextStyle): TextStyle =
        TextStyle(
            typography = if (typography != default.typography) typography else currentStyle.typography,
            color = if (color != default.color) color else currentStyle.color,
        )

    companion object : StyleFactory<TextStyle> {
        /**
         * Body text in the default text colour of the current theme.
         */
        @Composable
        override fun default(): TextStyle =
            TextStyle(
                typography = Theme.typography.body01Value,
                color = Theme.colorTokens.text.default,
            )

        /**
         * A null argument keeps the default's value.
         */
        @Composable
        fun create(
            typography: TypographyToken? = null,
            color: ColorToken? = null,
        ): TextStyle {
            val defaultStyle = default()
            return TextStyle(
                typography = typography ?: defaultStyle.typography,
                color = color ?: defaultStyle.color,
            )
        }
    }
}

/**
 * Holds a factory of the text style of the scope, so it is built inside composition.
 */
val LocalTextStyle = staticCompositionLocalOf<@Composable () -> TextStyle> { { TextStyle.default() } }
