package podcast.navigation

import com.sylavel.handset.podcast.api.model.Category
import com.sylavel.handset.podcast.model.ChannelInfo

/** Taps on the podcast index rows: a category heading, a show, and a show's save icon (with its new state). */
interface PodcastIndexItemClickListener {
    fun onCategoryClick(category: Category)
    fun onChannelClick(channel: ChannelInfo)
    fun onSaveClick(channel: ChannelInfo, saved: Boolean)
}
