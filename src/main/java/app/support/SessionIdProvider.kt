/*
 * Generates a random UUID session id once per provider instance.
 */
package app.support

import videohost.SessionIdSource
import java.util.UUID

class SessionIdProvider : SessionIdSource {
    override val sessionId: String = UUID.randomUUID().toString()
}
