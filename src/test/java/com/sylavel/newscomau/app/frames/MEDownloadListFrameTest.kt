package com.sylavel.newscomau.app.frames

import com.news.metroreel.MELocalHostApp
import com.news.metroreel.meApp
import com.news.metroreel.openPodcastsTab
import com.news.metroreel.requested
import com.news.metroreel.servedApp
import com.news.metroreel.settle
import com.news.metroreel.simReady
import com.news.metroreel.shown
import com.sylavel.newscomau.app.PodcastDatabase
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newscomau.app.models.AddDownloadEvent
import com.sylavel.newscomau.app.models.Download
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// ME: the Podcasts tab of Top Stories opens the podcasts screen, whose theater (served by the
// app's host on this machine) holds the downloads list; the frame the ME app registers for it
// publishes each episode kept in the podcast database as an episode frame styled by the list's
// template.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEDownloadListFrameTest.LocalHostApp::class)
class MEDownloadListFrameTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MELocalHostApp(mapOf(
        "/app/metroreel" to servedApp("home" to "home-top", "podcasts" to "downloads", metadata = ""","podcastsTheater":"podcasts""""),
        "/theater/home" to """{"id":"home","type":"collection","screens":[{"id":"home-top","frames":[]}]}""",
        "/theater/podcasts" to """{"id":"podcasts","type":"collection","screens":[{"id":"downloads",
            "metadata":{"type":"category"},
            "frames":[{"type":"metrosPodcastDownloadList","portraitLayoutID":"default",
              "templatePodcastDownloadFrame":{"title":{"text":"","textStyleID":"episodeTitle"},
              "duration":{"text":"","textStyleID":"episodeDuration"}}}]}]}"""))

    @Test
    fun theServedDownloadsListPublishesTheStoredEpisodes() {
        val app = meApp
        val media = MEMedia().apply { contentUrl = "https://podcasts.example/ep1.mp3"; mediaFileStatus = 2 }
        runBlocking {
            PodcastDatabase(app).downloadDao().insertDownload(
                Download("https://podcasts.example/ep1.mp3", "a1", "e1", "Episode one", "About it", "10:00", "1 May",
                    media, null)
            )
        }
        val published = mutableListOf<AddDownloadEvent>()
        val subscription = app.newsKitComponent.eventBus().observable().subscribe { if (it is AddDownloadEvent) published += it }
        simReady()

        val (top, controller) = openPodcastsTab()
        shown(controller.get()) { published.isNotEmpty() }
        assertTrue("nothing published; requested $requested", published.isNotEmpty())

        val episode = published.first().downloadFrameList.single()
        assertEquals("a1", episode.articleId)
        assertEquals("Episode one", episode.title?.text)
        assertEquals("episodeTitle", episode.title?.textStyleID)
        assertEquals("10:00", episode.duration?.text)
        // the template styles no description, so the stored one is not shown
        assertNull(episode.episodeDesc)
        assertEquals("https://podcasts.example/ep1.mp3", episode.media?.contentUrl)

        subscription.dispose()
        settle(controller, top)
    }
}
