package com.news.metroreel.frame.model.menu

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.news.screens.models.base.Action
import com.news.screens.models.styles.Text

/**
 * The option menus of a frame: the frame's params make the menus, its view holder shows them, a
 * presenter builds and updates their option views.
 */
interface MenuContract {

    /** Frame params that carry menus. */
    interface MenuMaker {
        var menu: List<Menu>?
    }

    /** The view that hosts the menus: a parent view group for each menu type. */
    interface MenuView {
        val menus: List<Menu>?
        fun getMenuViewGroupParentForType(menu: Menu): ViewGroup?
        fun bindTextView(textView: TextView, text: Text)
    }

    interface MenuPresenter {
        fun onCreateMenus()
        fun createMenuForType(menuType: Menu.Companion.MenuType, menu: Menu)
        fun createMenuOption(menuOption: Menu.Option, menuOptionViewGroupParent: ViewGroup): View?
        fun onMenuOptionCreated(menuOption: Menu.Option, menuOptionView: View, menu: Menu)
        fun onMenuViewGroupCreated(menuViewGroup: ViewGroup, menu: Menu)
        fun setMenuBackgroundColor(menu: Menu)
        fun getMenuOptionLayoutParams(menuOption: Menu.Option, menuOptionViewParent: ViewGroup): ViewGroup.LayoutParams
        fun getMenuOptionText(appContext: Context, menuOption: Menu.Option): Text?
        fun getMenuOptionIcon(appContext: Context, menuOption: Menu.Option): Drawable?
        fun onCreateMenuOptionAction(menuOption: Menu.Option): Action?
        fun updateMenuOptionIcon(appContext: Context, menuOption: Menu.Option)
        fun updateMenuOptionText(appContext: Context, menuOption: Menu.Option)
        fun onDestroy()
    }
}
