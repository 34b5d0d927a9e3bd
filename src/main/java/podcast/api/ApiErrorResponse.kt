/*
 * Error case of ApiResponse, holding a message that is never null.
 */
package podcast.api

data class ApiErrorResponse(val errorMessage: String) : ApiResponse()
