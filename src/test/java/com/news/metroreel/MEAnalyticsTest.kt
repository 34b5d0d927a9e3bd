package com.news.metroreel

import android.view.View
import com.news.metroreel.ui.settings.MESettingsActivity
import com.tealium.library.Tealium
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// ME: the screens report what the reader sees to the analytics tracker MEApp starts
// (Tealium): settings, opened with the intent the program sends, reports its page view with its
// section and content type, and its notifications row the notifications page view.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class MEAnalyticsTest {

    @Test
    fun theSettingsPagesAreReportedAsPageViews() {
        simReady()
        forgetAppConfig()
        val controller = Robolectric.buildActivity(MESettingsActivity::class.java, MESettingsActivity.createIntent(meApp)).setup()
        val views = { Tealium.getInstance("INSTANCE")!!.trackedCalls.filter { it.type == "view" } }

        val settings = views().last()
        assertTrue(settings.title, settings.title.endsWith("|settings"))
        assertEquals("settings", settings.data["pageinfo.section"])
        assertEquals("index", settings.data["pageinfo.contenttype"])
        assertEquals(settings.title.lowercase(), settings.data["pageName"])

        controller.get().findViewById<View>(R.id.notification).performClick()
        controller.get().supportFragmentManager.executePendingTransactions()
        val notifications = views().last()
        assertTrue(notifications.title, notifications.title.endsWith("|settings|notifications"))
        assertEquals("notifications", notifications.data["pageinfo.section2"])

        settle(controller)
    }
}
