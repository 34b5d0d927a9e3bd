/*
 * A menu entry that can be checked and expanded, nesting child entries of the same type in
 * subMenu.
 */
package app.sports.model

data class CheckableMenuData(
    val icon: Int = 0,
    val title: String,
    val id: String,
    var isChecked: Boolean = false,
    var isExpanded: Boolean = false,
    val subMenu: List<CheckableMenuData> = emptyList(),
    val additionalData: Any? = null
)
