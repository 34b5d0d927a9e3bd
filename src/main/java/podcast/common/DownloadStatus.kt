package podcast.common

/**
 * An episode's download state. The episode table stores its statusValue (DownloadManager's status
 * numbers: EpisodeDao reads downloaded episodes as status 8).
 */
enum class DownloadStatus(val statusValue: Int) {
    NOT_DOWNLOADED(0),
    DOWNLOADING(2),
    DOWNLOADED(8);

    fun isCompleted(): Boolean = this == DOWNLOADED

    companion object {
        /** The status stored as value; a missing or unknown value is NOT_DOWNLOADED. */
        @JvmStatic
        fun valueOf(value: Int?): DownloadStatus =
            entries.firstOrNull { it.statusValue == value } ?: NOT_DOWNLOADED
    }
}
