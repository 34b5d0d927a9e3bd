/*
 * Runs a foreground download service for podcast episodes and copies each download's state into
 * the episode's stored download status. The service gets its DownloadManager from
 * DownloadManagerHolder and listens to it from onCreate until onDestroy. On each change or
 * removal, it reads the request's data bytes as UTF-8 text, parses them into an EpisodeKey and
 * writes the status through a new PodcastRepository. A download whose data does not parse to a key
 * leaves every status unchanged.
 */
package com.sylavel.handset.podcast.ui.service

import android.app.Notification
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.sylavel.handset.podcast.R
import com.sylavel.handset.podcast.model.EpisodeKey
import com.google.android.exoplayer2.scheduler.Scheduler
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import fv.DownloadManagerHolder
import podcast.common.DownloadStatus
import app.podcast2.PodcastRepository
import java.nio.charset.StandardCharsets

class PodcastDownloadService :
    DownloadService(
        FOREGROUND_NOTIFICATION_ID,
        DownloadService.DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
        DOWNLOAD_CHANNEL_ID,
        R.string.download_channel_name,
        R.string.download_channel_description
    ),
    DownloadManager.Listener {

    private val tag = PodcastDownloadService::class.java.simpleName

    override fun getDownloadManager(): DownloadManager {
        return DownloadManagerHolder.getDownloadManager(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Registers this service on the shared manager so onDownloadChanged and onDownloadRemoved
        // receive its events. DownloadService calls getDownloadManager only for the first instance.
        DownloadManagerHolder.getDownloadManager(this).addListener(this)
    }

    override fun onDestroy() {
        // The listener is removed before super.onDestroy, so the shared manager stops sending
        // events to this instance once it is being torn down.
        DownloadManagerHolder.getDownloadManager(this).removeListener(this)
        super.onDestroy()
    }

    override fun getScheduler(): Scheduler? {
        // With no Scheduler, nothing restarts this service when a download's unmet requirements
        // become met while the service is not running.
        return null
    }

    /** Updates the episode's stored download status from the download's state */
    private fun updateDownloadState(downloadTaskState: Int, episodeKey: EpisodeKey) {
        // Only completed, queued and downloading map to their own statuses. Every other state, including
        // failed, stopped and removing, writes NOT_DOWNLOADED.
        when (downloadTaskState) {
            Download.STATE_COMPLETED -> {
                PodcastRepository(this).updateDownloadStatus2(
                    episodeKey.channelId,
                    episodeKey.episodeId,
                    DownloadStatus.DOWNLOADED
                )
            }
            Download.STATE_QUEUED, Download.STATE_DOWNLOADING -> {
                // Mark the episode as downloading unless it already is
                val existingItem =
                    PodcastRepository(this).getEpisode(episodeKey.channelId, episodeKey.episodeId)
                // A missing episode makes existingItem null, and null never equals the status
                // value, so the update is still called for it. Only this call passes the extra
                // true argument.
                if (existingItem?.downloadStatus != DownloadStatus.DOWNLOADING.statusValue) {
                    PodcastRepository(this).updateDownloadStatus2(
                        episodeKey.channelId,
                        episodeKey.episodeId,
                        DownloadStatus.DOWNLOADING,
                        true
                    )
                }
            }
            else -> {
                PodcastRepository(this).updateDownloadStatus2(
                    episodeKey.channelId,
                    episodeKey.episodeId,
                    DownloadStatus.NOT_DOWNLOADED
                )
            }
        }
    }

    /**
     * Used only for removals. It checks the stored status first, so a removal that follows a
     * failed or stopped state does not write NOT_DOWNLOADED a second time.
     */
    private fun markNotDownloaded(episodeKey: EpisodeKey) {
        val existingItem =
            PodcastRepository(this).getEpisode(episodeKey.channelId, episodeKey.episodeId)
        // As above, a missing episode gives null here and still leads to the write.
        if (existingItem?.downloadStatus != DownloadStatus.NOT_DOWNLOADED.statusValue) {
            PodcastRepository(this).updateDownloadStatus2(
                episodeKey.channelId,
                episodeKey.episodeId,
                DownloadStatus.NOT_DOWNLOADED
            )
        }
    }

    override fun onDownloadChanged(
        downloadManager: DownloadManager,
        download: Download,
        finalException: Exception?
    ) {
        // The request's data must hold the key as UTF-8 text. If fromString returns null, the
        // event is dropped and no status is written.
        val episodeKey = EpisodeKey.fromString(download.request.data.toString(StandardCharsets.UTF_8)) ?: return
        val status = download.state
        updateDownloadState(status, episodeKey)
    }

    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
        super.onDownloadRemoved(downloadManager, download)
        val episodeKey = EpisodeKey.fromString(download.request.data.toString(StandardCharsets.UTF_8)) ?: return
        markNotDownloaded(episodeKey)
    }

    /**
     * Builds the progress notification shown for the current downloads.
     */
    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        notMetRequirements: Int
    ): Notification {
        // A new helper is built on each call. It is given no content intent and no message, so the
        // notification shows only the icon, the progress of the given downloads and
        // notMetRequirements.
        return DownloadNotificationHelper(this, DOWNLOAD_CHANNEL_ID)
            .buildProgressNotification(this, R.drawable.ic_download_default, null, null, downloads, notMetRequirements)
    }

    companion object {
        /**
         * The ID goes to DownloadService's constructor. Any other notification the app posts with
         * this ID would replace the progress notification.
         */
        private const val FOREGROUND_NOTIFICATION_ID: Int = 1002
        /**
         * The constructor creates this channel with the name and description strings. The same ID
         * is used to build every progress notification.
         */
        const val DOWNLOAD_CHANNEL_ID: String = "sylavel_podcast_download_channel"
    }
}
