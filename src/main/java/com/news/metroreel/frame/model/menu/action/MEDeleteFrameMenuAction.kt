/*
 * Removes the bookmark of a saved-article frame, keyed by the first screen id of its params, after
 * injecting the bookmark manager through the application's component. Unlike the bookmark toggle,
 * it never adds an entry and asks the presenter for no refresh.
 */
package com.news.metroreel.frame.model.menu.action

import com.news.metroreel.MEApp
import com.news.metroreel.frame.model.menu.Menu
import com.news.metroreel.frame.model.menu.MenuContract
import com.news.metroreel.ui.savedarticles.MEBookmarkManager
import com.news.metroreel.ui.savedarticles.MEBookmarkedArticleFrame
import com.news.screens.frames.FrameViewHolderRegistry
import javax.inject.Inject

class MEDeleteFrameMenuAction(
        view: MenuContract.MenuPresenter,
        menuOption: Menu.Option) : MEFrameMenuAction(view, menuOption) {

    @Inject
    lateinit var bookmarkManager: MEBookmarkManager

    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<*>) {
        super.execute(frameViewHolder)
        with(frameViewHolder.itemView.context.applicationContext as MEApp) {
            component.inject(this@MEDeleteFrameMenuAction)
            val frameParamsId = (frameViewHolder.frame as MEBookmarkedArticleFrame).params.screenIds.elementAt(0)
            // The isStored check makes a repeat on an id that is already gone do nothing.
            if (bookmarkManager.isStored(frameParamsId)) {
                bookmarkManager.delete(frameParamsId)
            }
        }
    }
}
