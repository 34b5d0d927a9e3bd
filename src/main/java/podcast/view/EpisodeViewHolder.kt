package podcast.view

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics5.AudioEventTracker
import app.podcast.view.DownloadButtonBinder
import com.sylavel.handset.podcast.R
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.handset.podcast.model.PodcastEpisodeInfo
import com.sylavel.handset.podcast.ui.view.DownloadButton
import java.text.DateFormat
import java.util.concurrent.TimeUnit
import tracking.AnalyticsTrackerFeed

/**
 * One episode row: its title, its date and length (the duration is in seconds, as itunes:duration gives it), and
 * the download button of the episode of its channel.
 */
class EpisodeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val title: TextView = view.findViewById(R.id.episode_title)
    private val info: TextView = view.findViewById(R.id.episode_info)
    private val download: DownloadButton = view.findViewById<DownloadButton>(R.id.download_button).also {
        // Its audio tracker, the one the app's component gives (the podcast screens are no Hilt screens).
        DownloadButtonBinder.bindModel(it, AudioEventTracker(view.context.applicationContext as Application, AnalyticsTrackerFeed()))
    }

    fun bind(episode: PodcastEpisodeInfo, channel: ChannelInfo?) {
        title.text = HtmlCompat.fromHtml(episode.title.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        val date = episode.publishDate?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) }
        val minutes = episode.duration?.let { "${TimeUnit.SECONDS.toMinutes(it)} min" }
        info.text = listOfNotNull(date, minutes).joinToString(" · ")
        download.channel = channel
        download.episodeToDownload = episode
    }
}
