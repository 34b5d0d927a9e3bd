package com.news.metroreel.ui.home

import com.news.metroreel.MELocalHost
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.shown
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// J06 (ME): the Top Stories tab shows the home theater the app's host serves: its home section
// header and its stories.
@RunWith(RobolectricTestRunner::class)
@Config(application = METopStoriesTest.LocalHostApp::class)
class METopStoriesTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MELocalHostApp(appHost)

    @Test
    fun theHomeTheaterShowsItsSectionsAndStories() {
        val screen = Robolectric.buildActivity(METopStoriesActivity::class.java).setup().get()
        val shown = shown(screen) { "Storm closes the bay" in it }
        assertTrue("the story was not shown; requested ${appHost.requested}, shown $shown", "Storm closes the bay" in shown)
        assertTrue(shown.toString(), "Local news" in shown)
    }

    companion object {
        private val served = mapOf(
            "/app/metroreel" to """{"id":"metroreel","metadata":{"homeTheater":"home"},
                "theaters":[{"id":"home","type":"collection","screenIds":["home-top"]}]}""",
            "/theater/home" to """{"id":"home","type":"collection","screens":[{"id":"home-top",
                "frames":[{"type":"metrosHomeSection","portraitLayoutID":"default","title":{"text":"Local news"},
                  "key":"local","widgetsOptions":[]},
                  {"type":"article","portraitLayoutID":"default","articleId":"story-1",
                  "title":{"text":"Storm closes the bay"}}]}]}"""
        )

        /** The app's host, on this machine. */
        val appHost = MELocalHost(served)
    }
}
