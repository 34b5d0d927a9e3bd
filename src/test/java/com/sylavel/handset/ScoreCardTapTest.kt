package com.sylavel.handset

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.sylavel.handset.v2.MainActivityV2
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

// Any sport: a score card of a non-cricket series on Top Stories' home route opens the match
// centre of the tapped fixture, as the cricket card does (ShellJourneysTest).
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ScoreCardTapTest {

    private var server: HttpServer? = null
    private var screen: ActivityController<MainActivityV2>? = null

    @After
    fun tearDown() {
        screen?.let { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idle()
        server?.stopContent()
        forgetConfigManager()
    }

    // The main screen whose home route has an AFL score card for round 3, with the season's [rounds] entry served.
    private fun openHomeWithScoreCard(rounds: String): ActivityController<MainActivityV2> {
        server = contentServer(
            "/3.0/api/afl/series/1/seasons/2026/rounds/3/fixtures" to """[{"fixture_id":612,"sport":"afl",""" +
                """"match_status":"LIVE","team_A":{"id":1,"code":"ADE","score":64},"team_B":{"id":2,"code":"COL","score":58}}]""",
            "/3.0/api/afl/series/1" to """{"id":1,"name":"AFL Premiership","current_season":{"id":2026,""" +
                """"current_round":{"number":3,"name":"Round 3"}$rounds}}""",
            menus("home"),
        )
        return openMainScreen("""{"index_config":[{"routes":["home"],"common":{"widgets":[""" +
            """{"type":"scorecard","enabled":true,"path":"afl","series":1,"position":1}]}}]}""").also { screen = it }
    }

    @Test
    fun anAflScoreCardOnHomeOpensTheMatchCentre() {
        val controller = openHomeWithScoreCard(""","rounds":[{"number":3,"name":"Round 3"}]""")
        val activity = controller.get()

        val card = waitForText(activity, "ADE", clickable = true, step = 50)
        assertNotNull("the home route shows the round's score card", card)

        card!!.click()
        val started = shadowOf(activity).nextStartedActivity
        assertNotNull("the tap starts a screen", started)
        assertEquals(PeltaVioActivity::class.java.name, started.component!!.className)
        assertEquals("612", started.getStringExtra("extra_fixture_id"))
        assertEquals("afl", started.getStringExtra("extra_sport"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    // A season that lists no rounds yet, only its current one: the home route still shows the round's card.
    @Test
    fun aSeasonListingNoRoundsStillShowsItsScoreCard() {
        val controller = openHomeWithScoreCard("")

        assertNotNull("the home route shows the round's score card", waitForText(controller.get(), "ADE", clickable = true, step = 50))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
