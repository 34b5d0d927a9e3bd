package com.news.metroreel.frame

import android.widget.TextView
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.R
import com.news.metroreel.assertShown
import com.news.metroreel.meIntentHelper
import com.news.metroreel.servedApp
import com.news.metroreel.settle
import com.news.metroreel.ui.sport.MESportsStatisticsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// ME: a match's statistics screen (MEIntentHelper's statistics intent, the theater served by
// the app's host on this machine) shows the served stat bars frame, made by the factory MEApp
// registers, with the stat's title and both teams' values.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEStatBarsFrameTest.LocalHostApp::class)
class MEStatBarsFrameTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MELocalHostApp(mapOf(
        "/app/metroreel" to servedApp("match" to "match-stats"),
        "/theater/match" to """{"id":"match","type":"collection","metadata":{"tabsTitles":["Stats"]},
            "screens":[{"id":"match-stats","frames":[{"type":"metrosStatBars","style":"outerText",
              "portraitLayoutID":"default","title":{"text":"Possession"},"leftValue":{"text":"55"},
              "rightValue":{"text":"45"}}]}]}"""))

    @Test
    fun aServedStatBarsFrameShowsTheStatAndBothValues() {
        val intent = meIntentHelper().createScreenIntent("sportStatisticsCollection", listOf("match-stats"), emptyMap(),
            "match-stats", "match", "Match", null)!!
        assertEquals(MESportsStatisticsActivity::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(MESportsStatisticsActivity::class.java, intent).setup()
        assertShown(controller.get()) { "Possession" in it }
        val root = controller.get().window.decorView
        assertEquals("55", root.findViewById<TextView>(R.id.left_bar_value).text.toString())
        assertEquals("45", root.findViewById<TextView>(R.id.right_bar_value).text.toString())
        settle(controller)
    }

    /** The ME app whose host serves a match whose stat is a percentage. */
    class PercentHostApp : MELocalHostApp(match("""{"type":"metrosStatBars","style":"outerText",
        "portraitLayoutID":"default","title":{"text":"Pass accuracy"},"leftValue":{"text":"85%"},"rightValue":{"text":"78%"}}"""))

    @Test
    @Config(application = PercentHostApp::class)
    fun aPercentageStatShowsBothValues() {
        val controller = openMatch()
        assertShown(controller.get()) { "Pass accuracy" in it }
        val root = controller.get().window.decorView
        assertEquals("85%", root.findViewById<TextView>(R.id.left_bar_value).text.toString())
        assertEquals("78%", root.findViewById<TextView>(R.id.right_bar_value).text.toString())
        settle(controller)
    }

    /** The ME app whose host serves a match whose play is shown on a rounded card with no highlight. */
    class RoundedPlayHostApp : MELocalHostApp(match(
        """{"type":"playDetails","portraitLayoutID":"default","cornerRadius":{"top":8,"bottom":8},"description":{"text":"Kick-off"}}"""))

    @Test
    @Config(application = RoundedPlayHostApp::class)
    fun aPlayOnARoundedCardShows() {
        val controller = openMatch()
        assertShown(controller.get()) { "Kick-off" in it }
        settle(controller)
    }

    private fun openMatch() = Robolectric.buildActivity(MESportsStatisticsActivity::class.java,
        meIntentHelper().createScreenIntent("sportStatisticsCollection", listOf("match-stats"), emptyMap(),
            "match-stats", "match", "Match", null)!!).setup()
}

/** What the host serves for a match whose statistics screen holds [frames]. */
private fun match(frames: String) = mapOf(
    "/app/metroreel" to servedApp("match" to "match-stats"),
    "/theater/match" to """{"id":"match","type":"collection","metadata":{"tabsTitles":["Stats"]},
        "screens":[{"id":"match-stats","frames":[$frames]}]}""")
