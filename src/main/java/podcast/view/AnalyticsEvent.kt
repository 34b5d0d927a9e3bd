package podcast.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.handset.podcast.R
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.handset.podcast.ui.fragment.ChannelFragment

/**
 * A channel's episode list: the channel's title as a heading at position 0, then one row per
 * episode. Rows are bound by their holder type, so subclasses may add their own view types and
 * layouts; a tapped episode goes to the listener.
 */
open class AnalyticsEvent(
    protected val context: Context,
    var channelInfo: ChannelInfo?,
    private val listener: ChannelFragment.Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val HEADING = 0
        private const val EPISODE = 1
    }

    fun updateChannel(channelInfo: ChannelInfo?) {
        this.channelInfo = channelInfo
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = (channelInfo?.episodes?.size ?: 0) + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) HEADING else EPISODE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HEADING) {
            HeadingViewHolder(inflater.inflate(R.layout.heading_item, parent, false))
        } else {
            EpisodeViewHolder(inflater.inflate(R.layout.view_episode_item_for_sky, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val channel = channelInfo
        when (holder) {
            is HeadingViewHolder -> holder.getTextView()?.text = channel?.title
            is EpisodeViewHolder -> {
                val episode = channel?.episodes?.getOrNull(position - 1) ?: return
                holder.bind(episode, channel)
                holder.itemView.setOnClickListener { listener.onEpisodeClick(channel, episode) }
            }
        }
    }
}
