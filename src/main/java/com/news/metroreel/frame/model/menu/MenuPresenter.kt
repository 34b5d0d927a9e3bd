/*
 * Builds menus for a MenuContract view. For each menu the view supplies, it clears that menu's
 * parent ViewGroup, applies the background colour and runs the type hook. It then creates and
 * attaches each option before signalling completion. Here createMenuOption returns null, so this
 * base class attaches no options until a subclass overrides it.
 */
package com.news.metroreel.frame.model.menu

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import com.news.metroreel.util.KotlinUtil
import com.news.screens.models.styles.Text

import timber.log.Timber

abstract class MenuPresenter<T : MenuContract.MenuView?>(
        protected val application: Application,
        protected open var view: T?,
        protected var menuOptionActionHandler: MenuOptionActionHandler
) : MenuContract.MenuPresenter {

    override fun onCreateMenus() {
        val menus = view?.menus
        if (menus != null && menus.isNotEmpty()) {
            for (menu in menus) {
                val menuViewGroupParent = view?.getMenuViewGroupParentForType(menu)

                if(menuViewGroupParent != null) {
                    // Clearing first keeps a repeated call from stacking duplicate option views.
                    menuViewGroupParent.removeAllViews()

                    //  set the background color of the viewGroup parent for this menu, if it exists
                    setMenuBackgroundColor(menu)

                    //  create this menu in a way specific to its type
                    createMenuForType(menu.type, menu)
                    for (menuOption in menu.options) {
                        val label = createMenuOption(menuOption, menuViewGroupParent)
                        // A null view from createMenuOption skips that option, and the loop
                        // continues with the rest.
                        if(label != null) {
                            onMenuOptionCreated(menuOption, label, menu)
                        }
                    }

                    onMenuViewGroupCreated(menuViewGroupParent, menu)
                } else {
                    Timber.e("Could not create menu. A parent ViewGroup has not been provided")
                }
            }
        } else {
            Timber.d("Could not create Menu. None found.")
        }
    }

    /**
     * No-op hook; subclasses add type-specific setup.
     */
    override fun createMenuForType(menuType: Menu.Companion.MenuType, menu: Menu) {
    }

    override fun createMenuOption(menuOption: Menu.Option, menuOptionViewGroupParent: ViewGroup): View? {
        return null
    }

    override fun onMenuOptionCreated(menuOption: Menu.Option, menuOptionView: View, menu: Menu) {
        val menuViewGroupParent = view?.getMenuViewGroupParentForType(menu)
        if (menuViewGroupParent != null) {
            // Looks the parent up again through the view and adds the option using the layout
            // params returned for that option.
            menuViewGroupParent.addView(menuOptionView, getMenuOptionLayoutParams(menuOption, menuViewGroupParent))
        }
    }

    override fun setMenuBackgroundColor(menu: Menu) {
        val bgColor = menu.backgroundColor
        if (bgColor != null) {
            val menuViewGroupParent = view?.getMenuViewGroupParentForType(menu)
            if (menuViewGroupParent != null) {
                // Color.WHITE is passed as the fallback for parsing the menu's colour string.
                menuViewGroupParent.setBackgroundColor(KotlinUtil.parseColor(bgColor, Color.WHITE))
            }
        }
    }

    override fun getMenuOptionText(appContext: Context, menuOption: Menu.Option): Text? {
        // Returns only the default-state text; selected-state and deprecated text are ignored
        // here.
        return menuOption.defaultStateText
    }

    override fun onDestroy() {
        // After this, each method's lookups through view find null and do nothing; onCreateMenus
        // only logs that no menu was found.
        view = null
    }

}
