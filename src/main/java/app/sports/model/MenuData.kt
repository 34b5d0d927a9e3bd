/*
 * Describes a menu entry by title and id, with an icon value defaulting to 0 and optional untyped
 * extra data.
 */
package app.sports.model

data class MenuData(
    val icon: Int = 0,
    val title: String,
    val id: String,
    val additionalData: Any? = null
)
