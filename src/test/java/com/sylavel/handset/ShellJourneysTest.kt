/*
 * Runs end-to-end journeys from the main screen and the screens it starts, against HTTP servers on
 * this machine. serve() installs a content server whose handler records each requested path and
 * answers through bodyFor; searchServer() runs a separate search endpoint and publishes its port
 * through SearchModule. Screens opened through open() or mainScreen() register their controllers
 * in opened, and tearDown() destroys them newest first, drains the looper, stops the content
 * server and resets the entitlement and config state. Tests poll views or the Compose semantics
 * tree with waitFor, and advance the paused looper by fixed durations to fire timed reloads.
 */
package com.sylavel.handset

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.analytics.ReadingList
import app.fragment.ArticleFragmentExtra
import app.di2.SearchModule
import app.menu.navigation.onScoreCardClick
import app.news.DefaultContentSection
import app.news.Subscriber
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import com.sylavel.api.sports.model.Fixture
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.config.ConfigManager
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.config.SupercoachEndpoints
import com.sylavel.handset.fragment.BaseScorecardFragment
import com.sylavel.handset.fragment.CricketSuperCoachFragment
import com.sylavel.handset.fragment.DeleteAccountFragment
import com.sylavel.handset.fragment.HeadToHeadFragment
import com.sylavel.handset.fragment.MatchArticleFragment
import com.sylavel.handset.search.SearchActivity
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.utils.EntitlementStore
import com.sylavel.handset.v2.MainActivityV2
import com.sylavel.heraldsun.R
import com.sylavel.videos.ui.VideosListActivity
import flags.FlagResolver
import java.time.Duration
import org.junit.After
import org.junit.FixMethodOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.junit.runners.MethodSorters

// Handset journeys run from the main screen (or the screens it starts), with the content and sports
// services as a server on this machine:
// A live score card on Top Stories' home route opens the match centre of the tapped fixture.
// The match centre, opened with the score card's extras, shows head-to-head before a match
// and the SuperCoach tab of a live cricket match, whose scorecard its 30 s reload replaces in place.
// A match story before the match shows the venue and date on its scorecard; a scorecard rebuilt with its
// screen (a rotation) shows its fixture again.
// The search icon on Top Stories opens the news search, where a search is kept among the recent ones and
// answered by the search service (a server on this machine holding two stories): a query that matches one
// shows it, one that matches none shows "no results", and an empty one is not sent.
// A video shorts carousel on the home route opens the videos feed for a subscriber; it shows even when its
// layout's last listed video is not served.
// An "advertisement" widget on the home route puts an ad slot among its stories; scrolled to, it asks the ad
// service for the app's banner unit and, as the service has no ad for it (no fill), collapses.
// Settings (opened from the Menu tab's header icon) show the delete-account page; "Rate us" opens the store.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ShellJourneysTest {

    /**
     * Holds the current content server. Each serve() or direct contentServer call replaces it, so
     * only the last one set in a test is stopped in tearDown.
     */
    private var server: HttpServer? = null
    /**
     * Controllers kept in opening order; tearDown walks them in reverse so a started screen is
     * destroyed before the screen that started it.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** Opens [type] with [intent]; the screens opened are closed after the test (see [tearDown]). */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()
    /**
     * Paths the content server received, in arrival order. It is written from the server's
     * threads, so every read and write goes through synchronized; shown() adds it to failure
     * messages.
     */
    private val requested = mutableListOf<String>()

    /** Serves [bodies] by the first path that starts or ends with its key; anything else gets an empty feed. */
    private fun serve(vararg bodies: Pair<String, String>) {
        // The handler runs on the server's thread for each request; each path is recorded before
        // its body is chosen.
        server = contentServer { exchange ->
            val path = exchange.requestURI.path
            synchronized(requested) { requested += path }
            bodyFor(path, *bodies)
        }
    }

    // Closing the screens ends their running effects (spinners, polls) so that no frame of Compose's main
    // dispatcher is left posted when the looper is reset for the next test.
    @After
    fun tearDown() {
        // runCatching keeps one screen that fails to pause, stop or destroy (for example, one
        // already finished) from leaving the rest open.
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Draining after the destroys runs the cleanup that closing screens posted, before the
        // looper is reset for the next test.
        shadowOf(Looper.getMainLooper()).idle()
        server?.stopContent()
        // Undoes entitlement changes such as the Subscriber status set by the shorts test.
        EntitlementStore.setEntitlementStatus(DefaultContentSection)
        forgetConfigManager()
    }

    /**
     * Returns the first semantics node under the activity's window that satisfies match, or null
     * when none does.
     */
    private fun node(activity: Activity, match: (SemanticsNode) -> Boolean) = nodes(activity.window.decorView).firstOrNull(match)

    /** What the screen shows, for a failure's message. */
    private fun shown(activity: Activity): String =
        nodes(activity.window.decorView).joinToString { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString("/") { it.text } } +
            " asked: " + synchronized(requested) { requested.toList() }

    /**
     * config is passed as given to openMainScreen; the controller is recorded so that tearDown
     * closes the screen.
     */
    private fun mainScreen(config: String? = null): MainActivityV2 = openMainScreen(config).also { opened += it }.get()

    @Test
    fun aLiveScoreCardOnHomeOpensTheMatchCentre() {
        // Order matters because bodyFor takes the first key that matches: the series key is a
        // prefix of the fixtures path, so listing it first would answer the fixtures request with
        // the series body.
        serve(
            "/3.0/api/cricket/series/9/seasons/2026/rounds/47/fixtures" to """[{"fixture_id":4450,"sport":"cricket",""" +
                """"match_status":"LIVE","team_A":{"id":1,"code":"STR","score":120},"team_B":{"id":2,"code":"HEA","score":98}}]""",
            "/3.0/api/cricket/series/9" to """{"id":9,"name":"Big Bash","current_season":{"id":2026,""" +
                """"current_round":{"number":47,"name":"Round 47"},"rounds":[{"number":47,"name":"Round 47"}]}}""",
            menus("home"),
        )
        // One scorecard widget at position 1 on the home route for series 9. The series reply's
        // current season 2026 and round 47 match the seasons/2026/rounds/47 fixtures path served
        // above.
        val activity = mainScreen("""{"index_config":[{"routes":["home"],"common":{"widgets":[""" +
            """{"type":"scorecard","enabled":true,"path":"cricket","series":9,"position":1}]}}]}""")
        // "STR" is team A's code in the served fixture, so finding it means the fixture list was
        // fetched and drawn.
        val card = waitForText(activity, "STR", clickable = true, step = 50)
        assertNotNull("the home route shows the round's score card: ${shown(activity)}", card)

        card!!.click()
        // nextStartedActivity removes the intent it returns, so the started screen is read only
        // once.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PeltaVioActivity::class.java.name, started.component!!.className)
        // The fixture id reaches the match centre as the string "4450", not as an int extra.
        assertEquals("4450", started.getStringExtra("extra_fixture_id"))
        assertEquals("cricket", started.getStringExtra("extra_sport"))
        // Advancing a second lets posted work settle before tearDown closes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The match centre as the score card starts it, for [fixtureId] of [sport]. */
    private fun matchCentre(fixtureId: Int, sport: String): PeltaVioActivity {
        // The plain activity gives NavHostController a context. The intent that onScoreCardClick
        // starts from it is replayed into the match centre, so the centre gets the same extras as
        // from a real card.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        onScoreCardClick(NavHostController(host), fixtureId, sport)
        return open(PeltaVioActivity::class.java, shadowOf(host).nextStartedActivity)
    }

    /**
     * An exact 1080×4000 measure and layout makes the list bind its rows; without this pass
     * getChildAt would return null.
     */
    private fun RecyclerView.laidOut(): RecyclerView = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    @Test
    fun beforeAMatchTheMatchCentreShowsHeadToHead() {
        val api = "/3.0/api/afl"
        // Builds a team object with score 0; the ids 1 and 2 are the ones the head-to-head path
        // below uses.
        fun team(id: Int, code: String) = """{"id":$id,"code":"$code","name":"$code","score":0}"""
        // The head-to-head key is series 5, team 1 against team 2, taken from the fixture. The
        // "teams/" key matches by its start, so it answers for any team id under that season.
        serve(
            "$api/fixtures/77" to """{"fixture_id":77,"match_id":"AFL-77","sport":"afl","match_status":"PRE_MATCH",
                "match_start_date":"2030-03-07T08:30:00Z","team_A":${team(1, "ADE")},"team_B":${team(2, "COL")},"series":{"id":5,"code":"AFL"},
                "season":{"id":20},"round":{"number":3,"name":"Round 3"},"venue":{"id":1,"name":"Adelaide Oval"}}""",
            "$api/series/5/teams/1/head_to_head/2" to """{"head_to_head_collection":[{"team":{"id":2},"played":9,"won":3,"lost":6,"drawn":0},
                {"team":{"id":1},"played":9,"won":6,"lost":3,"drawn":0}]}""",
            "$api/series/5/seasons/20/teams/" to "[]",
            "$api/series/5/seasons/20/ladder" to """{"teams":[]}""",
        )
        val centre = matchCentre(77, "afl")
        var tab: HeadToHeadFragment? = null
        // Each poll takes the fragment again. The wait ends once that fragment's head-to-head
        // spinner is GONE, which the test treats as its data being bound.
        waitFor(step = 50) {
            tab = centre.supportFragmentManager.fragments.filterIsInstance<HeadToHeadFragment>().firstOrNull()
            tab?.view?.findViewById<View>(R.id.progressBarHeadToHead)?.visibility == View.GONE
        }
        assertNotNull("the first tab is head-to-head", tab)
        assertEquals(centre.getString(R.string.match_center_tab_head_to_head),
            centre.findViewById<ViewPager>(R.id.match_center_pager).adapter!!.getPageTitle(0))
        val list = tab!!.requireView().findViewById<RecyclerView>(R.id.recyclerViewHeadToHead).laidOut()
        // Row 1 holds the wins. The expected "6" is the won count of the entry whose team id is 1,
        // even though that entry comes second in the collection (the first, team 2, has 3 wins).
        val wins = list.getChildAt(1).findViewById<View>(R.id.winsItemGeneral)
        assertEquals("6", wins.findViewById<android.widget.TextView>(R.id.teamAStat).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    // A live match centre whose 30 s reload finds the match over shows it as final.
    @Test
    fun aLiveMatchThatEndsIsShownAsFinal() {
        val api = "/3.0/api/afl"
        // The handler reads status on every request, so changing it later changes only the
        // responses that follow.
        var status = "LIVE"
        fun team(id: Int, code: String, score: Int) = """{"id":$id,"code":"$code","name":"$code","score":$score,"players":[],"stats":{"disposals":310}}"""
        server = contentServer { exchange ->
            bodyFor(exchange.requestURI.path, "$api/fixtures/78" to """{"fixture_id":78,"match_id":"AFL-78","sport":"afl",
                "match_status":"$status","match_start_date":"2026-03-07T08:30:00Z","team_A":${team(1, "ADE", 64)},"team_B":${team(2, "COL", 58)},
                "series":{"id":5,"code":"AFL"},"season":{"id":20},"round":{"number":3,"name":"Round 3"},"venue":{"id":1,"name":"Adelaide Oval"}}""",
                "$api/matches/AFL-78" to """{"match_id":"AFL-78","team_A":${team(1, "ADE", 64)},"team_B":${team(2, "COL", 58)}}""")
        }
        val centre = matchCentre(78, "afl")
        waitFor(step = 50) { centre.findViewById<ViewPager>(R.id.match_center_pager)?.adapter != null }
        // Flipped only after the first load has built the pager, so only the reload sees
        // FULL_TIME.
        status = "FULL_TIME"
        // Advancing the paused looper by 30 s fires the live match's reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        waitFor(step = 50) { centre.findViewById<android.widget.TextView>(R.id.textview_match_status)?.text?.toString() == "FINAL" }
        assertEquals("FINAL", centre.findViewById<android.widget.TextView>(R.id.textview_match_status).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** A live one-day cricket match, Strikers 3/120 batting against Heat. */
    private val liveCricketFixture = "/3.0/api/cricket/fixtures/4450" to """{"fixture_id":4450,"match_id":"BBL-12","sport":"cricket","match_status":"LIVE",
        "match_start_date":"2026-12-16T08:30:00Z","venue":{"id":1,"name":"Adelaide Oval"},
        "team_A":{"id":1,"name":"Strikers","code":"STR","first_innings":{"runs":120,"wickets":3,"overs":14.2,"is_current":true}},
        "team_B":{"id":2,"name":"Heat","code":"HEA","first_innings":{"runs":0,"wickets":0,"overs":0}},
        "series":{"id":9,"code":"BBL"},"round":{"number":47,"name":"Round 47"}}"""

    @Test
    fun aLiveCricketMatchCentreShowsItsSuperCoachTab() {
        // The live fixture plus a players list holding one Strikers player with 120 points in
        // round 47.
        serve(liveCricketFixture,
            "/bbl/players" to """[{"first_name":"Matt","last_name":"Short","team":{"name":"Strikers"},
                "player_stats":[{"round":47,"points":120}]}]""",
        )
        // Set in the shared config before the centre opens, so the centre can read the endpoint
        // when it builds its tabs; tearDown's forgetConfigManager drops it.
        ConfigManager.getInstance(ApplicationProvider.getApplicationContext()).setConfig(AppConfig().apply {
            supercoachEndpoints = SupercoachEndpoints().apply { bblEndpoint = "https://supercoach.example/bbl/" }
        })
        val centre = matchCentre(4450, "cricket")
        waitFor(step = 50) { centre.findViewById<ViewPager>(R.id.match_center_pager)?.adapter != null }
        val pager = centre.findViewById<ViewPager>(R.id.match_center_pager)
        // Page 2 of this fixture's pager is the SuperCoach tab.
        assertEquals(centre.getString(R.string.supercoach), pager.adapter!!.getPageTitle(2))
        pager.currentItem = 2
        var tab: CricketSuperCoachFragment? = null
        waitFor(step = 50) {
            tab = centre.supportFragmentManager.fragments.filterIsInstance<CricketSuperCoachFragment>().firstOrNull()
            tab?.view?.findViewById<View>(R.id.progress)?.visibility == View.GONE
        }
        assertNotNull("the SuperCoach tab is shown", tab)
        val list = tab!!.requireView().findViewById<RecyclerView>(R.id.recycler).laidOut()
        // "M. Short" is the served first name's initial followed by the last name.
        assertEquals("M. Short", list.getChildAt(1).findViewById<android.widget.TextView>(R.id.teamAName).text.toString())

        // The live match reloads itself after 30 s, and the reload puts a new scorecard in the same place.
        val scorecard = centre.supportFragmentManager.findFragmentById(R.id.scorecard)
        assertNotNull("the live match shows its scorecard", scorecard)
        // 30 s on the paused looper fires the live reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // Passes only for a fragment at the scorecard slot that is a different instance (!==) from
        // the one shown before the reload.
        waitFor(step = 50) { centre.supportFragmentManager.findFragmentById(R.id.scorecard).let { it != null && it !== scorecard } }
        assertNotNull(centre.findViewById<View>(R.id.scorecard))
        assertTrue("the reload replaced the scorecard", centre.supportFragmentManager.findFragmentById(R.id.scorecard) !== scorecard)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    // A live one-day cricket match centre's scorecard (the default layout) shows each team's innings.
    @Test
    fun aLiveOneDayScorecardShowsTheInnings() {
        serve(liveCricketFixture)
        val centre = matchCentre(4450, "cricket")
        // Waits for the scorecard fragment's view itself, not just the fragment, because the score
        // is read from that view.
        waitFor(step = 50) { centre.supportFragmentManager.findFragmentById(R.id.scorecard)?.view != null }
        val card = centre.supportFragmentManager.findFragmentById(R.id.scorecard)!!.requireView()
        val score = card.findViewById<View>(R.id.teamAScore).findViewById<android.widget.TextView>(R.id.firstInnScore)
        // "3/120" is team A's current innings as wickets/runs: 3 wickets, 120 runs.
        assertEquals("3/120", score.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun aMatchStoryBeforeTheMatchShowsTheVenueAndDate() {
        serve("/3.0/api/afl/fixtures/77" to """{"fixture_id":77,"match_id":"AFL-77","sport":"afl","match_status":"PRE_MATCH",
            "match_start_date":"2030-03-07T08:30:00Z","team_A":{"id":1,"code":"ADE"},"team_B":{"id":2,"code":"COL"},
            "series":{"id":5,"code":"AFL"},"season":{"id":20},"venue":{"id":1,"name":"Adelaide Oval"}}""")
        // A bare AppCompatActivity hosts the fragment; commitNow adds it at once, so its view
        // exists when the wait starts.
        val host = open(AppCompatActivity::class.java)
        // The "afl" and "77" arguments match the sport and fixture id of the served path.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content,
            MatchArticleFragment.newInstance(ArticleFragmentExtra("afl", "77", false, null, null, null, null, "", null))).commitNow()
        waitFor(step = 50) { host.findViewById<View>(R.id.teamAName) != null }
        val venue = host.findViewById<android.widget.TextView>(R.id.matchVenue)
        assertTrue("the scorecard shows the venue", venue?.isShown == true)
        assertEquals("Adelaide Oval", venue.text.toString())
        // "MAR 07" is the month and day of the served start date 2030-03-07.
        assertEquals("MAR 07", host.findViewById<android.widget.TextView>(R.id.matchDate).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun aScorecardRebuiltWithItsScreenShowsItsFixture() {
        // The controller is kept, not just its activity, so that recreate() can rebuild the
        // screen.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { opened += it }.setup()
        // Parsed from the same JSON the server uses, so no request is needed for this test.
        val fixture = Gson().fromJson(liveCricketFixture.second, Fixture::class.java)
        host.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, BaseScorecardFragment.create(fixture, FlagResolver::getFlagDrawable, false)).commitNow()
        // recreate() destroys and rebuilds the activity, and the fragment comes back from saved
        // state; "STR" shows it still knows its fixture.
        host.recreate()
        assertEquals("STR", host.get().findViewById<android.widget.TextView>(R.id.teamAName).text.toString())
    }

    @Test
    fun theSearchIconOpensTheSearchWhichKeepsTheSearch() {
        serve(menus("home"))
        // The search server's thread adds queries while the test reads them, hence a copy-on-write
        // list.
        val searches = java.util.concurrent.CopyOnWriteArrayList<String>()
        val search = searchServer(searches, "Bushfire threatens homes", "Harbour rescue")
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // Clearing the stored searches keeps one from an earlier run from satisfying the check
        // below.
        ReadingList(app).clearItems()
        try {
            val activity = mainScreen()
            var icon: SemanticsNode? = null
            waitFor(step = 50) {
                // The search icon is told apart by a content description containing "Search" and a
                // click action.
                icon = node(activity) { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Search") &&
                    it.config.contains(SemanticsActions.OnClick) }
                icon != null
            }
            icon!!.click()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(SearchActivity::class.java.name, started.component!!.className)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

            val screen = open(SearchActivity::class.java, started)
            // Sets the text field's value through its SetText action, idles so the new text
            // reaches the screen's state, then fires the keyboard action that submits.
            fun submit(query: String) {
                var field: SemanticsNode? = null
                waitFor(step = 50) { field = node(screen) { it.config.contains(SemanticsActions.SetText) }; field != null }
                field!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
                shadowOf(Looper.getMainLooper()).idle()
                node(screen) { it.config.contains(SemanticsActions.OnImeAction) }!!.config[SemanticsActions.OnImeAction].action!!.invoke()
            }
            submit("bushfire")
            // The query is stored asynchronously, so the test polls before asserting.
            waitFor(step = 50) { "bushfire" in ReadingList(app).getItems() }
            assertTrue("the search is kept among the recent ones", "bushfire" in ReadingList(app).getItems())
            assertNotNull("the matching story is shown: ${shown(screen)} $searches", waitForText(screen, "Bushfire threatens homes", step = 50))

            submit("cyclone")
            // "cyclone" is in neither headline, so the server answers with no hits.
            assertNotNull("no story matches: ${shown(screen)} $searches", waitForText(screen, "No search result title cyclone", step = 50))
            // Counted before the empty submit; an unchanged count afterwards shows the empty query
            // never reached the search server.
            val asked = searches.size
            submit("")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals("an empty search is not sent", asked, searches.size)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } finally {
            // Cleared even when an assertion fails, so later tests do not use this server's port.
            SearchModule.LOCAL_SERVER_PORT = ""
            search.stop(0)
        }
    }

    /**
     * A search service on this machine (SearchModule.LOCAL_SERVER_PORT) holding stories with [headlines]: the news
     * index's query is answered with the stories whose headline holds each of its words; [queries] keeps those queries.
     */
    private fun searchServer(queries: MutableList<String>, vararg headlines: String): HttpServer =
        HttpServer.create(java.net.InetSocketAddress("localhost", 0), 0).apply { createContext("/1/indexes/") { exchange ->
            val body = com.google.gson.JsonParser.parseString(exchange.requestBody.readBytes().decodeToString()).asJsonObject
            // Uses the body's "query" field, else the "query=" part of the form-encoded "params",
            // decoded; for example "hitsPerPage=20&query=harbour%20rescue" gives "harbour rescue".
            // With neither present the query is empty.
            val query = body["query"]?.asString
                ?: body["params"]?.asString?.split("&")?.firstOrNull { it.startsWith("query=") }?.let { Uri.decode(it.removePrefix("query=")) }.orEmpty()
            // The suggestions index suggests nothing; the news index is searched.
            val suggestions = "query_suggestions" in exchange.requestURI.path
            // Only queries sent to the news index are counted.
            if (!suggestions) queries += query
            // Lowercased and split on spaces with blanks dropped, so an empty query yields no
            // words and therefore no hits.
            val words = if (suggestions) emptyList() else query.lowercase().split(" ").filter { it.isNotBlank() }
            // A headline is a hit only if it contains every word: "bushfire" matches only headline
            // 0, which becomes object "s0".
            val hits = headlines.withIndex().filter { h -> words.isNotEmpty() && words.all { it in h.value.lowercase() } }.map { h ->
                """{"objectID":"s${h.index}","type":"NEWS_STORY","headline":"${h.value}",""" +
                    """"link":{"url":"https://www.example.com/news/s${h.index}"},"author":"Jane Doe","publishedDate":1767225600000}"""
            }
            val answer = ("""{"hits":[${hits.joinToString(",")}],"nbHits":${hits.size},"page":0,"nbPages":1,"hitsPerPage":20,""" +
                """"processingTimeMS":1,"query":"$query","params":"","exhaustiveNbHits":true}""").toByteArray()
            // The search client reads only a JSON answer.
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The declared length is the byte count of the encoded answer.
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
    }.also { SearchModule.LOCAL_SERVER_PORT = it.address.port.toString() }

    @Test
    fun aShortsCarouselOnHomeOpensTheVideosFeed() {
        // Subscriber status, which the feed is opened for; tearDown resets it.
        EntitlementStore.setEntitlementStatus(Subscriber)
        // The layout's item "v1" refers to the result with that id.
        serve(
            "/content/route/home" to """{"results":[{"content_type":"NEWS_STORY","id":"v1","headline":"Harbour rescue","credited_source":"Sky News",""" +
                """"keywords":"rescue","paid_status":"NON_PREMIUM"}],""" +
                """"layout":[{"template":"video shorts","display_title":"Shorts","items":["v1"]}]}""",
            menus("home"),
        )
        val activity = mainScreen()
        val short = waitForText(activity, "Harbour rescue", clickable = true, step = 50)
        assertNotNull("the home route shows the shorts carousel: ${shown(activity)}", short)
        short!!.click()
        var started: Intent? = null
        // Polled because the start can be posted rather than immediate.
        waitFor(step = 50) { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(VideosListActivity::class.java.name, started!!.component!!.className)
        assertNotNull(started!!.getStringExtra("videoListMetadata"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun aShortsCarouselWhoseLastListedVideoIsNotServedStillShows() {
        // The layout lists v2 last, but the route serves only v1.
        serve(
            "/content/route/home" to """{"results":[{"content_type":"NEWS_STORY","id":"v1","headline":"Harbour rescue"}],""" +
                """"layout":[{"template":"video shorts","display_title":"Shorts","items":["v1","v2"]}]}""",
            menus("home"),
        )
        val activity = mainScreen()
        assertNotNull("the home route shows the shorts carousel: ${shown(activity)}", waitForText(activity, "Harbour rescue", step = 50))
    }

    @Test
    fun anAdWidgetOnHomeAsksForAnAdAndCollapsesOnNoFill() {
        // Eight stories, s1 to s8, with the ad widget at position 8, so the slot lies below the
        // first screen.
        serve("/content/route/home" to """{"results":[""" + (1..8).joinToString(",") {
            """{"content_type":"NEWS_STORY","id":"s$it","headline":"Story $it"}"""
        } + "]}", menus("home"))
        val activity = mainScreen("""{"index_config":[{"routes":["home"],"common":{"widgets":[""" +
            """{"type":"advertisement","enabled":true,"position":8}]}}]}""")
        assertNotNull("the home route shows its stories: ${shown(activity)}", waitForText(activity, "Story 1", step = 50))
        fun adViews(view: View): List<AdView> =
            if (view is AdView) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { adViews(g.getChildAt(it)) } }.orEmpty()
        // The reader scrolls Home down until the slot is there.
        waitFor(step = 50) {
            // Each poll that finds no AdView scrolls the first vertically scrollable node down by
            // 300 px, until the slot appears or the wait ends.
            adViews(activity.window.decorView).isNotEmpty().also { found ->
                if (!found) node(activity) { it.config.contains(SemanticsProperties.VerticalScrollAxisRange) }
                    ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f) }
            }
        }
        // singleOrNull gives null for zero or several slots, so the next assertion also proves
        // there is exactly one.
        val ad = adViews(activity.window.decorView).singleOrNull()
        assertNotNull("scrolled, Home shows the ad slot: ${shown(activity)}", ad)
        assertEquals(activity.getString(R.string.banner_ad_unit_id), ad!!.adUnitId)
        // After a second the ad request has had its answer; with no fill, the slot's height is 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("the slot collapses", 0, ad.height)
        assertNull("no ad label is shown", node(activity, activity.getString(R.string.google_ads)))
    }

    @Test
    fun settingsShowTheDeleteAccountPageAndRateUsOpensTheStore() {
        // Published before the screen opens, so settings start in the signed-in state.
        AppUtils.publishAuthState(true)
        val settings = open(SettingsActivityV2::class.java, settingsIntentFromTheMenu())
        val delete = settings.getString(R.string.label_delete_account)
        waitFor(step = 50) { node(settings, delete) != null }
        node(settings, delete)!!.click()
        waitFor(step = 50) { settings.supportFragmentManager.findFragmentById(R.id.settings_fragment_container) != null }
        assertTrue(settings.supportFragmentManager.findFragmentById(R.id.settings_fragment_container) is DeleteAccountFragment)
        assertEquals(delete, settings.customTitle())

        // navigateBack leaves the delete-account page; the list must show again before "Rate us"
        // can be found.
        settings.navigateBack()
        val rate = settings.getString(R.string.label_review)
        waitFor(step = 50) { node(settings, rate) != null }
        node(settings, rate)!!.click()
        val store = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store URI carries the app's own package name.
        assertEquals(Uri.parse("market://details?id=${settings.packageName}"), store.data)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
