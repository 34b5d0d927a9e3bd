/*
 * Bridges a fixtures listener to a CompletableDeferred. An error completes it with null and then
 * prints the stack trace. Success completes it with the response body, which is null when the
 * response or body is missing.
 */
package app.home

import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.service.SportsError
import sportsapi.FixturesResponseListener
import kotlinx.coroutines.CompletableDeferred
import retrofit2.Response

class FixturesCallback(private val deferred: CompletableDeferred<List<Fixture>?>) : FixturesResponseListener {
    override fun onError(error: SportsError?, message: String?) {
        deferred.complete(null)
        error?.printStackTrace()
    }

    override fun onSuccess(response: Response<List<Fixture>>?) {
        deferred.complete(response?.body())
    }
}
