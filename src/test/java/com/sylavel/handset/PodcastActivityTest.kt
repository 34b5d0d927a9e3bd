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
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import podcast.common.DownloadStatus

// J32: the main screen's Menu lists the config's Podcasts entry, which opens the podcast screens on the
// index (Browse / Saved / Downloads tabs); the Downloads tab lists the downloaded episodes.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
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
        try {
            // The app config the splash fetched, with the podcasts entry among the menu's explore sections.
            val mainController = openMainScreen(
                """{"settings":{},"news_sdk":{"menu_explore_sections":[{"id":"podcasts","title":"Podcasts","slug":"podcasts"}]}}""")
            val main = mainController.get()
            waitForText(main, "Menu", clickable = true)!!.click()
            val entry = waitForText(main, "Podcasts", clickable = true)
            assertNotNull("the menu lists the podcasts entry", entry)
            entry!!.click()
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(main).nextStartedActivity
            assertEquals(PodcastActivity::class.java.name, started.component!!.className)

            val controller = Robolectric.buildActivity(PodcastActivity::class.java, started).setup()
            val activity = controller.get()
            shadowOf(Looper.getMainLooper()).idle()
            val pager = activity.findViewById<ViewPager>(R.id.pager)
            val adapter = pager.adapter!!
            assertEquals(listOf("Browse", "Saved", "Downloads"), (0 until adapter.count).map { adapter.getPageTitle(it).toString() })

            pager.currentItem = 2
            waitFor(step = 0) { "Early edition" in texts(pager) }
            assertTrue(texts(pager).toString(), "Early edition" in texts(pager))
            controller.pause().stop().destroy()
            mainController.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } finally {
            forgetConfigManager()
        }
    }
}
