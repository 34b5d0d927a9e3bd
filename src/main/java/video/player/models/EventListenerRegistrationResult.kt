/*
 * Pairs an event type string with an integer registration token.
 */
package video.player.models

data class EventListenerRegistrationResult(
    val eventType: String,
    val token: Int
)
