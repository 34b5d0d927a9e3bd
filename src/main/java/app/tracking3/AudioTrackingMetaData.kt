/*
 * Holds nullable audio tracking fields and optional nested episode tracking data.
 */
package app.tracking3

data class AudioTrackingMetaData(
    val type: String?,
    val channel: String?,
    val category: String?,
    val episodeTrackingMetaData: EpisodeTrackingMetaData?,
)
