package ui.misc.actionmodeMonitor

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GestureDetectorCompat

interface ActionModeMonitor {
    fun applyToTextView(textView: TextView, isTextSelectable: Boolean)

    fun clear(textView: TextView)
}
