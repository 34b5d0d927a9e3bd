/*
 * Turns each url into a repository file id, and through the downloads helper into a work name that
 * the downloads scheduler uses to schedule, cancel and report downloads. Loading and existence
 * checks read only local repository data. Deleting cancels the file's work and updates its work
 * name before removing it.
 */
package com.sylavel.newskit.file

import com.news.screens.repository.RepositorySource
import com.sylavel.newskit.data.api.model.SavedFile
import com.sylavel.newskit.data.repository.repositories.FileRepository
import com.sylavel.newskit.downloads.scheduling.DownloadStatus
import com.sylavel.newskit.downloads.scheduling.DownloadsHelper
import com.sylavel.newskit.downloads.scheduling.DownloadsScheduler
import io.reactivex.Observable

/**
 * Implementation of FileManager.
 * @see [FileManager]
 */
open class FileManagerImpl(
    private val fileRepository: FileRepository,
    private val downloadsScheduler: DownloadsScheduler,
    private val downloadsHelper: DownloadsHelper
): FileManager {

    /**
     * The status follows the file's current work name. distinctUntilChanged stops a repeated name
     * from subscribing to the same status twice, and switchMap drops the earlier name's stream
     * when a new name arrives.
     */
    override fun getDownloadStatus(url: String): Observable<DownloadStatus> =
        downloadsHelper.observeWorkName(fileRepository.getFileId(url))
            .distinctUntilChanged()
            .switchMap { workName ->
                downloadsScheduler.getStatus(workName) }

    override fun download(url: String) {
        downloadsScheduler.schedule(downloadsHelper.getWorkName(fileRepository.getFileId(url)), url)
    }

    /**
     * Reads only local data, and a missing file throws instead of returning null, so rxSingle in
     * load emits it as an error.
     */
    override suspend fun loadFile(url: String): SavedFile {
        return fileRepository.obtain(url,
            source = RepositorySource.OnlyLocalData) ?: throw UnsupportedOperationException("File $url doesn't exist")
    }

    override fun isDownloaded(url: String): Boolean {
        return fileRepository.exists(url)
    }

    override fun updateWorkName(url: String) {
        downloadsHelper.updateWorkName(fileRepository.getFileId(url))
    }

    /**
     * Cancels work under the current name, then updates the name for that id, which
     * getDownloadStatus follows through observeWorkName.
     */
    override suspend fun cancel(url: String) {
        val fileId = fileRepository.getFileId(url)
        downloadsScheduler.cancelWork(downloadsHelper.getWorkName(fileId))
        downloadsHelper.updateWorkName(fileId)
    }

    /**
     * The Boolean comes from removeAndDeleteFile alone, after cancellation has run.
     */
    override suspend fun deleteFile(url: String): Boolean {
        cancel(url)
        return fileRepository.removeAndDeleteFile(url)
    }
}
