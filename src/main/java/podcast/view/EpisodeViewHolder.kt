package podcast.view

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.handset.podcast.R
import com.sylavel.handset.podcast.model.PodcastEpisodeInfo
import java.text.DateFormat
import java.util.concurrent.TimeUnit

/** One episode row: its title, and its date and length (the duration is in seconds, as itunes:duration gives it). */
class EpisodeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val title: TextView = view.findViewById(R.id.episode_title)
    private val info: TextView = view.findViewById(R.id.episode_info)

    fun bind(episode: PodcastEpisodeInfo) {
        title.text = HtmlCompat.fromHtml(episode.title.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        val date = episode.publishDate?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) }
        val minutes = episode.duration?.let { "${TimeUnit.SECONDS.toMinutes(it)} min" }
        info.text = listOfNotNull(date, minutes).joinToString(" · ")
    }
}
