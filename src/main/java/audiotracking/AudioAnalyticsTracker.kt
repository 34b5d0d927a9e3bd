package audiotracking

import app.tracking3.AudioTrackingMetaData

/**
 * Sends an audio event with the item it concerns.
 */
interface AudioAnalyticsTracker {
    fun track(eventName: String, audioTrackingMetaData: AudioTrackingMetaData)
}
