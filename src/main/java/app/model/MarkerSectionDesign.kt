/*
 * Links a required route string to an optional label and an optional ColorDesign.
 */
package app.model

data class MarkerSectionDesign(
    val route: String,
    val label: String?,
    val color: ColorDesign?
)
