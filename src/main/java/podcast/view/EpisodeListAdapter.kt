/*
 * Lists a channel's episodes in a RecyclerView under a single heading row, showing at most
 * visibleCount episodes and raising that limit ten at a time. Heading rows are created and bound
 * here. Episode rows are inflated here but bound by the AnalyticsEvent superclass.
 */
package podcast.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.handset.podcast.R
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.handset.podcast.ui.fragment.ChannelFragment

class EpisodeListAdapter(
    context: Context,
    channelInfo: ChannelInfo?,
    private val listener: ChannelFragment.Listener,
    private var visibleCount: Int = 10
) :
    AnalyticsEvent(context, channelInfo, listener) {

    companion object {
        private const val SEE_MORE_EPISODES = 4
        private const val EPISODE_ITEM = 2
    }

    override fun getItemCount(): Int {
        // One extra row for the "more episodes" heading
        val size = channelInfo?.episodes?.take(visibleCount)?.size ?: 0
        return size + 1
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Only position 0 is the heading, and every later row is an episode. The super call's
        // result is discarded.
        return if (position == 0) {
            SEE_MORE_EPISODES
        } else {
            EPISODE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            SEE_MORE_EPISODES -> {
                (holder as? HeadingViewHolder)?.getTextView()?.text =
                    holder.itemView.context.getString(R.string.more_episodes)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            SEE_MORE_EPISODES -> {
                val view = inflater.inflate(R.layout.heading_item, parent, false)
                HeadingViewHolder(view)
            }
            EPISODE_ITEM -> {
                val view = inflater.inflate(R.layout.view_episode_item_for_sky, parent, false)
                EpisodeViewHolder(view)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    fun showMoreEpisodes() {
        // Raising the cap by ten takes 25 episodes from 11 rows to 21. The whole list is then
        // redrawn.
        visibleCount += 10
        notifyDataSetChanged()
    }
}
