package com.news.metroreel.frame

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.news.metroreel.MEApp
import com.news.metroreel.MELocalHost
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.metroreel.frame.menu.ItemType
import com.news.metroreel.frame.menu.MENavigation
import com.news.metroreel.frame.menu.TheaterType
import com.news.metroreel.shown
import com.news.metroreel.ui.MEDefaultCollectionActivity
import com.news.metroreel.withText
import com.news.screens.frames.FrameInjected
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J26 (ME): an author's profile sent by the server shows the author's name, title and bio, and
// tapping the email address starts an email to the author; with no bio and no X account those
// rows stay hidden. The author theater opens through MERouter on the collection screen, which
// shows the profiles of the theater the app's host serves.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEAuthorProfileFrameTest.LocalHostApp::class)
class MEAuthorProfileFrameTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MELocalHostApp(appHost)

    @Test
    fun aServedAuthorProfileShowsTheAuthorAndEmailsThem() {
        val app = RuntimeEnvironment.getApplication() as MEApp
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val router = FrameInjected().also { app.newsKitComponent.inject(it) }.router as MERouter
        router.handleNavigation(host,
            MENavigation(ItemType.THEATER, "Jane Citizen", "author", TheaterType.COLLECTION, null, null, null), emptyMap())
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(MEDefaultCollectionActivity::class.java.name, opened.component!!.className)

        val screen = Robolectric.buildActivity(MEDefaultCollectionActivity::class.java, opened).setup().get()
        val shown = shown(screen) { "Jane Citizen" in it && "Sam Lee" in it }
        assertTrue("requested ${appHost.requested}, shown $shown", "Jane Citizen" in shown && "Sam Lee" in shown)
        val jane = screen.window.decorView.withText("Jane Citizen")!!.profile()
        assertEquals("Political editor", jane.findViewById<TextView>(R.id.author_title).text.toString())
        assertEquals("Jane covers federal politics.", jane.findViewById<TextView>(R.id.author_bio).text.toString())
        assertEquals(View.GONE, jane.findViewById<View>(R.id.twitter_layout).visibility)
        jane.findViewById<TextView>(R.id.email_address).performClick()
        val email = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, email.action)
        assertEquals("mailto", email.data!!.scheme)
        assertEquals("jane.citizen@example.com", email.data!!.schemeSpecificPart.substringBefore('?'))

        val sam = screen.window.decorView.withText("Sam Lee")!!.profile()
        assertEquals(View.GONE, sam.findViewById<View>(R.id.author_bio).visibility)
        assertEquals(View.GONE, sam.findViewById<View>(R.id.email_layout).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The profile frame's view that holds this name. */
    private fun View.profile(): View {
        var view = this
        while (view.findViewById<View>(R.id.email_layout) == null) view = view.parent as View
        return view
    }

    companion object {
        private val served = mapOf(
            "/app/metroreel" to """{"id":"metroreel","metadata":{"homeTheater":"home"},
                "theaters":[{"id":"author","type":"collection","screenIds":["jane-citizen"]}]}""",
            "/theater/author" to """{"id":"author","type":"collection","screens":[{"id":"jane-citizen","frames":[
                {"type":"metrosAuthorProfile","portraitLayoutID":"default","route":"jane-citizen",
                  "name":{"text":"Jane Citizen"},"title":{"text":"Political editor"},"bio":{"text":"Jane covers federal politics."},
                  "email":{"address":"jane.citizen@example.com","text":{"text":"Email Jane"}}},
                {"type":"metrosAuthorProfile","portraitLayoutID":"default","name":{"text":"Sam Lee"},"bio":{"text":" "}}]}]}"""
        )

        /** The app's host, on this machine. */
        val appHost = MELocalHost(served)
    }
}
