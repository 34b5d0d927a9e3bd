package podcast.navigation

/** The podcast host hears which tab of the podcast index (browse, saved, downloads) is selected. */
interface PodcastIndexListener {
    fun onIndexPageSelected(position: Int)
}
