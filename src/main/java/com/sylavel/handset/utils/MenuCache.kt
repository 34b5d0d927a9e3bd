package com.sylavel.handset.utils

import com.sylavel.commonapi.model.navigation.Menu

/**
 * The home navigation menus last loaded, kept for the section pages that open on a menu position;
 * null until the navigation has loaded once.
 */
class MenuCache {
    @Volatile
    private var menus: List<Menu>? = null

    fun setMenus(menus: List<Menu>) {
        this.menus = menus
    }

    fun getMenus(): List<Menu>? = menus
}
