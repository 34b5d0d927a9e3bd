package com.news.screens.util.extensions

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import timber.log.Timber

/**
 * Cast a [ViewParent] to a [ViewGroup]
 */
inline fun <reified T : ViewGroup> ViewParent.asViewGroup(): T {
    // Unchecked at the call site; a parent of another type throws ClassCastException.
    return this as T
}

/**
 * Get new [LayoutParams] for a [view] by reifying it using the [view]'s [LayoutParams] and applying [block].
 */
inline fun <reified T : ViewGroup.LayoutParams> ViewGroup.getNewLayoutParams(view: View, block: T.() -> Unit): T {
    val layoutParams: T =
        T::class.constructors
            .find { it.parameters.size == 1 }
            ?.call(view.layoutParams) ?: run {
            Timber.e("Could not reify LayoutParams. LayoutParams have not been changed.")
            // Falls back to the view's own params, so block then mutates them in place.
            view.layoutParams as T
        }

    block.invoke(layoutParams)

    return layoutParams
}
