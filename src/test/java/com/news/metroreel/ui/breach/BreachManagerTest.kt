package com.news.metroreel.ui.breach

import android.app.Activity
import android.os.Looper
import android.view.View
import com.news.metroreel.MEApp
import com.news.metroreel.MELocalHost
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.metroreel.frame.menu.ItemType
import com.news.metroreel.frame.menu.MENavigation
import com.news.metroreel.frame.menu.TheaterType
import com.news.metroreel.ui.MEDefaultCollectionActivity
import com.news.metroreel.ui.subscription.MESubscribeActivity
import com.news.metroreel.shown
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

// J47 (ME): a signed-out reader opens a premium section (a collection theater through MERouter,
// served by the app's host on this machine) and hits the paywall: the section screen shows the
// breach in place of its stories (BreachManager), and the breach's subscribe button leads on to
// the subscription screen.
@RunWith(RobolectricTestRunner::class)
@Config(application = BreachManagerTest.LocalHostApp::class)
class BreachManagerTest {

    /** The ME app with the local live host chosen in its host settings, signed out. */
    class LocalHostApp : MELocalHostApp(appHost, ownAuth = true)

    @Test
    fun premiumContentShowsTheBreachWhoseSubscribeButtonLeadsToSubscribing() {
        val app = RuntimeEnvironment.getApplication() as MEApp
        val menu = Robolectric.buildActivity(Activity::class.java).setup()
        val router = FrameInjected().also { app.newsKitComponent.inject(it) }.router as MERouter
        router.handleNavigation(menu.get(),
            MENavigation(ItemType.THEATER, "Insiders", "insiders", TheaterType.COLLECTION, null, null, null), emptyMap())
        val opened = shadowOf(menu.get()).nextStartedActivity
        assertEquals(MEDefaultCollectionActivity::class.java.name, opened.component!!.className)

        val controller = Robolectric.buildActivity(MEDefaultCollectionActivity::class.java, opened).setup()
        val root = controller.get().window.decorView
        shown(controller.get()) { root.findViewById<View>(R.id.breach_button_subscribe) != null }
        val subscribe = root.findViewById<View>(R.id.breach_button_subscribe)
        assertNotNull("no breach shown; requested ${appHost.requested}", subscribe)
        subscribe.performClick()

        assertEquals(MESubscribeActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy()
        menu.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    companion object {
        private val served = mapOf(
            "/app/metroreel" to """{"id":"metroreel","metadata":{"homeTheater":"home"},
                "theaters":[{"id":"insiders","type":"collection","screenIds":["insiders-top"]}]}""",
            "/theater/insiders" to """{"id":"insiders","type":"collection","screens":[{"id":"insiders-top",
                "metadata":{"paidStatus":"premium"},
                "frames":[{"type":"article","portraitLayoutID":"default","articleId":"story-9",
                  "title":{"text":"Inside the cabinet room"}}]}]}"""
        )

        /** The app's host, on this machine. */
        val appHost = MELocalHost(served)
    }
}
