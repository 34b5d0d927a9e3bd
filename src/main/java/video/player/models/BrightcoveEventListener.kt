/*
 * Pairs a Brightcove event type string with a callback that takes an Event.
 */
package video.player.models

import com.brightcove.player.event.Event

data class BrightcoveEventListener(
    val eventType: String,
    val action: (Event) -> Unit
)
