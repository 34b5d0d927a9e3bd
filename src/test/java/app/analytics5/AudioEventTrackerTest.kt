/*
 * Checks that AudioEventTracker hands its events, in order, to the ArticleFeed it is built with,
 * under a page key built from the app's page name prefix and the show title. The feed here only
 * collects each event's data for the assertions.
 */
package app.analytics5

import analytics.enums.AnalyticsEventData
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics.payload.AnalyticsConfig
import app.tracking3.AudioTrackingMetaData
import app.tracking3.EpisodeTrackingMetaData
import com.sylavel.heraldsun.R
import events.PageViewEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tracking.ArticleFeed

// The paywall's podcast audio events go out under the podcast page key; a start from the Courier
// Mail section carries its flag, and a download sends only the key and the download.
@RunWith(RobolectricTestRunner::class)
class AudioEventTrackerTest {

    @After
    fun resetSection() {
        // The section lives in the shared AnalyticsConfig, so it is cleared after each test to
        // keep it out of later ones.
        AnalyticsConfig.current().section = null
    }

    @Test
    fun audioEventsGoOutUnderThePodcastPageKey() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val sent = mutableListOf<AnalyticsEventData>()
        val tracker = AudioEventTracker(app, object : ArticleFeed {
            override fun track(event: PageViewEvent) {
                sent += event.eventData
            }
        })
        AnalyticsConfig.current().section = "The Courier Mail"
        val meta = AudioTrackingMetaData("podcast", "Morning Brief", "news", EpisodeTrackingMetaData("Episode 1", "42", "episode", "300"))

        tracker.track("audio.start", meta)
        tracker.track("audio.play", meta)
        tracker.track("audio.download", meta)

        // The prefix, then |podcast|audio| and the show title, all lowercased: Morning Brief
        // becomes morning brief.
        val pageKey = (app.getString(R.string.analytics_page_name_prefix) + "|podcast|audio|morning brief").lowercase()
        assertEquals(listOf("audio.start", "audio.play", "audio.download"), sent.map { it.eventName })
        assertEquals(listOf(pageKey, pageKey, pageKey), sent.map { it.pageName })
        // Only the start event carries the section, its flag and the episode name; play has no
        // section, and download has the downloaded flag but no name.
        assertEquals(true, sent[0].isCourierMail)
        assertEquals("Episode 1", sent[0].name)
        assertEquals("The Courier Mail", sent[0].section)
        assertNull(sent[1].section)
        assertEquals(true, sent[2].isDownloaded)
        assertNull(sent[2].name)
    }
}
