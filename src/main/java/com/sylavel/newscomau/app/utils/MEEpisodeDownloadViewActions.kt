/*
 * Callbacks a download view implements. MEDownloadUiHelper forwards status, progress, failure,
 * space and delete results to it.
 */
package com.sylavel.newscomau.app.utils

import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newskit.downloads.scheduling.DownloadStatus

interface MEEpisodeDownloadViewActions {
    fun updateViewBasedOnDownloadStatus(downloadUrl: String, status: DownloadStatus)
    fun updateDownloadProgress(progress: Int)
    fun onDownloadFailed(media: MEMedia, error: String? = null)
    fun onNotEnoughSpace(media: MEMedia)
    fun downloadCompleted()
    /**
     * Reports both delete outcomes; error is null on success.
     */
    fun onDeleteCompleted(media: MEMedia, error: String? = null)
}
