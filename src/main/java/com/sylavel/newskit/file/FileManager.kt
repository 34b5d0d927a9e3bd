package com.sylavel.newskit.file

import com.sylavel.newskit.data.api.model.SavedFile
import com.sylavel.newskit.downloads.scheduling.DownloadStatus
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.rxSingle

interface FileManager {

    /**
     * Provides a RxJava Single that will emit the SavedFile when it completes
     */
    fun load(url: String): Single<SavedFile> = rxSingle{
        // rxSingle runs the suspend call in a coroutine and completes the Single with its result,
        // or fails it with whatever loadFile throws.
        loadFile(url)
    }

    /**
     * The suspend form behind load(). It returns the file or throws; it never returns null.
     */
    suspend fun loadFile(url: String): SavedFile

    /**
     * Indicates whether a file is available locally
     */
    fun isDownloaded(url: String): Boolean

    /**
     * Provides an RxJava Single that will emit a boolean whether the file was deleted or not.
     * False = file not found or not deleted.
     */
    fun delete(url: String): Single<Boolean> = rxSingle {
        deleteFile(url)
    }

    /**
     * The suspend form behind delete(). It returns false when the file was not found or not
     * deleted.
     */
    suspend fun deleteFile(url: String): Boolean

    /**
     * Provides an RxJava Observable of the DownloadStatus
     */
    fun getDownloadStatus(url: String): Observable<DownloadStatus>

    /**
     * Collecting the Flow subscribes to the Observable, and cancelling the collector disposes that
     * subscription.
     */
    fun getDownloadStatusFlow(url: String): Flow<DownloadStatus> {
        return getDownloadStatus(url).asFlow()
    }

    /**
     * Enqueues a download request
     */
    fun download(url: String)

    /**
     * Cancels a download request
     */
    suspend fun cancel(url: String)

    /**
     * Updates the work name of the file behind the given url
     */
    fun updateWorkName(url: String)
}
