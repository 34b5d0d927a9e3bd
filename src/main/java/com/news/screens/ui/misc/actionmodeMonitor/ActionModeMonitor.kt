/*
 * Attaches to a text view, given whether it is selectable, and detaches.
 */
package com.news.screens.ui.misc.actionmodeMonitor

import android.widget.TextView

interface ActionModeMonitor {
    fun applyToTextView(textView: TextView, isTextSelectable: Boolean)

    fun clear(textView: TextView)
}
