package com.sylavel.handset

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.date.PodcastDatabaseProvider
import com.sylavel.android_analytics.AnalyticsListener
import com.sylavel.android_analytics.AnalyticsTracker
import com.sylavel.android_analytics.model.AnalyticsEvents
import com.sylavel.handset.podcast.R
import com.sylavel.handset.podcast.data.Channel
import com.sylavel.handset.podcast.data.Episode
import com.sylavel.handset.podcast.ui.service.PodcastService
import com.sylavel.handset.podcast.ui.view.MiniPlayerView
import java.nio.ByteBuffer
import java.nio.ByteOrder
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import podcast.common.DownloadStatus

// The main screen's Menu lists the config's Podcasts entry, which opens the podcast screens on the
// index (Browse / Saved / Downloads tabs); the Downloads tab lists the downloaded episodes. A saved show
// opens its episodes, read from its RSS feed (served on this machine), each row with its download button;
// a tapped episode plays (its audio served on this machine) and the mini player shows it; its pause and play reach the
// app's tracker.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PodcastActivityTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : View> all(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), type) } } ?: emptyList())

    @Test
    fun downloadsTabListsDownloadedEpisodes() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val db = PodcastDatabaseProvider.getDatabase(app)
        db.channelDao.insert(Channel("c1", "Morning", null, null, null, null, "https://host/c1", 0, true, null))
        db.episodeDao.insertAll(
            Episode("c1", "e1", "https://host/e1.mp3", null, "Early edition", null, null, null, false, 600L,
                DownloadStatus.DOWNLOADED.statusValue, 100L, 0L, "full")
        )
        // The device is online: a show's feed is fetched only with a network.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val feed = contentServer("/c1") {
            """<rss xmlns:itunes="http://www.itunes.com/dtds/podcast-1.0.dtd" xmlns:acast="https://schema.acast.com/1.0/">
            |<channel><title>Morning</title><description>Daily news.</description><itunes:image href="https://host/c1.png"/>
            |<item><acast:episodeId>e3</acast:episodeId><title>Third edition</title><enclosure url="http://localhost:${it.localAddress.port}/e3.wav"/>
            |<pubDate>Wed, 16 Dec 2026 06:00:00 GMT</pubDate><itunes:duration>12:30</itunes:duration></item>
            |<item><acast:episodeId>e2</acast:episodeId><title>Second edition</title><enclosure url="http://localhost:${it.localAddress.port}/e2.wav"/>
            |<pubDate>Tue, 15 Dec 2026 06:00:00 GMT</pubDate><itunes:duration>12:30</itunes:duration></item>
            |</channel></rss>""".trimMargin()
        }
        // The episode's audio: ten seconds of silent 8 kHz mono 16-bit PCM as a WAV file.
        val samples = 80000
        val wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples * 2).array()
        feed.createContext("/e2.wav") { it.sendResponseHeaders(200, wav.size.toLong()); it.responseBody.use { out -> out.write(wav) } }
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

            // The podcast service as the system runs it for the screens that bind to it (the mini player at its start).
            val podcastService = Robolectric.buildService(PodcastService::class.java).create()
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PodcastService::class.java),
                podcastService.get().onBind(Intent()))
            val controller = Robolectric.buildActivity(PodcastActivity::class.java, started).setup()
            val activity = controller.get()
            shadowOf(Looper.getMainLooper()).idle()
            val pager = activity.findViewById<ViewPager>(R.id.pager)
            val adapter = pager.adapter!!
            assertEquals(listOf("Browse", "Saved", "Downloads"), (0 until adapter.count).map { adapter.getPageTitle(it).toString() })

            pager.currentItem = 2
            waitFor(step = 0) { "Early edition" in texts(pager) }
            assertTrue(texts(pager).toString(), "Early edition" in texts(pager))

            // The saved show opens its episodes from its feed.
            pager.currentItem = 1
            val root = activity.window.decorView
            fun row(text: String, shows: Boolean = false) = all(root, RecyclerView::class.java)
                .filter { !shows || it.adapter is podcast.view.PodcastIndexAdapter }
                .flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }.firstOrNull { text in texts(it) }
            waitFor(step = 0) { row("Morning", shows = true) != null }
            row("Morning", shows = true)!!.performClick()
            waitFor(step = 100) { row("Second edition") != null }
            val row = row("Second edition")
            assertNotNull(texts(root).toString(), row)
            val download = row!!.findViewById<com.sylavel.handset.podcast.ui.view.DownloadButton>(R.id.download_button)
            assertNotNull("the episode row has its download button", download)
            assertEquals(View.VISIBLE, download.findViewById<View>(R.id.view_download_button_image).visibility)
            // Its tap asks the download service for the episode.
            shadowOf(app).clearStartedServices()
            download.findViewById<View>(R.id.view_download_button_container).performClick()
            assertEquals(com.sylavel.handset.podcast.ui.service.PodcastDownloadService::class.java.name,
                shadowOf(app).nextStartedService?.component?.className)

            // A tap on the episode plays it in the podcast service, and the mini player shows it.
            row.performClick()
            val player = podcastService.get().player!!
            waitFor(step = 10) { player.isPlaying }
            assertEquals("http://localhost:${feed.address.port}/e2.wav", player.currentMediaItem?.localConfiguration?.uri.toString())
            assertTrue(player.isPlaying)
            val miniPlayer = activity.findViewById<MiniPlayerView>(R.id.activity_podcast_mini_player_view)
            assertEquals(View.VISIBLE, miniPlayer.visibility)
            assertEquals("Second edition", texts(miniPlayer).first())
            // Its pause and play, tapped, each reach the app's tracker as an audio event of the show (audio events go out
            // under its podcast page key) from the mini player, besides the one from the service's player.
            val pages = mutableListOf<String>()
            AnalyticsTracker.create(app, "brand", "site", object : AnalyticsListener {
                override fun onPageView(brand: String?, site: String?, event: AnalyticsEvents) { pages += event.eventKey }
            }).initialize()
            for (label in listOf("pause", "play")) {
                val button = ArrayList<View>().also { miniPlayer.findViewsWithText(it, label, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()
                val at = IntArray(2).also { button.getLocationInWindow(it) }
                tap(activity, x = at[0] + button.width / 2f, y = at[1] + button.height / 2f)
                assertEquals(label == "play", player.isPlaying)
            }
            assertEquals(List(4) { "analytics page name prefix|podcast|audio|morning" }, pages)
            podcastService.destroy()
            controller.pause().stop().destroy()
            mainController.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } finally {
            feed.stopContent()
            forgetConfigManager()
        }
    }
}
