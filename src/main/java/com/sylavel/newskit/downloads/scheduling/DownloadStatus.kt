/*
 * A sealed hierarchy, so a when over it can be exhaustive; Pending and Finished are sealed too,
 * letting callers match a whole group or a single state.
 */
package com.sylavel.newskit.downloads.scheduling

/**
 * State of a download's unique work, as DownloadsSchedulerImpl.mapTaskStatus reads it from WorkManager.
 */
sealed class DownloadStatus {

    object Empty : DownloadStatus()

    data class Running(val progress: Float, val size: Long, val loaded: Long) : DownloadStatus()

    sealed class Pending : DownloadStatus() {
        object Blocked : Pending()
        object Enqueued : Pending()
    }

    sealed class Finished : DownloadStatus() {
        object Succeeded : Finished()
        object Canceled : Finished()
        object NotEnoughSpace : Finished()
        /**
         * error is nullable, so a failure may carry no message.
         */
        data class Failed(val error: String?) : Finished()
    }
}
