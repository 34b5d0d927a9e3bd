package typography

import androidx.compose.ui.text.font.FontWeight as ComposeFontWeight

/** The font weight a navigation label asks for; [Default] keeps the weight of the label's text style. */
class FontWeight(val value: ComposeFontWeight?) {
    companion object {
        val Default = FontWeight(null)
    }
}
