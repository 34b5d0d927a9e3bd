/*
 * Checks, against a content server on this machine, that a home route configured with one AFL
 * scorecard widget shows the round's card, and that tapping the card starts PeltaVioActivity with
 * the fixture's id and sport, both when the season lists its rounds and when it lists none. A
 * third test needs no server: it builds a bare ConstraintLayout carrying the ids MatchCardBinding
 * reads and checks that team B's name and score come from team B's own views.
 * openHomeWithScoreCard records the server and the screen in the fields, so tearDown can close
 * whichever of them a test opened.
 */
package com.sylavel.handset

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.test.core.app.ApplicationProvider
import app.binding.MatchCardBinding
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.article.views.CustomFontTextView
import com.sylavel.heraldsun.R
import com.sylavel.handset.v2.MainActivityV2
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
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

    /**
     * Nullable rather than lateinit because the binding test opens no server, and tearDown has to
     * skip what was never set.
     */
    private var server: HttpServer? = null
    /**
     * Set only through openHomeWithScoreCard; it stays null in the binding test.
     */
    private var screen: ActivityController<MainActivityV2>? = null

    @After
    fun tearDown() {
        // runCatching keeps a failure while taking the screen down from stopping the rest of
        // tearDown, so the server is still stopped.
        screen?.let { runCatching { it.pause().stop().destroy() } }
        // Lets main-looper work posted during the destroy run before the server it may call goes
        // away.
        shadowOf(Looper.getMainLooper()).idle()
        server?.stopContent()
        forgetConfigManager()
    }

    // The main screen whose home route has an AFL score card for round 3, with the season's [rounds] entry served.
    private fun openHomeWithScoreCard(rounds: String): ActivityController<MainActivityV2> {
        // The fixtures path holds series 1, season 2026 and round 3, the same values as the series
        // entry's current_season id and current_round number. Fixture 612 is the id a tap must
        // pass on.
        server = contentServer(
            "/3.0/api/afl/series/1/seasons/2026/rounds/3/fixtures" to """[{"fixture_id":612,"sport":"afl",""" +
                """"match_status":"LIVE","team_A":{"id":1,"code":"ADE","score":64},"team_B":{"id":2,"code":"COL","score":58}}]""",
            "/3.0/api/afl/series/1" to """{"id":1,"name":"AFL Premiership","current_season":{"id":2026,""" +
                """"current_round":{"number":3,"name":"Round 3"}$rounds}}""",
            menus("home"),
        )
        // The home route gets a single enabled scorecard widget with path "afl" and series 1, the
        // same sport and series as the paths served above.
        return openMainScreen("""{"index_config":[{"routes":["home"],"common":{"widgets":[""" +
            """{"type":"scorecard","enabled":true,"path":"afl","series":1,"position":1}]}}]}""").also { screen = it }
    }

    @Test
    fun anAflScoreCardOnHomeOpensTheMatchCentre() {
        // The argument starts with a comma, so it becomes one more field of current_season:
        // {"id":2026,"current_round":{...},"rounds":[{"number":3,...}]}.
        val controller = openHomeWithScoreCard(""","rounds":[{"number":3,"name":"Round 3"}]""")
        val activity = controller.get()

        // "ADE" is team A's code in the served fixture. Asking for it as clickable finds the card
        // itself.
        val card = waitForText(activity, "ADE", clickable = true, step = 50)
        assertNotNull("the home route shows the round's score card", card)

        card!!.click()
        // This returns null when the tap started nothing, and the next assertion reports that
        // case.
        val started = shadowOf(activity).nextStartedActivity
        assertNotNull("the tap starts a screen", started)
        assertEquals(PeltaVioActivity::class.java.name, started.component!!.className)
        // The fixture id is served as the number 612 but must arrive as the string extra "612".
        assertEquals("612", started.getStringExtra("extra_fixture_id"))
        assertEquals("afl", started.getStringExtra("extra_sport"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    // A season that lists no rounds yet, only its current one: the home route still shows the round's card.
    @Test
    fun aSeasonListingNoRoundsStillShowsItsScoreCard() {
        // With an empty string, current_season holds only its id and current_round.
        val controller = openHomeWithScoreCard("")

        assertNotNull("the home route shows the round's score card", waitForText(controller.get(), "ADE", clickable = true, step = 50))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    // The match card binds each team's own name and score: team B's come from its own side of the
    // card, not team A's views again.
    @Test
    fun theMatchCardBindsEachTeamsOwnNameAndScore() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Sets the id before addView and returns the view with its own type, so the lists below
        // hold the exact instances that assertSame compares.
        fun <T : View> ViewGroup.add(view: T, id: Int): T = view.also { it.id = id; addView(it) }
        val card = ConstraintLayout(context)
        card.add(View(context), R.id.cardView)
        card.add(Guideline(context), com.soldebex.pdf.tools.R.id.guideline2)
        card.add(AppCompatImageView(context), R.id.imageview_team_a_flag)
        card.add(AppCompatImageView(context), R.id.imageview_team_b_flag)
        card.add(LinearLayout(context), R.id.layout_error_msg).apply {
            add(TextView(context), R.id.textview_button_refresh)
            add(TextView(context), R.id.textview_error_msg)
        }
        val teamA = card.add(LinearLayout(context), R.id.layout_team_a)
        val teamB = card.add(LinearLayout(context), R.id.layout_team_b)
        // Both team layouts hold children with the same two ids. A depth-first lookup from the
        // card would reach team A's views first, so team B's views can only come from a lookup
        // inside layout_team_b.
        val names = listOf(teamA, teamB).map { it.add(CustomFontTextView(context), R.id.textview_team_name) }
        val scores = listOf(teamA, teamB).map { it.add(CustomFontTextView(context), R.id.textview_score) }
        card.add(LinearLayout(context), R.id.statusLayout)
        card.add(View(context), R.id.team_a_background)
        card.add(ImageView(context), R.id.team_a_emblem)
        card.add(View(context), R.id.team_b_background)
        card.add(ImageView(context), R.id.team_b_emblem)
        listOf(R.id.textView, R.id.textview_match_status, R.id.textview_match_time).forEach { card.add(CustomFontTextView(context), it) }
        card.add(Group(context), R.id.widgetContent)

        val binding = MatchCardBinding.bind(card)

        // assertSame checks identity, so a binding that reused team A's views for team B would
        // fail here even though the texts are equal.
        assertSame(names[0], binding.textviewTeamName)
        assertSame(scores[0], binding.textviewScore)
        assertSame("team B's name", names[1], binding.otherTextviewTeamName)
        assertSame("team B's score", scores[1], binding.otherTextviewScore)
    }
}
