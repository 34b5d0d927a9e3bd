package com.sylavel.newskit.ui.fragment

import android.os.Bundle
import android.widget.FrameLayout
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.assertShown
import com.news.metroreel.meRouter
import com.news.metroreel.requested
import com.news.metroreel.servedApp
import com.sylavel.newskit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// NewsKit: in an integrator's theater fragment activity, a route to an article theater opens no new
// screen: the activity shows NewsKit's theater fragment in its section, which loads the app and the
// theater from the app's host (the ME app, handing in its own component and app type, on a local host)
// and shows the routed screen's frames.
@RunWith(RobolectricTestRunner::class)
@Config(application = TheaterFragmentTest.LocalHostApp::class)
class TheaterFragmentTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MELocalHostApp(mapOf(
        "/app/metroreel" to servedApp(),
        "/theater/news-articles" to """{"id":"news-articles","type":"article","screens":[{"id":"budget",
            "frames":[{"type":"metrosBody","portraitLayoutID":"default","body":{"text":"The budget passed the Senate."}}]}]}"""))

    /** The integrator's activity: one section, shown in a container by theater fragments. */
    class HostActivity : TheaterFragmentActivity(0) {
        override val fragmentContainerViewId: Int get() = R.id.container

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.container })
            currentSection = "news"
        }
    }

    @Test
    fun aRoutedTheaterOpensAsATheaterFragmentShowingTheServedScreen() {
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        assertTrue(meRouter().goToScreen(activity, listOf("budget"), emptyMap(), "budget", "news-articles", "article", null, null))

        assertShown(activity) { texts -> texts.any { it.startsWith("The budget passed") } }
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container)
        assertTrue(fragment.toString(), fragment is TheaterFragment)
        assertTrue(requested.toString(), requested!!.contains("/theater/news-articles"))
    }
}
