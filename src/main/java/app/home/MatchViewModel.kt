/*
 * Fetches one match per ViewModel and exposes it as LiveData: getMatch returns matchResult,
 * starting fetchMatch only when nothing is held and the fixture has a sport and match id, and
 * fetchMatch's callback writes the match, or null on error, into it. The API key is read when the
 * request is built, so setApiKey must come first to take effect.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.Match
import com.sylavel.api.sports.service.SportsError
import retrofit2.Response
import sports.SportsCallback
import sportsapi.SportsRequest
import sportsclient.SportsApiClient

class MatchViewModel : ViewModel() {

    private var apiKey: String? = null
    private val matchResult: MutableLiveData<Match?> = MutableLiveData()

    private fun fetchMatch(fixture: Fixture) {
        val request = SportsRequest()
        request.sport = fixture.sport
        request.fixtureId = fixture.matchId
        request.apiKey = apiKey
        SportsApiClient
            .getInstance()
            .getMatch(
                request,
                object : SportsCallback {
                    override fun onError(
                        error: SportsError?,
                        url: String?,
                    ) {
                        matchResult.setValue(null)
                        error?.printStackTrace()
                    }

                    override fun onSuccess(
                        match: Match?,
                        response: Response<*>?,
                    ) {
                        matchResult.setValue(match)
                    }
                },
            )
    }

    // The match is only requested while no value has been loaded yet.
    fun getMatch(fixture: Fixture): LiveData<Match?> {
        // A failed fetch and a null success both leave the value null, so a later call fetches
        // again; once a match is held, every later call returns that same match, even for a
        // different fixture.
        if (matchResult.value == null) {
            if (fixture.sport != null && fixture.matchId != null) {
                fetchMatch(fixture)
            } else {
                matchResult.setValue(null)
            }
        }
        return matchResult
    }

    fun setApiKey(key: String) {
        apiKey = key
    }
}
