package com.news.screens.repository.config

/**
 * Configuration for offline mode.
 * @param shouldPrefetchForOfflineMode Controls storing resources for offline mode.
 *                                     Default value is `false`.
 * @param offlineModeRefreshMinutes Refresh interval for offline mode, in minutes.
 */
open class OfflineModeConfig constructor(val shouldPrefetchForOfflineMode: Boolean = false,
                                         val offlineModeRefreshMinutes: Long = 30L) {

    companion object {
        /**
         * Matches the constructor default of 30, so keep the two in sync.
         */
        const val DEFAULT_OFFLINE_MODE_REFRESH_MINUTES: Long = 30L
    }
}
