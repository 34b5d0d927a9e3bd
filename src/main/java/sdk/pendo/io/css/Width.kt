/*
 * Builds a CSS width property value from an optional number and a unit.
 */
package sdk.pendo.io.css

class Width(width: Int?, value: SizeUnit) : CssProperty() {
    override val name = "width"
    /**
     * A null width or AUTO yields only the unit's text, such as auto; otherwise 50 with PERCENT
     * gives 50%.
     */
    override val value: String = if (width != null && value != SizeUnit.AUTO) {
        "$width${value.css}"
    } else {
        value.css
    }

    enum class SizeUnit(val css: String) {
        LENGTH("px"), AUTO("auto"), PERCENT("%")
    }
}
