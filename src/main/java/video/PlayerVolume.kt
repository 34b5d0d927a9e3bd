package video

import com.brightcove.player.event.Event
import com.brightcove.player.event.EventType
import com.brightcove.player.view.BaseVideoView

/**
 * Mutes or unmutes a player: asks its display for no volume or full volume.
 */
fun setMuted(videoView: BaseVideoView, muted: Boolean) {
    videoView.eventEmitter.emit(EventType.SET_VOLUME, mapOf<String, Any>(Event.VOLUME to if (muted) 0f else 1f))
}
