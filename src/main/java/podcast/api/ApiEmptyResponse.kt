package podcast.api

/** A successful response that carried no body (or a 204). */
class ApiEmptyResponse : ApiResponse()
