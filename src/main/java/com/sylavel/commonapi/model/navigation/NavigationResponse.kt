package com.sylavel.commonapi.model.navigation

/** The brand's home navigation document (the menu config): its top-level menus in order. */
data class NavigationResponse(
    val menu: List<Menu> = emptyList()
)
