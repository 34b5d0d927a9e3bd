package com.sylavel.newskit.data

/**
 * Keeps the time of the last offline sync, and tells whether the refresh interval has passed since.
 */
interface SyncPreferences {

    fun obtainSyncTime(): Long

    fun refreshIntervalHasPassed(millis: Long): Boolean

    /**
     * A non-positive millis, the default, stores the current time.
     */
    fun saveSyncTime(millis: Long = 0L)
}
