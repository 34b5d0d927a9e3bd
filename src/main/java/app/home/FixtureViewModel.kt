/*
 * Loads one sports fixture as soon as the view model is built and publishes the outcome through
 * LiveData. Each call sends a request made from the match id, the sport and the API key. The
 * client's callback then sets either the fixture or the error.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.service.SportsError
import retrofit2.Response
import sports.FixtureCallback
import sportsapi.SportsRequest
import sportsclient.SportsApiClient

class FixtureViewModel(
    private val matchId: String,
    private val sports: String,
    val apiKey: String
) : ViewModel() {

    /**
     * Exactly one side of the pair is non-null. The fixture is set on success and the error on
     * failure.
     */
    val result = MutableLiveData<Pair<Fixture?, SportsError?>>()

    init {
        fetchFixture()
    }

    /**
     * Can be called again to refetch. Each reply overwrites the previous result.
     */
    fun fetchFixture() {
        val sportsRequest = SportsRequest()
        sportsRequest.setFixtureId(matchId)
        sportsRequest.setSport(sports)
        sportsRequest.setApiKey(apiKey)
        val apiClientFactory = SportsApiClient.getInstance()
        apiClientFactory.getFixture(sportsRequest, object : FixtureCallback {
            override fun onError(error: SportsError, url: String) {
                this@FixtureViewModel.result.value = Pair(null, error)
            }

            override fun onSuccess(result: Fixture, respose: Response<*>) {
                this@FixtureViewModel.result.value = Pair(result, null)
            }
        })
    }

}
