/*
 * Serves the sports feed from a local HTTP server whose port goes into AppUtils.LOCAL_SERVER_PORT.
 * The tests rely on the screen's requests reaching this server. Fields set before showScreen shape
 * the answers: seriesStatus sets the series status, and roundsGate holds back the rounds. The
 * fragment is hosted in RecentlyViewedActivity. waitFor pumps the paused main looper until the
 * round pages, a toast or the rounds flag appear. The tests then lay out a page's list and read
 * rows, or drive the activity's lifecycle.
 */
package com.sylavel.handset.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.sports.model.Round
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.PeltaVioActivity
import com.sylavel.handset.RecentlyViewedActivity
import com.sylavel.handset.utils.AppUtils
import com.sylavel.heraldsun.R
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The sports type screen loads its series, then the rounds of the current season, opens the
 * current round's page, and lists that round's fixtures (earliest first, those without a match id
 * left out); a tap on a fixture opens the match centre. The sports service is a server on this
 * machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SportsTypeFragmentTest {
    private lateinit var server: HttpServer
    /**
     * Status of the series answer. It is 500 only in the failed-request test, and JUnit builds a
     * new instance per test, so it starts at 200 each time.
     */
    private var seriesStatus = 200
    // When set, the rounds are held back until it opens.
    @Volatile private var roundsGate: CountDownLatch? = null
    @Volatile private var roundsServed = false

    /**
     * The same three rounds appear inside the series' current season and in the rounds answer.
     */
    private val rounds = """[{"name":"Round 1","number":1},{"name":"Round 2","number":2},{"name":"Round 3","number":3}]"""

    /**
     * With a null matchId the key is left out of the JSON entirely rather than written as null.
     */
    private fun fixture(id: Int, matchId: String?, status: String, start: String, a: String, aScore: Int, b: String, bScore: Int) =
        """{"fixture_id":$id,${if (matchId != null) "\"match_id\":\"$matchId\"," else ""}"sport":"afl",
            "match_status":"$status","match_start_date":"$start","venue":{"name":"MCG"},
            "team_A":{"code":"$a","score":$aScore},"team_B":{"code":"$b","score":$bScore}}"""

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // A context matches by path prefix, so every request under series 1 reaches this one
        // handler, which then dispatches on the exact path.
        server.createContext("/stats/afl/series/1") { exchange ->
            val path = exchange.requestURI.path
            when {
                // The current round number is 2, and in the three-round list that is pager
                // position 1.
                path == "/stats/afl/series/1" -> reply(exchange, seriesStatus,
                    """{"id":1,"name":"AFL Premiership","current_season":{"id":2026,"current_round":{"number":2},"rounds":$rounds}}""")
                path == "/stats/afl/series/1/seasons/2026/rounds" -> {
                    // Waits up to 10 seconds while a gate is set. On timeout the rounds are sent
                    // anyway.
                    roundsGate?.await(10, TimeUnit.SECONDS)
                    reply(exchange, 200, rounds)
                    // Set only after the reply is written, so a test waiting for it knows the
                    // answer has gone out.
                    roundsServed = true
                }
                // Given out of order, the start dates are the 22nd, 20th, 19th and 21st. Dropping
                // fixture 303, which has no match id, and sorting gives RIC, COL, then GEE.
                path == "/stats/afl/series/1/seasons/2026/rounds/2/fixtures" -> reply(exchange, 200, listOf(
                    fixture(302, "AFL-302", "PRE_MATCH", "2026-03-22T05:10:00+0000", "GEE", 0, "SYD", 0),
                    fixture(300, "AFL-300", "FULL_TIME", "2026-03-20T08:40:00+0000", "RIC", 85, "CAR", 92),
                    fixture(303, null, "PRE_MATCH", "2026-03-19T08:40:00+0000", "ESS", 0, "HAW", 0),
                    fixture(301, "AFL-301", "FULL_TIME", "2026-03-21T04:35:00+0000", "COL", 101, "MEL", 77),
                ).joinToString(",", "[", "]"))
                // Round 3's final: its opponent is not decided yet, so the feed has no team B.
                path == "/stats/afl/series/1/seasons/2026/rounds/3/fixtures" -> reply(exchange, 200,
                    """[{"fixture_id":304,"match_id":"AFL-304","sport":"afl","match_status":"PRE_MATCH",
                        "match_start_date":"2026-03-29T05:10:00+0000","venue":{"name":"MCG"},"team_A":{"code":"GEE","score":0}}]""")
                // Must come after the specific round paths, since when takes the first branch that
                // matches. Round 1 gets an empty list.
                path.endsWith("/fixtures") -> reply(exchange, 200, "[]")
                else -> reply(exchange, 404, "")
            }
        }
        server.start()
        // Cleared again in stopServer, so the port does not outlive this server.
        AppUtils.LOCAL_SERVER_PORT = server.address.port.toString()
    }

    @After
    fun stopServer() {
        server.stop(0)
        AppUtils.LOCAL_SERVER_PORT = ""
    }

    private fun reply(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        // An empty body is sent with length -1, meaning no body, as the 404 branch needs.
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // idleFor also moves the main looper's clock ahead 100 ms per pass, so delayed tasks
            // run as well as queued ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** The screen as the app shows it: in a Hilt activity, for the AFL competition at the stats address. */
    private fun showScreen(): Pair<RecentlyViewedActivity, SportsTypeFragment> {
        val activity = Robolectric.buildActivity(RecentlyViewedActivity::class.java).setup().get()
        val fragment = SportsTypeFragment.newInstance("https://sportsdata.example/stats", "afl")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun theCurrentRoundsFixturesAreListedAndATapOpensTheMatchCentre() {
        val (activity, screen) = showScreen()
        val pager = screen.requireView().findViewById<ViewPager>(R.id.pager)
        // Pager pages are child fragments. The one for round 2 is found by the number of the Round
        // in its "round" argument.
        fun roundPage() = screen.childFragmentManager.fragments.filterIsInstance<SportsStatsFragment>()
            .firstOrNull { (it.requireArguments().getSerializable("round") as Round).number == 2 }
        fun list() = roundPage()?.view?.findViewById<RecyclerView>(R.id.list)
        waitFor { (list()?.adapter?.itemCount ?: 0) > 0 }

        // Round 2 is the current round: its page (position 1) is the one shown.
        assertEquals(1, pager.currentItem)
        val list = list()!!
        // Laid out so RecyclerView creates the child views read below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)

        // The fixture without a match id is left out; the rest go earliest first.
        assertEquals(3, list.adapter!!.itemCount)
        fun text(row: Int, id: Int) = list.getChildAt(row).findViewById<TextView>(id).text.toString()
        // Row 0 is fixture 300, RIC 85 against CAR 92, and the status FULL_TIME is shown as "FULL
        // TIME".
        assertEquals("RIC", text(0, R.id.teamA))
        assertEquals("92", text(0, R.id.teamBScore))
        assertEquals("FULL TIME", text(0, R.id.match_status))
        assertEquals("COL", text(1, R.id.teamA))
        assertEquals("GEE", text(2, R.id.teamA))
        // A fixture that has not started shows "--" in place of a score.
        assertEquals("--", text(2, R.id.teamAScore))
        // Only the first upcoming fixture is marked.
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.sectionLabel).visibility)
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById<View>(R.id.sectionLabel).visibility)

        list.getChildAt(0).performClick()
        // Robolectric records the intent that the tap started rather than launching it.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PeltaVioActivity::class.java.name, started.component!!.className)
        // Row 0 is fixture 300, and its id arrives as the string "300".
        assertEquals("300", started.getStringExtra("extra_fixture_id"))
        assertEquals("afl", started.getStringExtra("extra_sport"))
    }

    /** A fixture whose opponent is not decided yet is listed with the team that is known. */
    @Test
    fun aFixtureWithAnUndecidedOpponentIsListed() {
        val (_, screen) = showScreen()
        val pager = screen.requireView().findViewById<ViewPager>(R.id.pager)
        fun list() = screen.childFragmentManager.fragments.filterIsInstance<SportsStatsFragment>()
            .firstOrNull { (it.requireArguments().getSerializable("round") as Round).number == 3 }?.view?.findViewById<RecyclerView>(R.id.list)
        // Round 3's page sits next to the current page, so ViewPager's default offscreen limit
        // builds it and loads its list before it is shown.
        waitFor { (list()?.adapter?.itemCount ?: 0) > 0 }

        // Switching pages and idling lets the pager settle before the list is measured.
        pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        val list = list()!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)

        val row = list.getChildAt(0)
        assertEquals("GEE", row.findViewById<TextView>(R.id.teamA).text.toString())
        assertEquals("--", row.findViewById<TextView>(R.id.teamAScore).text.toString())
        // The missing team B shows as empty text.
        assertEquals("", row.findViewById<TextView>(R.id.teamB).text.toString())
    }

    /** A failed series request tells the user and shows no rounds. */
    @Test
    fun aFailedSeriesRequestShowsTheScoresError() {
        seriesStatus = 500
        val (_, screen) = showScreen()
        // The error arrives asynchronously, so the test waits for a toast to exist before reading
        // its text.
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("Scores error", ShadowToast.getTextOfLatestToast())
        // With no series loaded, no rounds are loaded and the pager never gets an adapter.
        assertNull(screen.requireView().findViewById<ViewPager>(R.id.pager).adapter)
    }

    /** The user goes back before the rounds arrive: the late rounds are dropped and the app goes on. */
    @Test
    fun roundsArrivingAfterTheUserHasLeftAreDropped() {
        // Closed at first, so the rounds request stays pending on the server.
        val gate = CountDownLatch(1).also { roundsGate = it }
        val controller = Robolectric.buildActivity(RecentlyViewedActivity::class.java).setup()
        val screen = SportsTypeFragment.newInstance("https://sportsdata.example/stats", "afl")
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val pager = screen.requireView().findViewById<ViewPager>(R.id.pager)

        // Goes back and then destroys the activity while the rounds answer is still held.
        controller.get().onBackPressedDispatcher.onBackPressed()
        controller.pause().stop().destroy()
        // Opens the gate, so the held request now gets its reply.
        gate.countDown()
        waitFor { roundsServed }
        // Ten more looper passes give any late main-thread callback the chance to run before the
        // check.
        repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

        // Still null: the rounds that arrived after the user left were never shown, and no
        // callback threw.
        assertNull(pager.adapter)
    }
}
