/*
 * Stores the last sync time in SharedPreferences and checks it against the injected clock, so
 * refreshIntervalHasPassed compares against whatever saveSyncTime last wrote, or zero if nothing
 * was saved.
 */
package com.sylavel.newskit.data

import android.content.SharedPreferences
import com.news.screens.util.time.TimeProvider

open class SyncPreferencesImpl(
        val preferences: SharedPreferences,
        val timeProvider: TimeProvider
) : SyncPreferences {

    override fun obtainSyncTime() = preferences.getLong(LAST_SYNC, 0L)

    override fun refreshIntervalHasPassed(millis: Long) = timeProvider.currentTimeMillis > (obtainSyncTime() + millis)

    /**
     * A millis of zero or less stores the current time instead.
     */
    override fun saveSyncTime(millis: Long) = preferences.edit().putLong(LAST_SYNC, if (millis > 0L) millis else timeProvider.currentTimeMillis).apply()

    companion object {
        const val LAST_SYNC = "data.last.sync"
    }
}
