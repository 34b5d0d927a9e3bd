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
import com.sylavel.handset.contentServer
import com.sylavel.handset.stopContent
import com.sylavel.handset.waitFor
import com.sylavel.heraldsun.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A page of the cricket match centre's scorecard: one innings' batsmen, then its extras and total
 * rows. The fixture comes through the activity's fixture model; the sports service is a server on
 * this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CricketScorecardInningFragmentTest {
    private var server: HttpServer? = null

    @After
    fun stopServer() {
        server?.stopContent()
    }

    /** An innings that ended all out shows its total as the runs alone, not wickets/runs. */
    @Test
    fun anAllOutInningsTotalShowsTheRunsAlone() {
        server = contentServer(
            "/fixtures/77" to """{"fixture_id":77,"match_id":"CRK-77","sport":"cricket","match_status":"COMPLETE",
                "innings":2,"team_A":{"id":1,"code":"AUS"},"team_B":{"id":2,"code":"ENG"},"venue":{"name":"MCG","city":"Melbourne"}}""",
            "/innings/1/batsmen" to """[{"id":5,"short_name":"S Smith","batting_order":1,"is_not_out":false,
                "how_out_description":"b Wood","stats":{"runs_scored":120,"balls_faced":200,"fours":10,"sixes":1,"strike_rate":60.0}}]""",
            "/innings/1/bowlers" to "[]",
            "/innings/1/fall_of_wickets" to "[]",
            "/innings/1" to """{"overs":80.2,"wickets":10,"total_runs":245,"is_all_out":true,"extras":6,"byes":1,"wides":2,"leg_byes":3}""",
        )
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // As the match centre does: its fixture model, made by its factory, for fixture 77.
        ViewModelProvider(activity, FixtureViewModelFactory("77", "cricket", "key")).get(FixtureViewModel2::class.java)
        val fragment = CricketScorecardInningFragment.newInstance(1)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)

        // Batting header, the batsman, extras, total.
        assertEquals("245", list.getChildAt(3).findViewById<TextView>(R.id.textViewTotal).text.toString())
    }
}
