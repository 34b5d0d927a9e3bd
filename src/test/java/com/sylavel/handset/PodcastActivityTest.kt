package com.sylavel.handset

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.date.PodcastDatabaseProvider
import com.sylavel.handset.podcast.R
import com.sylavel.handset.podcast.data.Channel
import com.sylavel.handset.podcast.data.Episode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import podcast.common.DownloadStatus

// The podcast screens open on the index (Browse / Saved / Downloads tabs); the Downloads tab lists
// the downloaded episodes.
@RunWith(RobolectricTestRunner::class)
class PodcastActivityTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun downloadsTabListsDownloadedEpisodes() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val db = PodcastDatabaseProvider.getDatabase(app)
        db.channelDao.insert(Channel("c1", "Morning", null, null, null, null, "https://host/c1", 0, true, null))
        db.episodeDao.insertAll(
            Episode("c1", "e1", "https://host/e1.mp3", null, "Early edition", null, null, null, false, 600L,
                DownloadStatus.DOWNLOADED.statusValue, 100L, 0L, "full")
        )

        val activity = Robolectric.buildActivity(PodcastActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.findViewById<ViewPager>(R.id.pager)
        val adapter = pager.adapter!!
        assertEquals(listOf("Browse", "Saved", "Downloads"), (0 until adapter.count).map { adapter.getPageTitle(it).toString() })

        pager.currentItem = 2
        val deadline = System.currentTimeMillis() + 10_000
        while ("Early edition" !in texts(pager) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(texts(pager).toString(), "Early edition" in texts(pager))
    }
}
