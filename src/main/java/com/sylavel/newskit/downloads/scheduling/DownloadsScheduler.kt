/*
 * Enqueues, watches and cancels downloads by unique work name. The Rx and Flow status streams and
 * the Rx cancel all derive from the two abstract members.
 */
package com.sylavel.newskit.downloads.scheduling

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import com.sylavel.newskit.util.extensions.livedata.toObservable
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.rxCompletable

interface DownloadsScheduler {

    fun schedule(uniqueWorkName: String, url: String): Unit

    /**
     * Both the Observable and the Flow come from the same LiveData, so implementers only write
     * getStatusLiveData.
     */
    fun getStatus(uniqueWorkName: String): Observable<DownloadStatus> = getStatusLiveData(uniqueWorkName).toObservable()

    fun getStatusFlow(uniqueWorkName: String): Flow<DownloadStatus> = getStatusLiveData(uniqueWorkName).asFlow()

    suspend fun cancelWork(uniqueWorkName: String): Unit

    /**
     * Wraps the suspend cancelWork in a Completable. Work runs on each subscription, so nothing is
     * cancelled until something subscribes.
     */
    fun cancel(uniqueWorkName: String): Completable = rxCompletable {
        cancelWork(uniqueWorkName)
    }

    fun getStatusLiveData(uniqueWorkName: String): LiveData<DownloadStatus>

}
