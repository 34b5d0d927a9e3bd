package com.news.metroreel.ui.home

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.forgetAppConfig
import com.news.metroreel.settle
import com.news.metroreel.simReady
import com.news.metroreel.startNext
import com.news.metroreel.ui.MEMenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// ME: on Top Stories, the Podcasts tab of the bottom bar opens the podcasts section and closes
// the current one; the tab already shown does nothing.
// The menu button of the Top Stories header opens the menu screen.
// The Today's Paper tab opens Today's Paper, which shows a reader without a
// subscription the breach (its subscribe button) in place of the paper.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class MEBottomTabsTest {
    private lateinit var activity: METopStoriesActivity

    @Before
    fun openTopStories() {
        forgetAppConfig()
        activity = Robolectric.buildActivity(METopStoriesActivity::class.java).setup().get()
    }

    @Test
    fun thePodcastsTabOpensThePodcastsSection() {
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        tabs.selectedItemId = R.id.section_top_stories
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        tabs.selectedItemId = R.id.section_podcast
        assertEquals(MEPodcastsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theHeaderMenuButtonOpensTheMenu() {
        activity.findViewById<View>(R.id.toolbar_menu).performClick()
        assertEquals(MEMenuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun todaysPaperShowsTheBreachToAReaderWithoutASubscription() {
        simReady()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.section_todays
        val paper = startNext(activity, METodaysPaperActivity::class.java).get()
        settle()
        assertNotNull(paper.findViewById<FrameLayout>(R.id.content).findViewById<View>(R.id.breach_button_subscribe))
    }
}
