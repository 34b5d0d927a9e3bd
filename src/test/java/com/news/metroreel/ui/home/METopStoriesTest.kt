package com.news.metroreel.ui.home

import com.news.metroreel.MELocalHostApp
import com.news.metroreel.assertShown
import com.news.metroreel.servedSection
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// ME: the Top Stories tab shows the home theater the app's host serves: its home section
// header and its stories.
@RunWith(RobolectricTestRunner::class)
@Config(application = METopStoriesTest.LocalHostApp::class)
class METopStoriesTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MELocalHostApp(servedSection("home", "home-top",
        """{"type":"metrosHomeSection","portraitLayoutID":"default","title":{"text":"Local news"},"key":"local","widgetsOptions":[]},
          {"type":"article","portraitLayoutID":"default","articleId":"story-1","title":{"text":"Storm closes the bay"}}"""))

    @Test
    fun theHomeTheaterShowsItsSectionsAndStories() {
        val shown = assertShown(Robolectric.buildActivity(METopStoriesActivity::class.java).setup().get()) { "Storm closes the bay" in it }
        assertTrue(shown.toString(), "Local news" in shown)
    }
}
