/*
 * Holds the nullable episode name, id, type and length, each as a string.
 */
package app.tracking3

data class EpisodeTrackingMetaData(
    val name: String?,
    val id: String?,
    val type: String?,
    val length: String?,
)
