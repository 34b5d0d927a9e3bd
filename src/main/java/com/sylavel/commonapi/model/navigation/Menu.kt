package com.sylavel.commonapi.model.navigation

/**
 * One entry of the home navigation (a top tab or one of its sub-menu entries): its route opens the
 * section, content says what the route stands for (an author's page has type "author" and the
 * author in value). isSelected marks the sub-menu entry shown.
 */
data class Menu(
    val id: String,
    val title: String,
    val route: String,
    val icon: String,
    val content: Content,
    val children: List<Menu> = emptyList(),
    val isSelected: Boolean = false
)
