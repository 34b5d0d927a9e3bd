package videohost

/**
 * Hands out the id of the app's current session, the same for every read.
 */
interface SessionIdSource {
    val sessionId: String
}
