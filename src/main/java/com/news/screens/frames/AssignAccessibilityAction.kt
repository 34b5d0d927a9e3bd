package com.news.screens.frames

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.news.screens.models.base.AccessibilityItem

/**
 * Gives [view] an accessibility item's description, heading flag and click hint; does nothing
 * when the view is null.
 */
open class AssignAccessibilityAction(private val view: View?) : (AccessibilityItem) -> Unit {

    override fun invoke(item: AccessibilityItem) {
        val view = view ?: return
        view.contentDescription = item.description
        ViewCompat.setAccessibilityHeading(view, item.isHeading())
        item.getAccessibilityActionHint()?.getAndroid()?.let { hint ->
            ViewCompat.replaceAccessibilityAction(
                view, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK, hint, null)
        }
    }
}
