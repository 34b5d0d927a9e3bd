package podcast.common

/**
 * An episode's download state. The episode table stores its statusValue; the Downloads list
 * (EpisodeRoomDao.getDownloadedEpisodes, "downloadStatus IN (1,2)") holds episodes being downloaded
 * and downloaded.
 */
enum class DownloadStatus(val statusValue: Int) {
    NOT_DOWNLOADED(0),
    DOWNLOADING(1),
    DOWNLOADED(2);

    fun isCompleted(): Boolean = this == DOWNLOADED

    companion object {
        /** The status stored as value; a missing or unknown value is NOT_DOWNLOADED. */
        @JvmStatic
        fun valueOf(value: Int?): DownloadStatus =
            entries.firstOrNull { it.statusValue == value } ?: NOT_DOWNLOADED
    }
}
