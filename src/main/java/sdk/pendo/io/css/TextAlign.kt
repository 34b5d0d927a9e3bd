/*
 * Exposes a text-align CSS property whose value is the chosen alignment's css string.
 */
package sdk.pendo.io.css

class TextAlign(value: Alignment) : CssProperty() {
    override val name = "text-align"
    override val value = value.css

    enum class Alignment(val css: String) {
        LEFT("left"), CENTER("center"), RIGHT("right"), INHERIT("inherit")
    }
}
