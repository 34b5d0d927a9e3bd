/*
 * Turns Retrofit outcomes into one sealed result type, so callers match on the subclass instead of
 * checking status codes. fromResponse maps a finished call to success, empty or error, and
 * fromError maps a thrown exception to an error.
 */
package podcast.api

import retrofit2.Response

sealed class ApiResponse {
    companion object {
        fun fromError(error: Throwable): ApiErrorResponse =
            ApiErrorResponse(errorMessage = error.message ?: "unknown error")

        fun fromResponse(response: Response<*>) = if (response.isSuccessful) {
            val body = response.body()
            // A successful call with no parsed body, or a 204, becomes the empty case, so a
            // success case never holds null.
            if (body == null || response.code() == 204) ApiEmptyResponse()
            else ApiSuccessResponse(body = body)
        } else {
            val message = response.errorBody()?.string()
            // If the error body is null or empty, the HTTP status text is used instead.
            val errorMsg = if (message.isNullOrEmpty()) response.message() else message
            ApiErrorResponse(errorMessage = errorMsg ?: "unknown error")
        }
    }
}
