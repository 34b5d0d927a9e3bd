/*
 * Recursive helpers over a tree of checkable menu nodes linked through subMenu. Three of them set
 * flags on the given nodes in place. filterByName instead returns copies and leaves the input tree
 * unchanged.
 */
package app.ui.util

import app.sports.model.CheckableMenuData

fun List<CheckableMenuData>.syncParentSelection() {
    for (parentData in this) {
        // Only direct children count: a node expands when one of its own children is checked, not
        // when a deeper descendant is.
        val isSelected = parentData.subMenu.firstOrNull { it.isChecked }
        parentData.isExpanded = isSelected != null
        parentData.subMenu.syncParentSelection()
    }
}

fun List<CheckableMenuData>.filterByName(name: String): List<CheckableMenuData> {
    val result = mutableListOf<CheckableMenuData>()
    for (parentData in this) {
        val subMenuList = parentData.subMenu.filterByName(name)
        // Matching is a case-insensitive substring test. A parent matched only by its own title
        // keeps none of its children and stays collapsed, e.g. "ball" against "Football" with
        // child "Team A".
        if (parentData.title.lowercase().contains(name.lowercase()) || subMenuList.isNotEmpty()) {
            result.add(
                parentData.copy(
                    subMenu = subMenuList,
                    isExpanded = subMenuList.isNotEmpty()
                )
            )
        }
    }
    return result
}

fun List<CheckableMenuData>.selectByIds(ids: List<String>) {
    for (parentData in this) {
        // Every node on this level is set before any sub-list is visited, and a node whose id is
        // absent from ids is unchecked.
        parentData.isChecked = ids.firstOrNull { it == parentData.id } != null
    }

    for (parentData in this) {
        if (parentData.subMenu.isNotEmpty())
            parentData.subMenu.selectByIds(ids)
    }
}

fun List<CheckableMenuData>.setSelectedById(isSelected: Boolean, id: String) {
    val id_ = this.firstOrNull {
        it.id == id
    }
    // The first match on this level gets its expansion flag set, and the search stops without
    // descending. Only when nothing here matches are all sub-lists searched.
    if (id_ != null) {
        id_.isExpanded = isSelected
        return
    }

    for (parentData in this) {
        if (parentData.subMenu.isNotEmpty())
            parentData.subMenu.setSelectedById(isSelected, id)
    }
}
