package com.sylavel.newskit.frame

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores clicks coming within [minimumIntervalMillis] of the last one it
 * passed on, so a double tap opens a screen once.
 */
abstract class DebouncedOnClickListener @JvmOverloads constructor(
    private val minimumIntervalMillis: Long = DEFAULT_INTERVAL_MILLIS
) : View.OnClickListener {

    companion object {
        const val DEFAULT_INTERVAL_MILLIS = 500L
    }

    private var lastClickTime = 0L

    abstract fun onDebouncedClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < minimumIntervalMillis) return
        lastClickTime = now
        onDebouncedClick(v)
    }
}
