/*
 * Flattens optional media fields into a map whose keys match the property names. Null fields are
 * dropped, so an instance built with all defaults gives an empty map. Booleans and Longs are
 * stored as they are, while some text fields are lowercased.
 */
package analytics.payload

import analytics.MapConvertible

data class NewCorpAuMedia(
    val autoPlay: Boolean? = null,
    val playlistIndex: Long? = null,
    val captionStatus: String? = null,
    val accessType: String? = null,
    val keywords: String? = null,
    val releaseVersion: String? = null,
    val friendlyName: String? = null,
    val name: String? = null,
    val originator: String? = null,
    val playerName: String? = null,
    val currentPosition: Long? = null,
    val isDownloaded: Boolean? = null,
    val castingPlatform: String? = null
) : MapConvertible {

    override fun toMap(): Map<String, Any> {
        val data = mutableMapOf<String, Any>()
        autoPlay?.let { data["autoPlay"] = it }
        playlistIndex?.let { data["playlistIndex"] = it }
        captionStatus?.let { data["captionStatus"] = it }
        accessType?.let { data["accessType"] = it }
        // From keywords through playerName, text is lowercased, so a name of "Episode One" becomes
        // "episode one". captionStatus, accessType and castingPlatform keep their case.
        keywords?.let { data["keywords"] = it.lowercase() }
        releaseVersion?.let { data["releaseVersion"] = it.lowercase() }
        friendlyName?.let { data["friendlyName"] = it.lowercase() }
        name?.let { data["name"] = it.lowercase() }
        originator?.let { data["originator"] = it.lowercase() }
        playerName?.let { data["playerName"] = it.lowercase() }
        currentPosition?.let { data["currentPosition"] = it }
        isDownloaded?.let { data["isDownloaded"] = it }
        castingPlatform?.let { data["castingPlatform"] = it }
        return data
    }
}
