package com.sylavel.handset.app.ui.util

import android.app.Activity
import android.content.Context
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import app.ui.extensions.findActivity

/**
 * The activity this context belongs to, for the window size class of the search screens.
 */
fun Context.toActivity(): Activity = findActivity()

/**
 * True for a window wider than a phone's (medium or expanded), as app.ui.util's property of the same
 * name; the search screens then use their larger sizes and paddings.
 */
fun WindowSizeClass.isNotUnspecified(): Boolean = widthSizeClass != WindowWidthSizeClass.Compact
