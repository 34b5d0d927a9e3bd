/*
 * Serves three canned answers from a local HTTP server: eight two-team group tables, a 503 with no
 * body, and a 200 HTML page. show() puts FIFAFragment into the activity's content frame, points it
 * at one of those paths, and pumps the paused main looper until a check on the fragment's view
 * passes. The success test then lays out the list and reads its rows. The failure tests only check
 * which views the fragment left visible.
 */
package com.sylavel.handset.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityOlympicBinding
import com.sun.net.httpserver.HttpServer
import com.sylavel.handset.BaseApplication
import com.sylavel.heraldsun.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/**
 * The tournament screen, hosted in the event activity's content frame, loads the group tables
 * from the feed and lists each group under its header with the teams' standings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class FIFAFragmentTest {
    /**
     * Made afresh in startServer before each test and stopped in stopServer after it, so no test
     * sees another test's handlers.
     */
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // Port 0 makes the system pick a free port, which show() reads back from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Builds one entry per letter A to H. For example, "groupA" holds TA1 with 7 points and
        // TA2 with 0 points.
        server.createContext("/fifa/groups") { exchange ->
            val groups = "ABCDEFGH".map { g ->
                """"group$g":[{"c_TeamShort":"T${g}1","n_Matches":3,"n_MatchesWon":2,"n_MatchesDrawn":1,"n_MatchesLost":0,"n_GoalsFor":6,"n_Points":7},
                    |{"c_TeamShort":"T${g}2","n_Matches":3,"n_MatchesWon":0,"n_MatchesDrawn":0,"n_MatchesLost":3,"n_GoalsFor":1,"n_Points":0}]""".trimMargin()
            }
            // The prefix and suffix wrap the eight entries into a single JSON object.
            val body = groups.joinToString(",", "{", "}").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // A length of -1 means the response has no body, so the fragment sees only the error
        // status.
        server.createContext("/fifa/down") { exchange ->
            exchange.sendResponseHeaders(503, -1)
            exchange.close()
        }
        // The status is 200 here, so the error must come from reading the body rather than from
        // the status.
        server.createContext("/fifa/page") { exchange ->
            val body = "<html>Service unavailable</html>".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun show(path: String, done: (View) -> Boolean): InternationalMultiGameFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = ActivityOlympicBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.rootView)
        // Passes the header and tally row layouts along with the two zeros. The URL is the
        // loopback address plus the given path.
        val fragment = FIFAFragment.newInstance("fifa", "http://127.0.0.1:${server.address.port}$path",
                R.layout.row_medal_header, R.layout.row_medal_tally, 0, 0, R.layout.row_medal_tally)
        // commitNow creates the view at once, so requireView works in the polling loop below.
        activity.supportFragmentManager.beginTransaction().replace(R.id.contentFrame, fragment).commitNow()
        // Polls for up to 10 seconds because the feed is fetched off the main thread. After the
        // deadline it returns anyway and the assertions fail.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(fragment.requireView()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Robolectric's main looper is paused, so results posted to it run only when it is
            // idled here.
            shadowOf(Looper.getMainLooper()).idle()
        }
        return fragment
    }

    @Test
    fun groupTablesAreListed() {
        // A non-null adapter is the sign that the feed has been parsed and shown.
        val fragment = show("/fifa/groups") { it.findViewById<RecyclerView>(R.id.list).adapter != null }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list)
        // RecyclerView only creates child views during layout, so it is measured and laid out at a
        // fixed size before any getChildAt call.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        // 24 is 8 groups, each with one header and two team rows.
        assertEquals(24, list.adapter!!.itemCount)
        assertEquals("GROUP A", list.getChildAt(0).findViewById<TextView>(R.id.group).text.toString())
        val firstRow = list.getChildAt(1)
        assertEquals("1", firstRow.findViewById<TextView>(R.id.no).text.toString())
        assertEquals("TA1", firstRow.findViewById<TextView>(R.id.country).text.toString())
        assertEquals("7", firstRow.findViewById<TextView>(R.id.pts).text.toString())
        // Children 0 to 2 are group A's header and its two teams, so child 3 is the next header.
        assertEquals("GROUP B", list.getChildAt(3).findViewById<TextView>(R.id.group).text.toString())
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.error_text).visibility)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.empty_view).visibility)
    }

    /** A feed that answers with an error status leaves the list empty and shows the error text. */
    @Test
    fun aFailedFeedShowsTheError() {
        val fragment = show("/fifa/down") { it.findViewById<View>(R.id.error_text).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.error_text).visibility)
        // On failure no adapter is ever set.
        assertEquals(null, fragment.requireView().findViewById<RecyclerView>(R.id.list).adapter)
    }

    /** A feed that answers 200 with a page that is not the feed leaves the list empty and shows the error text. */
    @Test
    fun aFeedThatIsNotJsonShowsTheError() {
        val fragment = show("/fifa/page") { it.findViewById<View>(R.id.error_text).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.error_text).visibility)
        assertEquals(null, fragment.requireView().findViewById<RecyclerView>(R.id.list).adapter)
    }
}
