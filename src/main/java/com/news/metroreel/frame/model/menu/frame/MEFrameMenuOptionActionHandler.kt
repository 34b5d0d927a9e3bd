/*
 * Routes each menu option action to the frame view holder this handler was built with, logging the
 * action's identifier and then calling its execute.
 */
package com.news.metroreel.frame.model.menu.frame

import com.news.metroreel.frame.model.menu.MenuOptionActionHandler
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.Action

import timber.log.Timber

/**
 * Action handler for frame menu option actions
 */
class MEFrameMenuOptionActionHandler(private val frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<*>) : MenuOptionActionHandler {

    override fun onAction(action: Action) {
        Timber.d("Action ${action.identifier} executed")
        action.execute(frameViewHolder)
    }

}
