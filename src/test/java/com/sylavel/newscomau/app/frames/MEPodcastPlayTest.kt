package com.sylavel.newscomau.app.frames

import android.content.ComponentName
import android.view.View
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.R
import com.news.metroreel.meApp
import com.news.metroreel.openPodcastsTab
import com.news.metroreel.servedApp
import com.news.metroreel.settle
import com.news.metroreel.simReady
import com.news.metroreel.shown
import com.news.metroreel.waitFor
import com.news.screens.ui.misc.PersistedScreenFragment
import com.sylavel.newscomau.app.frames.audio.service.MEAudioPlayerService
import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// ME: on the podcasts screen, as the Podcasts tab opens it, the play button of a served
// episode hands the episode to the player frame the ME app puts on every theater's persisted
// screen (the app metadata's default player): the episode is kept as the last played media.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEPodcastPlayTest.LocalHostApp::class)
class MEPodcastPlayTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MELocalHostApp(mapOf(
        "/app/metroreel" to servedApp("home" to "home-top", "podcasts" to "episodes", metadata = ""","podcastsTheater":"podcasts",
            "defaultAndroidPlayerFrame":{"type":"metrosPlayer","portraitLayoutID":"default",
              "media":{"contentUrl":"https://podcasts.example/intro.mp3","title":{"text":"Intro"}}}"""),
        "/theater/home" to """{"id":"home","type":"collection","screens":[{"id":"home-top","frames":[]}]}""",
        "/theater/podcasts" to """{"id":"podcasts","type":"collection","screens":[{"id":"episodes",
            "metadata":{"type":"category"},
            "frames":[{"type":"podcastEpisode","portraitLayoutID":"default","articleId":"a1","episodeId":"e1",
              "title":{"text":"Episode one"},
              "media":{"contentUrl":"https://podcasts.example/ep1.mp3","title":{"text":"Episode one"}}}]}]}"""))

    @Test
    fun thePlayButtonHandsTheEpisodeToThePlayer() {
        val app = meApp
        simReady()
        // no media session host under Robolectric: the player's connection to the audio service fails, as with no service
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MEAudioPlayerService::class.java))
        val (top, controller) = openPodcastsTab()
        val activity = controller.get()
        shown(activity) { activity.findViewById<View>(R.id.imgPlay) != null &&
            activity.supportFragmentManager.findFragmentByTag(PersistedScreenFragment.TAG) != null }
        assertNotNull("no player", activity.supportFragmentManager.findFragmentByTag(PersistedScreenFragment.TAG))

        activity.findViewById<View>(R.id.imgPlay).performClick()
        waitFor { PodcastSharePreferenceManager(app).getLastPlayedMedia() != null }

        assertEquals("https://podcasts.example/ep1.mp3", PodcastSharePreferenceManager(app).getLastPlayedMedia()?.contentUrl)

        settle(controller, top)
    }
}
