package com.news.metroreel.ui

import com.news.metroreel.MELocalHostApp
import com.news.metroreel.assertShown
import com.news.metroreel.openSection
import com.news.metroreel.requested
import com.news.metroreel.servedSection
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// ME: a section item (a collection theater) opens the section screen, which shows the
// stories of the section theater the app's host serves.
@RunWith(RobolectricTestRunner::class)
@Config(application = MESectionTest.LocalHostApp::class)
class MESectionTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MELocalHostApp(servedSection("sport", "sport-top",
        """{"type":"article","portraitLayoutID":"default","articleId":"story-2","title":{"text":"Grand final tickets sold out"}}"""))

    @Test
    fun aSectionItemOpensTheSectionWithItsStories() {
        assertShown(openSection("Sport", "sport").get()) { "Grand final tickets sold out" in it }
        assertTrue(requested.toString(), "/theater/sport" in requested!!)
    }
}
