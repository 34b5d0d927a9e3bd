package com.news.screens.util.extensions

import android.content.res.Resources

/**
 * Return the pixel dimensions value for the status bar height or null
 */
fun Resources.getStatusBarHeightDimension(): Float? {
    val resourceId = getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when no such resource exists, giving null.
    return if (resourceId > 0) getDimension(resourceId) else null
}
