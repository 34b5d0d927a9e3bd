/*
 * Fills the podcast database with two channels and four episodes, opens the view model for the
 * downloads channel id, and waits for its channel LiveData. The expected order e2, e3, e1 works
 * out as follows: e2 is newest at 200; e3 and e1 share 100 and sort by title, A before B; e4 is
 * left out because it is not downloaded. The channel titles follow each episode's own show.
 */
package podcast

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.date.PodcastDatabaseProvider
import com.sylavel.handset.podcast.data.Channel
import com.sylavel.handset.podcast.data.Episode
import com.sylavel.handset.podcast.model.ChannelInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import podcast.common.DownloadStatus.DOWNLOADED
import podcast.common.DownloadStatus.DOWNLOADING
import podcast.common.DownloadStatus.NOT_DOWNLOADED

// The Downloads tab lists the downloaded and downloading episodes of every show, newest
// download first (same time: by title), each with its show's title; episodes not downloaded stay out.
@RunWith(RobolectricTestRunner::class)
class PodcastChannelViewModelTest {
    /**
     * Builds an Episode with fixed filler in the other columns. The status goes in as its stored
     * statusValue, and time is the value the expected order sorts on.
     */
    private fun episode(channel: String, id: String, title: String, status: podcast.common.DownloadStatus, time: Long) =
        Episode(channel, id, "https://host/$id.mp3", null, title, null, null, null, false, 60L, status.statusValue, time, 0L, "full")

    @Test
    fun downloadsChannelListsDownloadedEpisodesNewestFirst() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Taken from the same provider the app uses; the test relies on the view model reading
        // these rows.
        val db = PodcastDatabaseProvider.getDatabase(app)
        db.channelDao.insert(Channel("c1", "Morning", null, null, null, null, "https://host/c1", 0, true, null))
        db.channelDao.insert(Channel("c2", "Evening", null, null, null, null, "https://host/c2", 0, false, null))
        db.episodeDao.insertAll(
            episode("c1", "e1", "B", DOWNLOADED, 100L),
            episode("c2", "e2", "Z", DOWNLOADING, 200L),
            episode("c1", "e3", "A", DOWNLOADED, 100L),
            episode("c1", "e4", "C", NOT_DOWNLOADED, 300L),
        )

        // This id selects the downloads listing rather than a real show.
        val viewModel = PodcastChannelViewModelFactory(app, "DOWNLOADS_CHANNEL")
            .create(PodcastChannelViewModel::class.java)
        var channel: ChannelInfo? = null
        // observeForever keeps the LiveData active without any lifecycle owner.
        viewModel.channelData.observeForever { channel = it }
        val deadline = System.currentTimeMillis() + 10_000
        // Drains the main looper every 10 ms until a value arrives or ten seconds pass. On a
        // timeout channel stays null and the !! below throws.
        while (channel == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val downloads = channel!!
        assertEquals("DOWNLOADS_CHANNEL", downloads.showId)
        assertEquals(listOf("e2", "e3", "e1"), downloads.episodes!!.map { it.mediaId })
        assertEquals(listOf("Evening", "Morning", "Morning"), downloads.episodes!!.map { it.channelTitle })
        // The count is three, matching the listed episodes rather than all four inserted.
        assertEquals(3, downloads.episodeCount)
    }
}
