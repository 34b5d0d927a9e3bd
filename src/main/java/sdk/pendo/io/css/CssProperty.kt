package sdk.pendo.io.css

/**
 * One CSS declaration: a property name and its value text.
 */
abstract class CssProperty {
    abstract val name: String
    abstract val value: String
}
