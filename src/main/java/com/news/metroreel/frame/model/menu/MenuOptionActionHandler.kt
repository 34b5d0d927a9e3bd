package com.news.metroreel.frame.model.menu

import com.news.screens.models.base.Action

/** Runs the action that a tapped menu option makes. */
interface MenuOptionActionHandler {
    fun onAction(action: Action)
}
