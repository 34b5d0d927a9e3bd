/*
 * Holds the text-size screen state: a text scale factor and a private default title.
 */
package app.textsize

data class UIState(
    private val topAppBarTitle: String? = "Adjust Text Size",
    val textSizeModifier:Float
)
