/*
 * Sets up the podcast database with channel c1 and episodes whose status is DOWNLOADING. It then
 * builds the download service through Robolectric and calls its onDownloadChanged directly with
 * hand-made Download objects. The checks read each episode's stored status back through the DAO.
 */
package com.sylavel.handset.podcast.ui.service

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.date.PodcastDatabaseProvider
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.sylavel.handset.podcast.data.Channel
import com.sylavel.handset.podcast.data.Episode
import com.sylavel.handset.podcast.model.EpisodeKey
import fv.DownloadManagerHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import podcast.common.DownloadStatus

// The download service writes each episode's stored status from its download's state,
// finding the episode by the EpisodeKey carried in the request data.
@RunWith(RobolectricTestRunner::class)
class PodcastDownloadServiceTest {
    /**
     * The request id is the episode id, and the request data holds the key's string form. The
     * failure reason is UNKNOWN only for STATE_FAILED and NONE otherwise; Download accepts no
     * other pairing.
     */
    private fun download(key: EpisodeKey, state: Int) = Download(
        DownloadRequest.Builder(key.episodeId, Uri.parse("https://host/${key.episodeId}.mp3"))
            .setData(key.toString().toByteArray()).build(),
        state, 0L, 0L, 0L, Download.STOP_REASON_NONE,
        if (state == Download.STATE_FAILED) Download.FAILURE_REASON_UNKNOWN else Download.FAILURE_REASON_NONE
    )

    @Test
    fun downloadStateChangesUpdateTheEpisodeStatus() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val db = PodcastDatabaseProvider.getDatabase(app)
        // Channel c1 is the one the inserted episodes name.
        db.channelDao.insert(Channel("c1", "Morning", null, null, null, null, "https://host/c1", 0, true, null))
        val dao = db.episodeDao
        // Every episode starts as DOWNLOADING, so a change in status shows the listener's effect.
        val downloading = DownloadStatus.DOWNLOADING.statusValue
        dao.insertAll(
            Episode("c1", "e1", "https://host/e1.mp3", null, "A", null, null, null, false, 60L, downloading, 1L, 0L, "full"),
            Episode("c1", "e2", "https://host/e2.mp3", null, "B", null, null, null, false, 60L, downloading, 1L, 0L, "full"),
        )
        // Built but not driven through its lifecycle; only the listener method is called.
        val service = Robolectric.buildService(PodcastDownloadService::class.java).get()
        val manager = DownloadManagerHolder.getDownloadManager(app)

        // A completed download should give DOWNLOADED, and a failed one NOT_DOWNLOADED.
        service.onDownloadChanged(manager, download(EpisodeKey("c1", "e1"), Download.STATE_COMPLETED), null)
        service.onDownloadChanged(manager, download(EpisodeKey("c1", "e2"), Download.STATE_FAILED), null)

        // Read back synchronously, so the check sees the status as stored.
        assertEquals(DownloadStatus.DOWNLOADED.statusValue, dao.getEpisodeByChannelIdEpisodeIdSync("c1", "e1")!!.downloadStatus)
        assertEquals(DownloadStatus.NOT_DOWNLOADED.statusValue, dao.getEpisodeByChannelIdEpisodeIdSync("c1", "e2")!!.downloadStatus)
    }

    @Test
    fun aDownloadInProgressKeepsTheEpisodeDownloading() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val db = PodcastDatabaseProvider.getDatabase(app)
        db.channelDao.insert(Channel("c1", "Morning", null, null, null, null, "https://host/c1", 0, true, null))
        db.episodeDao.insertAll(
            Episode("c1", "e3", "https://host/e3.mp3", null, "C", null, null, null, false, 60L,
                DownloadStatus.DOWNLOADING.statusValue, 1L, 0L, "full"),
        )
        val service = Robolectric.buildService(PodcastDownloadService::class.java).get()

        // A state that is still downloading leaves the stored status as it was.
        service.onDownloadChanged(DownloadManagerHolder.getDownloadManager(app), download(EpisodeKey("c1", "e3"), Download.STATE_DOWNLOADING), null)

        assertEquals(DownloadStatus.DOWNLOADING.statusValue, db.episodeDao.getEpisodeByChannelIdEpisodeIdSync("c1", "e3")!!.downloadStatus)
    }
}
