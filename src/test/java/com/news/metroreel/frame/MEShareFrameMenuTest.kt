package com.news.metroreel.frame

import android.content.Intent
import android.view.ViewGroup
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.R
import com.news.metroreel.openSection
import com.news.metroreel.servedSection
import com.news.metroreel.settle
import com.news.metroreel.shownView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * ME: the share option in the swipe menu behind a story card opens the share sheet with the
 * story's title, and its link on the app-link host. The card comes in a collection theater served
 * by the app's host on this machine, opened through MERouter on the collection screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MEShareFrameMenuTest.LocalHostApp::class)
class MEShareFrameMenuTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MELocalHostApp(servedSection("news", "news-top",
        """{"type":"article","style":"metrosHero","portraitLayoutID":"default","articleId":"storm-1",
          "title":{"text":"Storm hits the coast"},"shareUrl":"https://origin.example.org/news/storm-hits-the-coast",
          "menu":[{"type":"behind","direction":"end","options":[{"type":"share"}]}]}"""))

    @Test
    fun theShareOptionOpensTheShareSheetWithTheTitleAndAppLink() {
        val screen = openSection("News", "news").get()
        val menu = shownView<ViewGroup>(screen, R.id.frame_behind_menu)
        (menu.getChildAt(0) as ViewGroup).getChildAt(0).performClick()

        val sheet = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, sheet.action)
        val share = sheet.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Storm hits the coast\n\nhttps://" + screen.getString(R.string.app_link_host) + "/news/storm-hits-the-coast",
            share.getStringExtra(Intent.EXTRA_TEXT))
        settle()
    }
}
