package com.news.screens.ui.tools

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Whether [context] belongs to an activity that is finishing or destroyed, where Glide must not
 * start a load; a context of no activity is never.
 */
fun isActivityFinishingOrDestroyed(context: Context): Boolean {
    var current: Context? = context
    while (current is ContextWrapper) {
        if (current is Activity) return current.isFinishing || current.isDestroyed
        current = current.baseContext
    }
    return false
}
