package fv

import com.sylavel.handset.podcast.model.AnalyticsEventType
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.handset.podcast.model.PodcastAnalyticsEvent
import org.greenrobot.eventbus.EventBus

/**
 * Posts a podcast action (download, play error, pause ...) on the EventBus as a PodcastAnalyticsEvent,
 * with the channel and the episode at index (none when index is out of range).
 */
object DownloadAnalytics {
    @JvmStatic
    fun track(eventName: String, channel: ChannelInfo?, index: Int) {
        val episode = channel?.episodes?.getOrNull(index)
        val data = mapOf(
            "channelId" to channel?.showId,
            "channelTitle" to channel?.title,
            "category" to channel?.jsonCategory,
            "episodeId" to episode?.mediaId,
            "episodeTitle" to episode?.title
        ).filterValues { it != null }
        EventBus.getDefault().post(PodcastAnalyticsEvent(AnalyticsEventType.EVENT, eventName, data))
    }
}
