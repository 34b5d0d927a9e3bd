/*
 * Maps support menu items to MenuItemWrapper objects and caches one wrapper per support item, so
 * repeated lookups return the same wrapper. The caches are created lazily on first use;
 * clearCaches empties them, and the remove methods drop entries by group id or item id. Plain
 * items and submenus pass through unchanged.
 */
package menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.collection.l1_2;

import menucompat.ExtendedMenuItem;

abstract class MenuWrapperFactory {
    private l1_2 menuItemCache;
    private l1_2 subMenuCache;
    final Context context;

    MenuWrapperFactory(Context context) {
        this.context = context;
    }

    final MenuItem getMenuItemWrapper(MenuItem menuItem) {
        // Items that do not implement ExtendedMenuItem are returned as they are and never cached.
        if (!(menuItem instanceof ExtendedMenuItem)) {
            return menuItem;
        }
        ExtendedMenuItem supportItem = (ExtendedMenuItem) menuItem;
        if (this.menuItemCache == null) {
            this.menuItemCache = new l1_2();
        }
        MenuItem cached = (MenuItem) this.menuItemCache.get(supportItem);
        if (cached == null) {
            MenuItemWrapper menuItemWrapper = new MenuItemWrapper(this.context, supportItem);
            this.menuItemCache.put(supportItem, menuItemWrapper);
            return menuItemWrapper;
        }
        return cached;
    }

    final SubMenu getSubMenuWrapper(SubMenu subMenu) {
        return subMenu;
    }

    final void clearCaches() {
        l1_2 itemCache = this.menuItemCache;
        if (itemCache != null) {
            itemCache.clear();
        }
        l1_2 subMenus = this.subMenuCache;
        if (subMenus != null) {
            subMenus.clear();
        }
    }

    final void removeGroupItems(int groupId) {
        if (this.menuItemCache == null) {
            return;
        }
        int index = 0;
        // The index-- after removeAt makes the loop re-check the slot the next entry has shifted
        // into. Example: for cached groups [5, 5, 7], removing group 5 deletes both leading
        // entries and keeps 7.
        while (index < this.menuItemCache.size()) {
            if (((ExtendedMenuItem) this.menuItemCache.keyAt(index)).getGroupId() == groupId) {
                this.menuItemCache.removeAt(index);
                index--;
            }
            index++;
        }
    }

    final void removeItem(int itemId) {
        if (this.menuItemCache == null) {
            return;
        }
        // Removes only the first entry with a matching item id and then returns; later entries
        // with the same id stay cached.
        for (int index = 0; index < this.menuItemCache.size(); index++) {
            if (((ExtendedMenuItem) this.menuItemCache.keyAt(index)).getItemId() == itemId) {
                this.menuItemCache.removeAt(index);
                return;
            }
        }
    }
}
