package com.sylavel.newscomau.app.frames

import android.os.Looper
import android.telephony.TelephonyManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.news.metroreel.MEApp
import com.news.metroreel.MELocalHost
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.R
import com.news.metroreel.shown
import com.news.metroreel.ui.home.MEPodcastsActivity
import com.news.metroreel.ui.home.METopStoriesActivity
import com.sylavel.newscomau.app.PodcastDatabase
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newscomau.app.models.AddDownloadEvent
import com.sylavel.newscomau.app.models.Download
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J32 (ME): the Podcasts tab of Top Stories opens the podcasts screen, whose theater (served by the
// app's host on this machine) holds the downloads list; the frame the ME app registers for it
// publishes each episode kept in the podcast database as an episode frame styled by the list's
// template.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEDownloadListFrameTest.LocalHostApp::class)
class MEDownloadListFrameTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MELocalHostApp(appHost)

    @Test
    fun theServedDownloadsListPublishesTheStoredEpisodes() {
        val app = RuntimeEnvironment.getApplication() as MEApp
        val media = MEMedia().apply { contentUrl = "https://podcasts.example/ep1.mp3"; mediaFileStatus = 2 }
        runBlocking {
            PodcastDatabase(app).downloadDao().insertDownload(
                Download("https://podcasts.example/ep1.mp3", "a1", "e1", "Episode one", "About it", "10:00", "1 May",
                    media, null)
            )
        }
        val published = mutableListOf<AddDownloadEvent>()
        val subscription = app.newsKitComponent.eventBus().observable().subscribe { if (it is AddDownloadEvent) published += it }
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimOperatorName("Telco")

        val top = Robolectric.buildActivity(METopStoriesActivity::class.java).setup()
        top.get().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.section_podcast
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MEPodcastsActivity::class.java.name, opened.component!!.className)
        val controller = Robolectric.buildActivity(MEPodcastsActivity::class.java, opened).setup()
        shown(controller.get()) { published.isNotEmpty() }
        assertTrue("nothing published; requested ${appHost.requested}", published.isNotEmpty())

        val episode = published.first().downloadFrameList.single()
        assertEquals("a1", episode.articleId)
        assertEquals("Episode one", episode.title?.text)
        assertEquals("episodeTitle", episode.title?.textStyleID)
        assertEquals("10:00", episode.duration?.text)
        // the template styles no description, so the stored one is not shown
        assertNull(episode.episodeDesc)
        assertEquals("https://podcasts.example/ep1.mp3", episode.media?.contentUrl)

        subscription.dispose()
        controller.pause().stop().destroy()
        top.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    companion object {
        private val served = mapOf(
            "/app/metroreel" to """{"id":"metroreel","metadata":{"homeTheater":"home","podcastsTheater":"podcasts"},
                "theaters":[{"id":"home","type":"collection","screenIds":["home-top"]},
                  {"id":"podcasts","type":"collection","screenIds":["downloads"]}]}""",
            "/theater/home" to """{"id":"home","type":"collection","screens":[{"id":"home-top","frames":[]}]}""",
            "/theater/podcasts" to """{"id":"podcasts","type":"collection","screens":[{"id":"downloads",
                "metadata":{"type":"category"},
                "frames":[{"type":"metrosPodcastDownloadList","portraitLayoutID":"default",
                  "templatePodcastDownloadFrame":{"title":{"text":"","textStyleID":"episodeTitle"},
                  "duration":{"text":"","textStyleID":"episodeDuration"}}}]}]}"""
        )

        /** The app's host, on this machine. */
        val appHost = MELocalHost(served)
    }
}
