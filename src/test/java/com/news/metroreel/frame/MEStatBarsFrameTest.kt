package com.news.metroreel.frame

import android.os.Looper
import android.widget.TextView
import com.news.metroreel.MEApp
import com.news.metroreel.MEIntentHelper
import com.news.metroreel.MELocalHost
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.R
import com.news.metroreel.shown
import com.news.metroreel.ui.sport.MESportsStatisticsActivity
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

// J42 (ME): a match's statistics screen (MEIntentHelper's statistics intent, the theater served by
// the app's host on this machine) shows the served stat bars frame, made by the factory MEApp
// registers, with the stat's title and both teams' values.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEStatBarsFrameTest.LocalHostApp::class)
class MEStatBarsFrameTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MELocalHostApp(appHost)

    @Test
    fun aServedStatBarsFrameShowsTheStatAndBothValues() {
        val app = RuntimeEnvironment.getApplication() as MEApp
        val intentHelper = FrameInjected().also { app.newsKitComponent.inject(it) }.intentHelper as MEIntentHelper
        val intent = intentHelper.createScreenIntent("sportStatisticsCollection", listOf("match-stats"), emptyMap(),
            "match-stats", "match", "Match", null)!!
        assertEquals(MESportsStatisticsActivity::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(MESportsStatisticsActivity::class.java, intent).setup()
        val texts = shown(controller.get()) { "Possession" in it }
        assertTrue("requested ${appHost.requested}, shown $texts", "Possession" in texts)
        val root = controller.get().window.decorView
        assertEquals("55", root.findViewById<TextView>(R.id.left_bar_value).text.toString())
        assertEquals("45", root.findViewById<TextView>(R.id.right_bar_value).text.toString())

        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    companion object {
        private val served = mapOf(
            "/app/metroreel" to """{"id":"metroreel","metadata":{"homeTheater":"home"},
                "theaters":[{"id":"match","type":"collection","screenIds":["match-stats"]}]}""",
            "/theater/match" to """{"id":"match","type":"collection","metadata":{"tabsTitles":["Stats"]},
                "screens":[{"id":"match-stats","frames":[{"type":"metrosStatBars","style":"outerText",
                  "portraitLayoutID":"default","title":{"text":"Possession"},"leftValue":{"text":"55"},
                  "rightValue":{"text":"45"}}]}]}"""
        )

        /** The app's host, on this machine. */
        val appHost = MELocalHost(served)
    }
}
