package com.news.screens.util.time

import android.os.SystemClock
import java.util.Date

open interface TimeProvider {
    fun getCurrentTimeMillis() = System.currentTimeMillis()

    /**
     * Counts from boot and pauses in deep sleep, so it cannot be compared with the two wall-clock
     * values.
     */
    fun getUptimeMillis() = SystemClock.uptimeMillis()
    fun getTime() = Date().time
}
