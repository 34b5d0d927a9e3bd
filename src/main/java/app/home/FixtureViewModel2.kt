package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.service.SportsError
import retrofit2.Response
import sports.FixtureCallback
import sportsapi.SportsRequest
import sportsclient.SportsApiClient

/**
 * A ViewModel class responsible for fetching a fixture.
 *
 * @param fixtureId The ID of the fixture that needs to be fetched.
 * @param sports The name or type of the sport that the fixture belongs to.
 */
class FixtureViewModel2(
    private val fixtureId: String,
    private val sports: String,
    val apiKey: String
) : ViewModel() {

    // A MutableLiveData object holding the result of a sports API request.
    private val result: MutableLiveData<Pair<Fixture?, SportsError?>> = MutableLiveData()

    // An instance of the SportsRequest class.
    private val client: SportsRequest = SportsRequest()

    /**
     * The initialization block sets the base URL for [client] and
     * then call [load].
     */
    init {
        // The base URL has to be set first, because load sends the request straight from the
        // constructor.
        client.baseUrl = "https://sportsdata.example/3.0/api/"
        load()
    }

    /**
     * This function fetches the fixture from the sports API
     * using the provide sports request.
     *
     * The function uses an instance of the [SportsApiClient] class
     * to get the fixture.
     *
     * It also provides a [FixtureCallback] as a callback for the API request.
     *
     * On success the [result] LiveData object is updated with a pair holding
     * the fetched fixture and no error.
     *
     * On error the [result] LiveData object is updated with a pair holding
     * no fixture and the error received from the API request.
     *
     * @param request The `SportsRequest` used to get the fixture.
     */
    private fun fetchFixture(request: SportsRequest) {
        // Every call reuses the same client object, so each load or reload overwrites the fields
        // set by the previous one.
        SportsApiClient.getInstance().getFixture(
            request,
            object : FixtureCallback {
                override fun onError(error: SportsError, url: String) {
                    // Errors carry no fixture, so observers get a pair whose first element is
                    // null.
                    result.postValue(Pair(null, error))
                }

                override fun onSuccess(fixture: Fixture?, response: Response<*>?) {
                    // A success with a null fixture gives a pair where both elements are null.
                    result.postValue(Pair(fixture, null))
                }
            },
        )
    }

    /**
     * The LiveData holding the result of the sports API query as a pair of
     * the fetched fixture and the error, one of which is null.
     *
     * Other classes can observe this instance to receive updates on the result of the query.
     */
    fun getResult(): MutableLiveData<Pair<Fixture?, SportsError?>> {
        return result
    }

    /**
     * The function sets the fixtureId, sport and apiKey values given to the constructor
     * on the client. Then it calls the [fetchFixture] method to
     * perform the API request for the fixture, using the client.
     */
    fun load() {
        // This always uses the constructor values, so calling load after a reload fetches the
        // original fixture again.
        client.fixtureId = fixtureId
        client.sport = sports
        client.apiKey = apiKey
        fetchFixture(client)
    }

    /**
     * Reloads the fixture using the specified provided fixture ID and sport as parameters.
     *
     * It updates the client's fixtureId, sport and apiKey properties then calls the [fetchFixture]
     * method to perform the API request with the updated client parameters, resulting in
     * the reloaded fixture.
     *
     * @param fixtureId The ID of the fixture.
     * @param sports The name of the sport the fixture belongs to.
     */
    fun reload(fixtureId: String, sports: String) {
        client.fixtureId = fixtureId
        client.sport = sports
        // The constructor key is applied again here, replacing any key set by reloadWithApiKey.
        client.apiKey = apiKey
        fetchFixture(client)
    }

    /**
     * Reloads the fixture using the provided fixture ID, sport, and API key as parameters.
     *
     * It updates the client's fixtureId, sport, and apiKey properties, then calls the [fetchFixture]
     * method to perform the API request with the updated client parameters, resulting in
     * the reloaded fixture.
     *
     * @param fixtureId The ID of the fixture.
     * @param sport The name of the sport the fixture belongs to.
     * @param apiKey The API key used for the API request.
     */
    fun reloadWithApiKey(fixtureId: String, sport: String, apiKey: String) {
        client.fixtureId = fixtureId
        client.sport = sport
        // The new key goes only onto the shared client. The apiKey property keeps its constructor
        // value, so a later load or reload switches back to it.
        client.apiKey = apiKey
        fetchFixture(client)
    }
}
