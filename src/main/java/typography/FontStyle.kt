package typography

import androidx.compose.ui.text.font.FontStyle as ComposeFontStyle

/** The font style a navigation label asks for; [Default] keeps the style of the label's text style. */
class FontStyle(val value: ComposeFontStyle?) {
    companion object {
        val Default = FontStyle(null)
    }
}
