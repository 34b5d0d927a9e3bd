package com.sylavel.handset.podcast.model

/**
 * Names one episode of one show. Its string form ("channelId/episodeId") travels as a download's
 * data and as a played item's tag, and is read back with fromString and fromTag.
 */
data class EpisodeKey(val channelId: String, val episodeId: String) {

    override fun toString(): String = "$channelId$SEPARATOR$episodeId"

    companion object {
        private const val SEPARATOR = "/"

        /** The key written by toString; null for anything else. */
        @JvmStatic
        fun fromString(value: String?): EpisodeKey? {
            val channelId = value?.substringBefore(SEPARATOR, "").orEmpty()
            val episodeId = value?.substringAfter(SEPARATOR, "").orEmpty()
            return if (channelId.isEmpty() || episodeId.isEmpty()) null else EpisodeKey(channelId, episodeId)
        }

        @JvmStatic
        fun fromTag(tag: Any?): EpisodeKey? = fromString(tag as? String)
    }
}
