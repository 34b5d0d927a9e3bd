/*
 * Fetches SuperCoach players for a fixture and publishes them grouped by team name, highest points
 * first within each team. loadForFixture turns the fixture id into a round index, which picks the
 * request position through the threshold table and also filters players to those with stats for
 * that round. A failed call or an empty response publishes null, and postValue lets the callback
 * run on any thread.
 */
package app.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.sports.api.SportsCallback
import sportsapi.SportsRequest
import sportsclient.SportsApiClient
import com.sylavel.api.config.ConfigManager
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.SuperCoachPlayer
import com.sylavel.api.sports.service.SportsError
import com.sylavel.handset.config.AppConfig
import retrofit2.Response

class SuperCoachViewModel(application: Application) : AndroidViewModel(application) {

    private var roundIndex: Int = 0
    private val idBase   = 4447
    private val idOffset = 44
    /**
     * Ascending upper bounds: findThresholdIndex returns the first index whose bound is above
     * roundIndex, e.g. round 47 gives 1 and round 96 gives 13.
     */
    private val thresholds = arrayOf(
        44, 49, 53, 57, 61, 65, 70, 74, 78, 82, 87, 92, 96, Int.MAX_VALUE
    )

    val playersByTeamLiveData = MutableLiveData<Map<String, List<SuperCoachPlayer>>?>()

    private fun loadSupercoachPlayers(fixture: Fixture) {
        // The hard cast requires the cached config to be an AppConfig.
        val config = ConfigManager
            .getInstance(getApplication())
            .getCachedConfig(AppConfig::class.java) as AppConfig

        val args = SportsRequest().apply {
            setBaseUrl(config.supercoachEndpoints?.bblEndpoint)
            setPosition(findThresholdIndex())
        }

        SportsApiClient.getInstance().getSupercoachPlayers(
            args,
            object : SportsCallback {
                override fun onError(error: SportsError, element: String) {
                    playersByTeamLiveData.postValue(null)
                }

                override fun onResponse(r: Response<*>?) {
                    if (r != null && r.isSuccessful && r.body() != null) {
                        @Suppress("UNCHECKED_CAST")
                        val result = (r.body() as Iterable<SuperCoachPlayer>)
                            .asSequence()
                            .filter { it.hasMatchStatsForFixture(roundIndex) }
                            .sortedWith { o1, o2 -> compareValues(o2.getPoints(), o1.getPoints()) }
                            .groupBy { o -> o.getTeam().getName() }
                        playersByTeamLiveData.postValue(result)
                    } else {
                        playersByTeamLiveData.postValue(null)
                    }
                }
            }
        )
    }

    private fun findThresholdIndex(): Int {
        for (i in thresholds.indices) {
            if (roundIndex < thresholds[i]) return i
        }
        return 1
    }

    fun loadForFixture(fixture: Fixture?) {
        fixture?.let {
            // Example: fixture id 4450 gives 4450 - 4447 + 44 = 47. roundIndex must be set before
            // loading, and the response filter reads it when the response arrives, so a later call
            // changes which players pass.
            roundIndex = it.id - idBase + idOffset
            loadSupercoachPlayers(it)
        }
    }
}
