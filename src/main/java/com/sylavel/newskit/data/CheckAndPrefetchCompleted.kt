/*
 * Logs a debug message marking that checkAndPrefetch has completed.
 */
package com.sylavel.newskit.data

import timber.log.Timber

internal object CheckAndPrefetchCompleted : () -> Unit {
    override fun invoke() {
        Timber.d("checkAndPrefetch completed")
    }
}
