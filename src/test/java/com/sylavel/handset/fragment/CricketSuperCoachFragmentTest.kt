package com.sylavel.handset.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.home.FixtureViewModel2
import app.home.FixtureViewModelFactory
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.config.ConfigManager
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.config.SupercoachEndpoints
import com.sylavel.handset.utils.AppUtils
import com.sylavel.heraldsun.R
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The match centre's SuperCoach tab loads the fixture through the activity's fixture model,
 * then the SuperCoach players of its round, and lists both teams' players side by side, highest
 * points first; the sports and SuperCoach services are a server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CricketSuperCoachFragmentTest {
    private lateinit var server: HttpServer
    private var playersStatus = 200
    private var askedPosition: String? = null

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/3.0/api/cricket/fixtures/4450") { exchange ->
            reply(exchange, 200, """{"fixture_id":4450,"match_id":"BBL-12","sport":"cricket","match_status":"LIVE",
                "team_A":{"name":"Strikers","code":"STR"},"team_B":{"name":"Heat","code":"HEA"}}""")
        }
        server.createContext("/bbl/players") { exchange ->
            askedPosition = exchange.requestURI.query
            fun player(first: String, last: String, team: String, round: Int, points: Int) =
                """{"first_name":"$first","last_name":"$last","team":{"name":"$team"},
                   "player_stats":[{"round":$round,"points":$points}]}"""
            reply(exchange, playersStatus, listOf(
                player("Alex", "Carey", "Strikers", 47, 88),
                player("Matt", "Short", "Strikers", 47, 120),
                player("Usman", "Khawaja", "Heat", 47, 64),
                player("Marnus", "Labuschagne", "Heat", 46, 150),
            ).joinToString(",", "[", "]"))
        }
        server.start()
        AppUtils.LOCAL_SERVER_PORT = server.address.port.toString()
    }

    @After
    fun stopServer() {
        server.stop(0)
        AppUtils.LOCAL_SERVER_PORT = ""
        ConfigManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    private fun reply(exchange: com.sun.net.httpserver.HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun showTab(): CricketSuperCoachFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // What the app's config gives: the SuperCoach BBL endpoint.
        ConfigManager.getInstance(activity).setConfig(AppConfig().apply {
            supercoachEndpoints = SupercoachEndpoints().apply { bblEndpoint = "https://supercoach.example/bbl/" }
        })
        // As the match centre does: its fixture model, made by its factory, for fixture 4450.
        ViewModelProvider(activity, FixtureViewModelFactory("4450", "cricket", "key")).get(FixtureViewModel2::class.java)
        val fragment = CricketSuperCoachFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val progress = fragment.requireView().findViewById<View>(R.id.progress)
        val deadline = System.currentTimeMillis() + 10_000
        while (progress.visibility != View.GONE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return fragment
    }

    @Test
    fun roundPlayersAreListedSideBySideHighestFirst() {
        val list = showTab().requireView().findViewById<RecyclerView>(R.id.recycler)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)

        // Fixture 4450 is round index 47, the second threshold band: position 1 is asked.
        assertEquals("position=1", askedPosition)
        // The header, then two rows (the Heat player of round 46 is left out).
        assertEquals(3, list.adapter!!.itemCount)
        val first = list.getChildAt(1)
        assertEquals("M. Short", first.findViewById<TextView>(R.id.teamAName).text.toString())
        assertEquals("120", first.findViewById<TextView>(R.id.teamAPoints).text.toString())
        assertEquals("U. Khawaja", first.findViewById<TextView>(R.id.teamBName).text.toString())
        val second = list.getChildAt(2)
        assertEquals("A. Carey", second.findViewById<TextView>(R.id.teamAName).text.toString())
        assertEquals("", second.findViewById<TextView>(R.id.teamBName).text.toString())
    }

    /** A failed SuperCoach request leaves the list empty and still hides the progress. */
    @Test
    fun aFailedPlayersRequestLeavesTheListEmpty() {
        playersStatus = 500
        val fragment = showTab()
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.progress).visibility)
        assertEquals(0, fragment.requireView().findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
    }

    /** The tab's view made again (the pager detaches the tab and attaches it again) still lists the players. */
    @Test
    fun aRecreatedViewStillListsThePlayers() {
        val fragment = showTab()
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        assertEquals(3, fragment.requireView().findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.progress).visibility)
    }
}
