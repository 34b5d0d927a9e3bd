/*
 * Completes a CompletableDeferred with the ladder given to onSuccess and ignores the raw response.
 * An error completes it with null, so the coroutine awaiting the result resumes in every case.
 */
package app.home

import com.sylavel.api.sports.model.Ladder
import com.sylavel.api.sports.service.SportsError
import sportsapi.LadderResponseListener
import kotlinx.coroutines.CompletableDeferred
import retrofit2.Response

class LadderCallback(private val deferred: CompletableDeferred<Ladder?>) : LadderResponseListener {
    override fun onError(error: SportsError?, message: String?) {
        deferred.complete(null)
        error?.printStackTrace()
    }

    override fun onSuccess(ladder: Ladder?, response: Response<*>?) {
        deferred.complete(ladder)
    }
}
