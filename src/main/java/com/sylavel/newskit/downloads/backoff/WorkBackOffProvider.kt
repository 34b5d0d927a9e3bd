package com.sylavel.newskit.downloads.backoff

import androidx.work.BackoffPolicy
import java.util.concurrent.TimeUnit

interface WorkBackOffProvider {

    /**
     * Policy, delay and its unit for retried downloads.
     */
    fun provideDownloadBackOff(): Triple<BackoffPolicy, Int, TimeUnit>
}
