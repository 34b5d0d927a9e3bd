package com.news.screens.ui.misc

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewAnimator

/**
 * A ViewAnimator whose shown child is chosen by its view id.
 */
open class BetterViewAnimator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewAnimator(context, attrs) {

    /**
     * The id of the shown child. Setting an id that no child has throws IllegalArgumentException.
     */
    var displayedChildId: Int
        get() = getChildAt(displayedChild).id
        set(id) {
            if (displayedChildId == id) return
            for (index in 0 until childCount) {
                if (getChildAt(index).id == id) {
                    displayedChild = index
                    return
                }
            }
            throw IllegalArgumentException("No view with id $id")
        }
}
