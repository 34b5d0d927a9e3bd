package com.sylavel.handset.utils

/**
 * Receives the custom log lines that go with crash reports.
 */
interface LogListener {
    fun setCustomLog(message: String, e: Exception? = null)
}
