/*
 * Base for frame menu actions: it holds the presenter and the menu option that subclasses update,
 * and logs each run before a subclass does its work.
 */
package com.news.metroreel.frame.model.menu.action

import com.news.metroreel.frame.model.menu.Menu
import com.news.metroreel.frame.model.menu.MenuContract
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.Action
import timber.log.Timber

abstract class MEFrameMenuAction(val view: MenuContract.MenuPresenter, val menuOption: Menu.Option) : Action() {

    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<*>) {
        Timber.d("Executing Action :: ${MEFrameMenuAction::class.simpleName}")
    }

}
