/*
 * Converts a screen-kit Margin from dp to pixels and writes it onto a view's layout params.
 */
package com.news.metroreel.util

import android.content.Context
import android.view.ViewGroup
import com.news.screens.models.styles.Margin
import com.news.screens.util.extensions.ContextExtension

fun <T : ViewGroup.LayoutParams> Margin.applyFromScreenKit(
    appContext: Context,
    viewGroupLayoutParams: T
) {
    (viewGroupLayoutParams as ViewGroup.MarginLayoutParams).setMargins(
        ContextExtension.dpToPx(appContext, left),
        ContextExtension.dpToPx(appContext, top),
        ContextExtension.dpToPx(appContext, right),
        ContextExtension.dpToPx(appContext, bottom)
    )
}
