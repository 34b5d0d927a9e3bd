/*
 * Wraps the remote access-decision call in a cold Flow that emits one AccessDecision per
 * collection. fetchAccessDecision calls the service, parses the JSON string in outputValue with
 * Gson, and reduces the grant text to a boolean. The catch block turns failures into decisions so
 * collectors never see an exception, except cancellation, which is rethrown.
 */
package app.galvilor.access

import com.google.gson.Gson
import com.sylavel.au.newsauthapi.galvilor.GalvilorApiService
import com.sylavel.au.newsauthapi.galvilor.model.AccessDecision
import com.sylavel.au.newsauthapi.galvilor.model.request.GalvilorRequest
import com.sylavel.au.newsauthapi.galvilor.model.response.OutputValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.CancellationException

class GalvilorAccessRepository(private val apiService: GalvilorApiService) {

    private fun isNetworkError(error: Throwable): Boolean {
        return error is IOException
    }

    fun fetchAccessDecision(request: GalvilorRequest): Flow<AccessDecision> = flow {
        val galvilorResponse = apiService.getDecision(request)

        val responseJson = galvilorResponse.outputValue
        val outputValue = Gson().fromJson(responseJson, OutputValue::class.java)

        // The grant is lower-cased first, so "Allow" or "ALLOWED" gives true; any other value,
        // such as "denied", gives false.
        emit(
            AccessDecision(
                outputValue.access.grant.lowercase()
                    .let { it == "allowed" || it == "allow" }
            )
        )
    }.catch { error ->
        if (error is CancellationException) throw error
        // HTTP errors deny. IO errors grant, with the second flag set. Everything else denies,
        // including Gson parse errors and a missing field.
        when {
            error is HttpException ->
                emit(AccessDecision(false))

            // Network failures do not block access
            isNetworkError(error) ->
                emit(AccessDecision(true, true))

            else ->
                emit(AccessDecision(false))
        }
    }
}
