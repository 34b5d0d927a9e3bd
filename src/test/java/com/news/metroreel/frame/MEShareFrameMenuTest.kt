package com.news.metroreel.frame

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import com.news.metroreel.MEApp
import com.news.metroreel.MELocalHost
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.metroreel.frame.menu.ItemType
import com.news.metroreel.frame.menu.MENavigation
import com.news.metroreel.frame.menu.TheaterType
import com.news.metroreel.shown
import com.news.metroreel.texts
import com.news.metroreel.ui.MEDefaultCollectionActivity
import com.news.screens.frames.FrameInjected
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

/**
 * J20 (ME): the share option in the swipe menu behind a story card opens the share sheet with the
 * story's title, and its link on the app-link host. The card comes in a collection theater served
 * by the app's host on this machine, opened through MERouter on the collection screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MEShareFrameMenuTest.LocalHostApp::class)
class MEShareFrameMenuTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MELocalHostApp(appHost)

    @Test
    fun theShareOptionOpensTheShareSheetWithTheTitleAndAppLink() {
        val app = RuntimeEnvironment.getApplication() as MEApp
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val router = FrameInjected().also { app.newsKitComponent.inject(it) }.router as MERouter
        router.handleNavigation(host,
            MENavigation(ItemType.THEATER, "News", "news", TheaterType.COLLECTION, null, null, null), emptyMap())
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(MEDefaultCollectionActivity::class.java.name, opened.component!!.className)

        val screen = Robolectric.buildActivity(MEDefaultCollectionActivity::class.java, opened).setup().get()
        shown(screen) { screen.findViewById<ViewGroup>(R.id.frame_behind_menu) != null }
        val menu = screen.findViewById<ViewGroup>(R.id.frame_behind_menu)
        assertNotNull("the story card was not shown; requested ${appHost.requested}, shown ${screen.window.decorView.texts()}", menu)
        (menu.getChildAt(0) as ViewGroup).getChildAt(0).performClick()

        val sheet = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, sheet.action)
        val share = sheet.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Storm hits the coast\n\nhttps://" + screen.getString(R.string.app_link_host) + "/news/storm-hits-the-coast",
            share.getStringExtra(Intent.EXTRA_TEXT))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    companion object {
        private val served = mapOf(
            "/app/metroreel" to """{"id":"metroreel","metadata":{"homeTheater":"home"},
                "theaters":[{"id":"news","type":"collection","screenIds":["news-top"]}]}""",
            "/theater/news" to """{"id":"news","type":"collection","screens":[{"id":"news-top","frames":[
                {"type":"article","style":"metrosHero","portraitLayoutID":"default","articleId":"storm-1",
                  "title":{"text":"Storm hits the coast"},"shareUrl":"https://origin.example.org/news/storm-hits-the-coast",
                  "menu":[{"type":"behind","direction":"end","options":[{"type":"share"}]}]}]}]}"""
        )

        /** The app's host, on this machine. */
        val appHost = MELocalHost(served)
    }
}
