package com.sylavel.newscomau.app.frames

import android.content.ComponentName
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.news.metroreel.MEApp
import com.news.metroreel.MELocalHost
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.R
import com.news.metroreel.shown
import com.news.metroreel.ui.home.MEPodcastsActivity
import com.news.metroreel.ui.home.METopStoriesActivity
import com.news.metroreel.waitFor
import com.news.screens.ui.misc.PersistedScreenFragment
import com.sylavel.newscomau.app.frames.audio.service.MEAudioPlayerService
import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J32 (ME): on the podcasts screen, as the Podcasts tab opens it, the play button of a served
// episode hands the episode to the player frame the ME app puts on every theater's persisted
// screen (the app metadata's default player): the episode is kept as the last played media.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEPodcastPlayTest.LocalHostApp::class)
class MEPodcastPlayTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MELocalHostApp(appHost)

    @Test
    fun thePlayButtonHandsTheEpisodeToThePlayer() {
        val app = RuntimeEnvironment.getApplication() as MEApp
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimOperatorName("Telco")
        // no media session host under Robolectric: the player's connection to the audio service fails, as with no service
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MEAudioPlayerService::class.java))
        val top = Robolectric.buildActivity(METopStoriesActivity::class.java).setup()
        top.get().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.section_podcast
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MEPodcastsActivity::class.java.name, opened.component!!.className)
        val controller = Robolectric.buildActivity(MEPodcastsActivity::class.java, opened).setup()
        val activity = controller.get()
        shown(activity) { activity.findViewById<View>(R.id.imgPlay) != null &&
            activity.supportFragmentManager.findFragmentByTag(PersistedScreenFragment.TAG) != null }
        assertNotNull("no player", activity.supportFragmentManager.findFragmentByTag(PersistedScreenFragment.TAG))

        activity.findViewById<View>(R.id.imgPlay).performClick()
        waitFor { PodcastSharePreferenceManager(app).getLastPlayedMedia() != null }

        assertEquals("https://podcasts.example/ep1.mp3", PodcastSharePreferenceManager(app).getLastPlayedMedia()?.contentUrl)

        controller.pause().stop().destroy()
        top.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    companion object {
        private val served = mapOf(
            "/app/metroreel" to """{"id":"metroreel","metadata":{"homeTheater":"home","podcastsTheater":"podcasts",
                "defaultAndroidPlayerFrame":{"type":"metrosPlayer","portraitLayoutID":"default",
                  "media":{"contentUrl":"https://podcasts.example/intro.mp3","title":{"text":"Intro"}}}},
                "theaters":[{"id":"home","type":"collection","screenIds":["home-top"]},
                  {"id":"podcasts","type":"collection","screenIds":["episodes"]}]}""",
            "/theater/home" to """{"id":"home","type":"collection","screens":[{"id":"home-top","frames":[]}]}""",
            "/theater/podcasts" to """{"id":"podcasts","type":"collection","screens":[{"id":"episodes",
                "metadata":{"type":"category"},
                "frames":[{"type":"podcastEpisode","portraitLayoutID":"default","articleId":"a1","episodeId":"e1",
                  "title":{"text":"Episode one"},
                  "media":{"contentUrl":"https://podcasts.example/ep1.mp3","title":{"text":"Episode one"}}}]}]}"""
        )

        /** The app's host, on this machine. */
        val appHost = MELocalHost(served)
    }
}
