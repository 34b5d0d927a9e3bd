package com.news.metroreel.frame

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.R
import com.news.metroreel.assertShown
import com.news.metroreel.openSection
import com.news.metroreel.servedSection
import com.news.metroreel.settle
import com.news.metroreel.withText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// ME: an author's profile sent by the server shows the author's name, title and bio, and
// tapping the email address starts an email to the author; with no bio and no X account those
// rows stay hidden. The author theater opens through MERouter on the collection screen, which
// shows the profiles of the theater the app's host serves.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEAuthorProfileFrameTest.LocalHostApp::class)
class MEAuthorProfileFrameTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MELocalHostApp(servedSection("author", "jane-citizen",
        """{"type":"metrosAuthorProfile","portraitLayoutID":"default","route":"jane-citizen",
          "name":{"text":"Jane Citizen"},"title":{"text":"Political editor"},"bio":{"text":"Jane covers federal politics."},
          "email":{"address":"jane.citizen@example.com","text":{"text":"Email Jane"}}},
        {"type":"metrosAuthorProfile","portraitLayoutID":"default","name":{"text":"Sam Lee"},"bio":{"text":" "}}"""))

    @Test
    fun aServedAuthorProfileShowsTheAuthorAndEmailsThem() {
        val screen = openSection("Jane Citizen", "author").get()
        assertShown(screen) { "Jane Citizen" in it && "Sam Lee" in it }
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
        settle()
    }

    /** The ME app whose host serves an author whose X entry carries only the handle. */
    class HandleOnlyHostApp : MELocalHostApp(servedSection("author", "alex-ng",
        """{"type":"metrosAuthorProfile","portraitLayoutID":"default","name":{"text":"Alex Ng"},
          "twitter":{"text":{"text":"@alexng"}}}"""))

    @Test
    @Config(application = HandleOnlyHostApp::class)
    fun tappingAnXHandleWithoutALinkOpensNothing() {
        val screen = openSection("Alex Ng", "author").get()
        assertShown(screen) { "@alexng" in it }
        screen.window.decorView.withText("@alexng")!!.performClick()
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        settle()
    }

    /** The profile frame's view that holds this name. */
    private fun View.profile(): View {
        var view = this
        while (view.findViewById<View>(R.id.email_layout) == null) view = view.parent as View
        return view
    }
}
