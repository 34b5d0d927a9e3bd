/*
 * Declares a repository of saved files, addressed by id or URL, whose network fetch exists both as
 * a suspend call and as an Rx stream. Implementers supply obtainNetworkFetch, and networkFetch
 * only adapts it, so both paths share one fetch logic.
 */
package com.sylavel.newskit.data.repository.repositories

import com.news.screens.repository.Repository
import com.sylavel.newskit.data.api.model.SavedFile
import io.reactivex.Observable
import kotlinx.coroutines.rx2.rxMaybe

interface FileRepository : Repository<SavedFile> {

    fun getFileId(url: String): String

    /**
     * Wraps obtainNetworkFetch in rxMaybe. A null result becomes an empty Maybe, so the returned
     * Observable completes without emitting any SavedFile.
     */
    fun networkFetch(
            id: String,
            params: Map<String, String>?,
            ignoreCached: Boolean,
            forceNetwork: Boolean,
            domain: String? = null,
            isStopped: (() -> Boolean) = { false },
            onProgress: (size: Long, done: Long) -> Unit = { _, _ -> }
    ): Observable<SavedFile> = rxMaybe {
        obtainNetworkFetch(
                id,
                params,
                ignoreCached,
                forceNetwork,
                domain,
                isStopped,
                onProgress
        )
    }.toObservable()

    fun exists(url: String): Boolean

    suspend fun obtainNetworkFetch(
            id: String,
            params: Map<String, String>?,
            ignoreCached: Boolean,
            forceNetwork: Boolean,
            domain: String? = null,
            isStopped: (() -> Boolean) = { false },
            onProgress: (size: Long, done: Long) -> Unit = { _, _ -> }
    ): SavedFile?

    fun removeAndDeleteFile(
            url: String
    ): Boolean

}
