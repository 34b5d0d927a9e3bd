/*
 * Reads the display's current width and height in pixels from the context's resources.
 */
package com.news.screens.util

import android.content.Context

fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
