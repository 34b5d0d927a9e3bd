package com.news.screens.models.base

import com.news.screens.models.styles.merge

fun Screen<*>.update(newScreen: Screen<*>): Screen<*> {
    // Fails fast so a screen is never overwritten with another type's content.
    if (this.type != newScreen.type) throw IllegalStateException("$type screen can't be updated with ${newScreen.type} one.")

    this.id = newScreen.id
    this.frames = newScreen.frames

    // Styles merge only when both screens have them; otherwise the current styles stay.
    this.styles?.also { thisStyles ->
        newScreen.styles?.also { newStyles ->
            thisStyles.merge(newStyles)
        }
    }

    this.nextPage = newScreen.nextPage
    this.refreshDateTime = newScreen.refreshDateTime

    // Union keeps both sets of actions and drops duplicates.
    this.actions = when {
        this.actions == null -> newScreen.actions
        newScreen.actions == null -> this.actions
        else -> this.actions!!.union(newScreen.actions!!)
    }

    this.initialFilter = newScreen.initialFilter

    return this
}
