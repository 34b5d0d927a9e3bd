package com.sylavel.handset.fragment

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.home.FixtureViewModel2
import app.home.FixtureViewModelFactory
import com.sun.net.httpserver.HttpServer
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.answer
import com.sylavel.handset.contentServer
import com.sylavel.handset.stopContent
import com.sylavel.handset.waitFor
import com.sylavel.heraldsun.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Before a match, the match centre's first tab is head-to-head. It loads the fixture through
 * the activity's fixture model, then the two teams' record against each other, each team's recent
 * fixtures and the season ladder, and lists them: record, form (finished matches only) and the
 * two teams' ladder stats. The sports service is a server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HeadToHeadFragmentTest {
    private lateinit var server: HttpServer
    private val api = "/3.0/api/afl"
    private var empty = false
    private var onlyTeamAOnLadder = false

    @Before
    fun startServer() {
        fun team(id: Int, code: String, score: Int = 0) = """{"id":$id,"code":"$code","name":"$code","score":$score}"""
        fun fixture(status: String, a: String, b: String) = """{"match_status":"$status","team_A":$a,"team_B":$b}"""
        server = contentServer("$api/fixtures/77") { """{"fixture_id":77,"match_id":"AFL-77","sport":"afl",
            "match_status":"PRE_MATCH","team_A":${team(1, "ADE")},"team_B":${team(2, "COL")},
            "series":{"id":5,"code":"AFL"},"season":{"id":20},"round":{"number":3}}""" }
        // The service answers the visitors first; team A's record is listed first.
        server.answer("$api/series/5/teams/1/head_to_head/2") { if (empty) """{"head_to_head_collection":[]}"""
            else """{"head_to_head_collection":[{"team":{"id":2},"played":9,"won":3,"lost":6,"drawn":0},
                {"team":{"id":1},"played":9,"won":6,"lost":3,"drawn":0}]}""" }
        server.answer("$api/series/5/seasons/20/teams/1/fixtures") { if (empty) "[]" else listOf(
            fixture("COMPLETE", team(1, "ADE", 90), team(3, "GEE", 70)),
            fixture("PRE_MATCH", team(1, "ADE"), team(2, "COL"))).joinToString(",", "[", "]") }
        server.answer("$api/series/5/seasons/20/teams/2/fixtures") { if (empty) "[]" else listOf(
            fixture("FULL_TIME", team(4, "RIC", 80), team(2, "COL", 60))).joinToString(",", "[", "]") }
        server.answer("$api/series/5/seasons/20/ladder") { if (empty) """{"teams":[]}"""
            else if (onlyTeamAOnLadder) """{"teams":[{"id":1,"stats":{"position":"2","won":2,"lost":1}}]}"""
            else """{"teams":[{"id":3,"stats":{"position":"1","won":3}},{"id":2,"stats":{"position":"12","won":1,"lost":2}},
                {"id":1,"stats":{"position":"2","won":2,"lost":1}}]}""" }
    }

    @After
    fun stopServer() = server.stopContent()

    private fun showTab(): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // As the match centre does: its fixture model, made by its factory, for fixture 77.
        ViewModelProvider(activity, FixtureViewModelFactory("77", "afl", "key")).get(FixtureViewModel2::class.java)
        val fragment = HeadToHeadFragment.newInstance(false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val progress = fragment.requireView().findViewById<View>(R.id.progressBarHeadToHead)
        waitFor { progress.visibility == View.GONE }
        return fragment.requireView()
    }

    private fun RecyclerView.laidOut(): RecyclerView = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 6000)
    }

    private fun RecyclerView.text(row: Int, id: Int) = getChildAt(row).findViewById<TextView>(id).text.toString()

    @Test
    fun recordFormAndLadderOfBothTeamsAreListed() {
        val list = showTab().findViewById<RecyclerView>(R.id.recyclerViewHeadToHead).laidOut()

        // Title + record, title + one form row (the upcoming fixture is left out), title + four stats.
        assertEquals(9, list.adapter!!.itemCount)
        assertEquals("Head to head", list.text(0, R.id.title))
        val wins = list.getChildAt(1).findViewById<View>(R.id.winsItemGeneral)
        assertEquals("6", wins.findViewById<TextView>(R.id.teamAStat).text.toString())
        assertEquals("3", wins.findViewById<TextView>(R.id.teamBStat).text.toString())
        assertEquals("Form", list.text(2, R.id.title))
        assertEquals("GEE", list.text(3, R.id.firstCode))
        assertEquals("W", list.text(3, R.id.firstResult))
        assertEquals("RIC", list.text(3, R.id.secondCode))
        assertEquals("L", list.text(3, R.id.secondResult))
        assertEquals("2ND", list.text(5, R.id.textViewTeamA))
        assertEquals("12TH", list.text(5, R.id.textViewTeamB))
        assertEquals("2", list.text(6, R.id.textViewTeamA))
    }

    /** A team missing from the ladder gets blank season stats, not the word null. */
    @Test
    fun aTeamMissingFromTheLadderShowsNoSeasonStats() {
        onlyTeamAOnLadder = true
        val list = showTab().findViewById<RecyclerView>(R.id.recyclerViewHeadToHead).laidOut()

        assertEquals("2ND", list.text(5, R.id.textViewTeamA))
        assertEquals("", list.text(5, R.id.textViewTeamB))
        assertEquals("", list.text(6, R.id.textViewTeamB))
    }

    /** When every part comes back empty the tab says so instead of listing nothing. */
    @Test
    fun emptyAnswersShowTheMessage() {
        empty = true
        val view = showTab()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.textViewMessage).visibility)
        assertEquals(0, view.findViewById<RecyclerView>(R.id.recyclerViewHeadToHead).adapter!!.itemCount)
    }
}
