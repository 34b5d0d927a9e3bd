/*
 * Adapts head-to-head responses to a CompletableDeferred and passes on only
 * head_to_head_collection from the body. An error, a missing response or a missing body all
 * complete it with null, which the awaiting coroutine treats as unavailable data.
 */
package app.home

import com.sylavel.api.sports.model.HeadToHead
import com.sylavel.api.sports.model.HeadToHeadResponse
import com.sylavel.api.sports.service.SportsError
import sportsapi.HeadToHeadResponseListener
import kotlinx.coroutines.CompletableDeferred
import retrofit2.Response

class HeadToHeadCallback(private val deferred: CompletableDeferred<List<HeadToHead>?>) : HeadToHeadResponseListener {
    override fun onError(error: SportsError?, message: String?) {
        deferred.complete(null)
        error?.printStackTrace()
    }

    override fun onSuccess(response: Response<HeadToHeadResponse>?) {
        deferred.complete(response?.body()?.head_to_head_collection)
    }
}
