package app.webutil

/**
 * Ids of the navigation menu's fixed entries, matched against the ids of the explore menu items;
 * SECTION_MENU_ITEM is the id every site-map section in the menu is given.
 */
enum class MenuItemType(val id: String) {
    SAVED_ARTICLES("saved_articles"),
    SETTINGS("settings"),
    SECTION_MENU_ITEM("section_menu_item"),
    PODCASTS("podcasts")
}
