/*
 * Loads a cricket fixture's batting, bowling, match-stats and scorecard data in parallel and
 * publishes each through its own LiveData. statusLiveData turns IN_PROGRESS when a load starts and
 * COMPLETED once every outstanding request has finished. configureApi must run first, since every
 * request reuses the shared fixtureCriteria it creates. onFixtureChanged decides whether a reload
 * is needed, then starts four loads that each raise pendingRequests, and complete() lowers it
 * again. When the selected innings is the fixture's own innings, the batsmen and bowlers loads
 * chain a second request to flag the striker and the current bowlers before publishing.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.sports.api.SportsCallback
import com.sylavel.api.sports.model.CricketPlayerBatsman
import com.sylavel.api.sports.model.CricketPlayerBowler
import com.sylavel.api.sports.model.CricketPlayerCurrentBatsman
import com.sylavel.api.sports.model.CricketPlayerCurrentBowler
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.service.SportsError
import retrofit2.Response
import sportsapi.SportsRequest
import sportsclient.SportsApiClient
import java.util.concurrent.atomic.AtomicInteger

class CricketScoreViewModel : ViewModel() {

    /**
     * Created by configureApi, so any load or fixture change before that call throws; each request
     * reads its fixture id and innings position from here.
     */
    private lateinit var fixtureCriteria: SportsRequest
    private var fixture: Fixture? = null
    private var lastMatchStatus: String? = null
    /**
     * Innings the screen shows. It is sent as the request position, and striker and bowler flags
     * are fetched only when it equals the fixture's own innings.
     */
    var innings: Int = 0

    private val batsmen     = MutableLiveData<List<CricketPlayerBatsman>>()
    val bowlersLiveData     = MutableLiveData<List<CricketPlayerBowler>>()
    val matchStatsLiveData  = MutableLiveData<Any?>()
    val scorecardLiveData   = MutableLiveData<Any?>()
    val statusLiveData      = MutableLiveData<MatchStatus>()

    /**
     * Read-only view of batsmen, so only this class can publish batting lists.
     */
    val batsmenLiveData: LiveData<List<CricketPlayerBatsman>>
        get() = batsmen

    // Number of requests still running for the current fixture
    private val pendingRequests = AtomicInteger()

    enum class MatchStatus { IN_PROGRESS, COMPLETED }

    fun configureApi(key: String) {
        fixtureCriteria = SportsRequest().apply {
            setBaseUrl("https://statsapi.example/3.0/api/")
            setApiKey(key)
        }
    }

    /**
     * A null fixture skips the unchanged-status check and still reloads, with a null fixture id.
     * Example: with innings 2 selected and the status unchanged, a live match in innings 2
     * reloads, while a live match in innings 1 or a match that is not live returns early.
     */
    fun onFixtureChanged(newFixture: Fixture?) {
        fixture = newFixture
        // With an unchanged status, only a live match in the selected innings is reloaded
        if (newFixture != null && newFixture.matchStatus?.equals(lastMatchStatus) == true) {
            if (!newFixture.isLiveMatch || innings != newFixture.innings) return
        }
        // Recorded only when a reload goes ahead, so the next call compares against the status
        // that was last loaded.
        lastMatchStatus = newFixture?.matchStatus
        fixtureCriteria.fixtureId = newFixture?.matchId
        fixtureCriteria.setPosition(innings)
        // Set before the four loads raise the counter, so COMPLETED can only come from complete()
        // after the last of them ends.
        statusLiveData.setValue(MatchStatus.IN_PROGRESS)
        loadBatsmen(); loadBowlers(); loadMatchStats(); loadScorecard()
    }

    private fun loadBatsmen() {
        // On the striker path this count is released only after markStriker's request ends, so the
        // status stays IN_PROGRESS until the striker is marked.
        pendingRequests.incrementAndGet()
        SportsApiClient.getInstance().getBatsmen(
            fixtureCriteria,
            object : SportsCallback {
                override fun onError(error: SportsError, e: String) = complete()
                override fun onResponse(r: Response<*>?) {
                    if (r == null || !r.isSuccessful || r.body() == null) return complete()
                    @Suppress("UNCHECKED_CAST")
                    val list = (r.body() as Iterable<CricketPlayerBatsman>)
                        .filter { it.battingOrder < 12 }
                    val f = fixture
                    // fixture is read when the response arrives, so a fixture change in between
                    // picks the path from the newer fixture's innings.
                    if (f != null && innings == f.innings) markStriker(list)
                    else { batsmen.setValue(list); complete() }
                }
            }
        )
    }

    private fun loadBowlers() {
        pendingRequests.incrementAndGet()
        SportsApiClient.getInstance().getBowlers(
            fixtureCriteria,
            object : SportsCallback {
                override fun onError(error: SportsError, e: String) = complete()
                override fun onResponse(r: Response<*>?) {
                    if (r == null || !r.isSuccessful || r.body() == null) return complete()
                    val list = r.body() as List<CricketPlayerBowler>
                    val f = fixture
                    if (f != null && innings == f.innings) markBowling(list)
                    else { bowlersLiveData.setValue(list); complete() }
                }
            }
        )
    }

    private fun loadScorecard() {
        pendingRequests.incrementAndGet()
        SportsApiClient.getInstance().getScorecard(
            fixtureCriteria,
            object : SportsCallback {
                override fun onError(error: SportsError, e: String) = complete()
                override fun onResponse(r: Response<*>?) {
                    // Unlike batsmen and bowlers, a successful response with no body still
                    // publishes null here.
                    if (r != null && r.isSuccessful) scorecardLiveData.setValue(r.body())
                    complete()
                }
            }
        )
    }

    private fun loadMatchStats() {
        pendingRequests.incrementAndGet()
        SportsApiClient.getInstance().getMatchStats(
            fixtureCriteria,
            object : SportsCallback {
                override fun onError(error: SportsError, e: String) = complete()
                override fun onResponse(r: Response<*>?) {
                    if (r != null && r.isSuccessful) matchStatsLiveData.setValue(r.body())
                    complete()
                }
            }
        )
    }

    /**
     * Takes no count of its own but releases the one from loadBatsmen, on error and on response.
     * The striker id falls back to -1 when the call fails, the body is missing or no batsman is
     * flagged as striker, and the list is then published unchanged.
     */
    private fun markStriker(list: List<CricketPlayerBatsman>) {
        SportsApiClient.getInstance().getCurrentBatsman(
            fixtureCriteria,
            object : SportsCallback {
                override fun onError(error: SportsError, e: String) {
                    batsmen.setValue(list); complete()
                }
                override fun onResponse(r: Response<*>?) {
                    val id = if (r != null && r.isSuccessful)
                        (r.body() as CricketPlayerCurrentBatsman?)
                            ?.batsmen?.find { it.isStriker() }?.id ?: -1
                    else -1
                    if (id != -1) list.find { it.id == id }?.setStriker(true)
                    batsmen.setValue(list)
                    complete()
                }
            }
        )
    }

    /**
     * Like markStriker, it releases the count from loadBowlers. Current bowlers are keyed by id, a
     * later duplicate replacing an earlier one; each listed bowler found in that map takes its
     * bowling flag, and the rest keep theirs.
     */
    private fun markBowling(list: List<CricketPlayerBowler>) {
        SportsApiClient.getInstance().getCurrentBowler(
            fixtureCriteria,
            object : SportsCallback {
                override fun onError(error: SportsError, e: String) {
                    bowlersLiveData.setValue(list); complete()
                }
                override fun onResponse(r: Response<*>?) {
                    if (r != null && r.isSuccessful && r.body() != null) {
                        val bowlers = (r.body() as CricketPlayerCurrentBowler).bowlers
                        val map = buildMap<Int, CricketPlayerBowler> { bowlers.forEach { put(it.id, it) } }
                        if (map.isNotEmpty()) {
                            list.forEach {
                                if (map.containsKey(it.id)) it.setIsBowling(map[it.id]?.isBowling())
                            }
                        }
                    }
                    bowlersLiveData.setValue(list); complete()
                }
            }
        )
    }

    /**
     * The <= 0 test still posts COMPLETED if the count drops below zero. setValue must run on the
     * main thread, so every callback that reaches here has to run there too.
     */
    private fun complete() {
        if (pendingRequests.decrementAndGet() <= 0)
            statusLiveData.setValue(MatchStatus.COMPLETED)
    }
}
