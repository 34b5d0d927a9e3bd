/*
 * Gives wall-clock and uptime milliseconds through default methods that implementers can override.
 */
package com.news.screens.util.time

import android.os.SystemClock
import java.util.Date

open interface TimeProvider {
    val currentTimeMillis: Long get() = System.currentTimeMillis()

    fun getUptimeMillis() = SystemClock.uptimeMillis()
    fun getTime() = Date().time
}
