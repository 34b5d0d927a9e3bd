/*
 * Loads comparison data for one fixture: head-to-head records, each team's recent finished matches
 * and the two teams' ladder rows. loadFixture stores the fixture and starts four API requests,
 * each built by buildRequest. A callback completes a CompletableDeferred for each request, and a
 * background coroutine awaits all four. The results are trimmed, sorted and posted to LiveData,
 * and a LoadState is posted last. setKey should run before loadFixture, because buildRequest
 * copies key into each request when the request is built.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.HeadToHead
import com.sylavel.api.sports.model.Ladder
import com.sylavel.api.sports.model.Team
import sportsapi.SportsRequest
import sportsclient.SportsApiClient
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class FixtureDetailViewModel : ViewModel() {
    val headToHead = MutableLiveData<List<HeadToHead>?>()

    /**
     * Holds two entries, team A's list then team B's; an entry is null when that team's request
     * failed.
     */
    val recentFixtures = MutableLiveData<List<List<Fixture>?>>()

    val ladder = MutableLiveData<List<Team>?>()

    val loadState = MutableLiveData<LoadState>()

    private var key: String? = null

    /**
     * Starts true. After each load it stays true only if some result came back null, so once every
     * part has loaded, later loadFixture calls are ignored.
     */
    private var ready: Boolean = true

    private var fixture: Fixture? = null

    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope; the scope lives until
     * onCleared.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    enum class LoadState {
        IN_PROGRESS,
        COMPLETED,
        ERROR
    }

    fun setKey(key: String) {
        this.key = key
    }

    fun loadFixture(fixture: Fixture?) {
        // Returns without posting any state when an earlier load fully succeeded or no fixture is
        // given.
        if (!ready) return
        if (fixture == null) return

        // Stored before the requests are built, because buildRequest reads series, season, teams
        // and round from this field.
        this.fixture = fixture

        loadState.postValue(LoadState.IN_PROGRESS)

        scope.launch {
            // All four requests are handed to the client before the first await, so waiting on one
            // result does not delay sending the others.
            val headToHeadDeferred = fetchHeadToHead()
            val recentFixturesTeamADeferred = fetchTeamFixtures(fixture.teamA.id)
            val recentFixturesTeamBDeferred = fetchTeamFixtures(fixture.teamB.id)
            val ladderDeferred = fetchLadder()

            // The comparator returns -1 whenever a is team A's record, which moves team A's entry
            // ahead of the others.
            val headToHeadResult = headToHeadDeferred.await()?.sortedWith(Comparator { a, b ->
                compareHeadToHead(fixture, a, b)
            })
            // Keeps finished matches only, takes the last five in list order and reverses them;
            // finished matches m1..m7 give m7, m6, m5, m4, m3.
            val recentFixturesTeamAResult = recentFixturesTeamADeferred.await()
                    ?.filter { it.isPostMatch }?.takeLast(5)?.reversed()
            val recentFixturesTeamBResult = recentFixturesTeamBDeferred.await()
                    ?.filter { it.isPostMatch }?.takeLast(5)?.reversed()
            // Cuts the ladder down to the rows of this fixture's two teams, with team A first; the
            // result is null when the ladder request failed.
            val ladderResult = ladderDeferred.await()?.teams?.filter {
                it.id == fixture.teamA.id || it.id == fixture.teamB.id
            }?.sortedWith(Comparator { a, b ->
                compareTeams(fixture, a, b)
            })

            headToHead.postValue(headToHeadResult)
            recentFixtures.postValue(listOf(recentFixturesTeamAResult, recentFixturesTeamBResult))
            ladder.postValue(ladderResult)

            // Further loads are only allowed while some part of the data is still missing
            ready = headToHeadResult == null ||
                    recentFixturesTeamAResult == null ||
                    recentFixturesTeamBResult == null ||
                    ladderResult == null

            // ERROR is posted only when all four results arrived and are empty. A null result from
            // a failed request still yields COMPLETED.
            loadState.postValue(if (headToHeadResult?.isEmpty() == true &&
                    recentFixturesTeamAResult?.isEmpty() == true &&
                    recentFixturesTeamBResult?.isEmpty() == true &&
                    ladderResult?.isEmpty() == true)
                        LoadState.ERROR else LoadState.COMPLETED)
        }
    }

    /**
     * Absent series, season or team ids become 0 and an absent round becomes -1; with no stored
     * fixture, only the key is set.
     */
    private fun buildRequest(): SportsRequest {
        val request = SportsRequest()
        request.apiKey = key
        fixture?.let { fixture ->
            request.sport = fixture.sport
            request.seriesId = fixture.series?.id ?: 0
            request.seasonId = fixture.season?.id ?: 0
            request.teamAId = fixture.teamA?.id ?: 0
            request.teamBId = fixture.teamB?.id ?: 0
            request.roundNumber = fixture.round?.number ?: -1
        }
        return request
    }

    private fun fetchTeamFixtures(teamId: Int): Deferred<List<Fixture>?> {
        val deferred = CompletableDeferred<List<Fixture>?>()
        val request = buildRequest()
        // Team A is overwritten with the requested team so one call serves both teams, while
        // teamBId keeps the fixture's team B.
        request.teamAId = teamId
        SportsApiClient.getInstance().getFixtures(request, FixturesCallback(deferred))
        return deferred
    }

    private fun fetchHeadToHead(): Deferred<List<HeadToHead>?> {
        val deferred = CompletableDeferred<List<HeadToHead>?>()
        val request = buildRequest()
        SportsApiClient.getInstance().getHeadToHead(request, HeadToHeadCallback(deferred))
        return deferred
    }

    private fun fetchLadder(): Deferred<Ladder?> {
        val deferred = CompletableDeferred<Ladder?>()
        val request = buildRequest()
        SportsApiClient.getInstance().getLadder(request, LadderCallback(deferred))
        return deferred
    }

    /**
     * Ignores b. Any call where a is team A's record returns -1; every other call returns 1.
     */
    private fun compareHeadToHead(fixture: Fixture, a: HeadToHead, b: HeadToHead): Int {
        return if (a.team.id == fixture.teamA.id) -1 else 1
    }

    private fun compareTeams(fixture: Fixture, a: Team, b: Team): Int {
        return if (a.id == fixture.teamA.id) -1 else 1
    }

    /**
     * Cancelling stops a load that is still awaiting results, so nothing is posted after clearing;
     * later callbacks complete deferreds that nothing awaits.
     */
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
