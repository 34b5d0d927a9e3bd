/*
 * Maps a file id to the WorkManager unique work name used for its download, read once or observed.
 */
package com.sylavel.newskit.downloads.scheduling

import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

interface DownloadsHelper {

    fun observeWorkName(fileId: String): Observable<String>

    fun getWorkName(fileId: String): String

    fun updateWorkName(fileId: String): String

    /**
     * Bridges the Rx stream to a coroutine Flow, so implementers only provide the Observable.
     */
    fun workNameFlow(fileId: String): Flow<String> = observeWorkName(fileId).asFlow()

}
