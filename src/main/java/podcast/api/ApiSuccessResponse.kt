/*
 * Success case of ApiResponse, holding the parsed body of a successful call.
 */
package podcast.api

data class ApiSuccessResponse<out T>(val body: T) : ApiResponse()
