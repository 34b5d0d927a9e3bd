/*
 * Open default WorkBackOffProvider for downloads; it converts WorkManager's default backoff delay
 * from milliseconds to whole seconds by integer division, so any sub-second part is dropped.
 */
package com.sylavel.newskit.downloads.backoff

import androidx.work.BackoffPolicy
import androidx.work.WorkRequest
import java.util.concurrent.TimeUnit

open class WorkBackOffProviderImpl : WorkBackOffProvider {

    /**
     * WorkManager's own default: exponential, starting at 30 seconds.
     */
    override fun provideDownloadBackOff(): Triple<BackoffPolicy, Int, TimeUnit> =
        Triple(BackoffPolicy.EXPONENTIAL, (WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS / 1000).toInt(), TimeUnit.SECONDS)
}
