package com.news.metroreel.ui

import android.app.Activity
import com.news.metroreel.MEApp
import com.news.metroreel.MELocalHost
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.MERouter
import com.news.metroreel.frame.menu.ItemType
import com.news.metroreel.frame.menu.MENavigation
import com.news.metroreel.frame.menu.TheaterType
import com.news.metroreel.shown
import com.news.screens.frames.FrameInjected
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J07 (ME): a section item (a collection theater) opens the section screen, which shows the
// stories of the section theater the app's host serves.
@RunWith(RobolectricTestRunner::class)
@Config(application = MESectionTest.LocalHostApp::class)
class MESectionTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MELocalHostApp(appHost)

    @Test
    fun aSectionItemOpensTheSectionWithItsStories() {
        val app = RuntimeEnvironment.getApplication() as MEApp
        val menu = Robolectric.buildActivity(Activity::class.java).setup().get()

        val router = FrameInjected().also { app.newsKitComponent.inject(it) }.router as MERouter
        router.handleNavigation(menu,
            MENavigation(ItemType.THEATER, "Sport", "sport", TheaterType.COLLECTION, null, null, null), emptyMap())
        val opened = shadowOf(menu).nextStartedActivity
        assertEquals(MEDefaultCollectionActivity::class.java.name, opened.component!!.className)

        val screen = Robolectric.buildActivity(MEDefaultCollectionActivity::class.java, opened).setup().get()
        val shown = shown(screen) { "Grand final tickets sold out" in it }
        assertTrue("the section's story was not shown; requested ${appHost.requested}, shown $shown",
            "Grand final tickets sold out" in shown)
        assertTrue(appHost.requested.toString(), "/theater/sport" in appHost.requested)
    }

    companion object {
        private val served = mapOf(
            "/app/metroreel" to """{"id":"metroreel","metadata":{"homeTheater":"home"},
                "theaters":[{"id":"sport","type":"collection","screenIds":["sport-top"]}]}""",
            "/theater/sport" to """{"id":"sport","type":"collection","screens":[{"id":"sport-top",
                "frames":[{"type":"article","portraitLayoutID":"default","articleId":"story-2",
                  "title":{"text":"Grand final tickets sold out"}}]}]}"""
        )

        /** The app's host, on this machine. */
        val appHost = MELocalHost(served)
    }
}
