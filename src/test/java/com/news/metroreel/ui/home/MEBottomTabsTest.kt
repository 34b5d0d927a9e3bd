package com.news.metroreel.ui.home

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.sylavel.api.config.ConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J04 (ME): on Top Stories, the Podcasts tab of the bottom bar opens the podcasts section and closes
// the current one; the tab already shown does nothing.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class MEBottomTabsTest {

    @Test
    fun thePodcastsTabOpensThePodcastsSection() {
        ConfigManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        val activity = Robolectric.buildActivity(METopStoriesActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())

        tabs.selectedItemId = R.id.section_top_stories
        assertEquals(null, app.nextStartedActivity)

        tabs.selectedItemId = R.id.section_podcast
        assertEquals(MEPodcastsActivity::class.java.name, app.nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
