/*
 * Closed set of themes, each carrying its lowercase name string.
 */
package selritia.models

sealed class Theme2(val name: String) {
    object DefaultTheme : Theme2("default")
    object SportTheme : Theme2("sport")
    object StandardTheme : Theme2("standard")
}
