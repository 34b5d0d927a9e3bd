/*
 * Builds one scrolling podcast index from a featured channel, categories with their channels and a
 * flat channel list, and passes row taps and save taps to a click listener. populate flattens the
 * response into an insertion-ordered map: its keys are the row objects and its values pick the row
 * type. Every lookup by position walks that map's order. Layout resource ids double as view types,
 * so onCreateViewHolder inflates whatever id getItemViewType returned. updateIndex and
 * updateChannels both repopulate and then refresh the whole list.
 */
package podcast.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import podcast.navigation.PodcastIndexItemClickListener
import com.sylavel.handset.podcast.R
import com.sylavel.handset.podcast.api.model.Category
import com.sylavel.handset.podcast.api.model.PodcastIndexResponse
import com.sylavel.handset.podcast.model.ChannelInfo
import podcast.common.FeatureFlags
import binding.ViewIndexCategoryItemBindingImpl as CategoryItemBinding
import binding.BodyTextBlock as ChannelItemBinding
import binding.MediaCollection as HeroItemBinding

open class PodcastIndexAdapter(
    podcastIndex: PodcastIndexResponse,
    private val itemClickListener: PodcastIndexItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class ItemType {
        HERO,
        CATEGORY,
        CHANNEL
    }

    /**
     * Row order is the map's insertion order. Putting an equal key in again keeps its first
     * position but replaces its type.
     */
    private val items = LinkedHashMap<Any, ItemType>()

    init {
        populate(podcastIndex)
    }

    /**
     * Builds a flat channel list with no hero or category rows.
     */
    constructor(channels: List<ChannelInfo>?, itemClickListener: PodcastIndexItemClickListener) :
            this(PodcastIndexResponse(null, null, channels), itemClickListener)

    // Slug of the nearest category at or before the given position
    private fun getCategorySlug(position: Int) =
        items.keys.filterIndexed { index, _ ->
            index <= position
        }.filterIsInstance<Category>()
            .lastOrNull()?.slug

    private fun onCategoryClicked(category: Category, view: View) {
        itemClickListener.onCategoryClick(category)
    }

    private fun onChannelClicked(channel: ChannelInfo, position: Int, view: View) {
        // The slug comes from the nearest category row at or before the position. With rows
        // [Category A, ch1, ch2, Category B, ch3], position 2 gives A's slug and position 4 gives
        // B's. With no earlier category, as in a flat list, it is null.
        channel.jsonCategory = getCategorySlug(position)
        itemClickListener.onChannelClick(channel)
    }

    private fun onSaveClicked(channel: ChannelInfo, position: Int, saveIcon: ImageButton, view: View) {
        channel.jsonCategory = getCategorySlug(position)
        // The icon's selected state is flipped locally first, and the listener receives that new
        // state as the save flag.
        saveIcon.isSelected = !saveIcon.isSelected
        itemClickListener.onSaveClick(channel, saveIcon.isSelected)
    }

    override fun getItemViewType(position: Int): Int {
        // The map's values are copied to an array on every call, so each lookup takes time linear
        // in the item count.
        return when (items.values.toTypedArray()[position]) {
            ItemType.HERO -> R.layout.view_index_hero_item
            ItemType.CATEGORY -> R.layout.view_index_category_item
            else -> R.layout.view_index_channel_item
        }
    }

    fun getItemClickListener() = itemClickListener

    override fun getItemCount() = items.size

    protected fun getItems() = items

    /**
     * Because init calls this, an override runs before the subclass's own properties are
     * initialized. Clearing first makes each call replace the rows rather than add to them.
     */
    protected open fun populate(podcastIndex: PodcastIndexResponse) {
        items.clear()

        // When FeatureFlags.isEnabled() is true, the hero row and the category heading rows are
        // left out. Each category's channels are still listed.
        podcastIndex.featured?.let { featured ->
            if (!FeatureFlags.isEnabled()) {
                items[featured] = ItemType.HERO
            }
        }

        podcastIndex.categories?.forEach { category ->
            if (!FeatureFlags.isEnabled()) {
                items[category] = ItemType.CATEGORY
            }

            category.channels.forEach { channel ->
                items[channel] = ItemType.CHANNEL
            }
        }

        podcastIndex.channels?.forEach { channel ->
            items[channel] = ItemType.CHANNEL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryViewHolder -> {
                // The key at this position is cast to the type the holder implies. The holder type
                // came from the value at the same position.
                val category = items.keys.toTypedArray()[position] as Category
                holder.bind(category)
                holder.itemView.setOnClickListener { view -> onCategoryClicked(category, view) }
            }
            is ChannelViewHolder -> {
                val channel = items.keys.toTypedArray()[position] as ChannelInfo
                holder.bind(channel)
                val saveIcon: ImageButton = holder.itemView.findViewById(R.id.saveIcon)
                // Selection is reset from isFavourite on every bind. This undoes an earlier local
                // toggle if isFavourite was not updated.
                saveIcon.isSelected = channel.isFavourite
                val channelInfo: TextView = holder.itemView.findViewById(R.id.channelInfo)
                channelInfo.text = channel.episodesAndStatus
                bindClickListeners(holder.itemView, saveIcon, channel, position)
            }
            is HeroViewHolder -> {
                val channel = items.keys.toTypedArray()[position] as ChannelInfo
                holder.bind(channel)
                val saveIcon: ImageButton = holder.itemView.findViewById(R.id.saveIcon)
                saveIcon.isSelected = channel.isFavourite
                val channelInfo: TextView = holder.itemView.findViewById(R.id.channelInfo)
                channelInfo.text = channel.episodesAndStatus
                bindClickListeners(holder.itemView, saveIcon, channel, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // viewType is itself a layout resource id, so it is inflated directly. Any id other than
        // the category and hero layouts gets a ChannelViewHolder.
        return if (viewType == R.layout.view_index_category_item) {
            CategoryViewHolder(
                DataBindingUtil.inflate(
                    inflater, viewType, parent, false
                )
            )
        } else if (viewType == R.layout.view_index_hero_item) {
            HeroViewHolder(
                DataBindingUtil.inflate(
                    inflater, viewType, parent, false
                )
            )
        } else {
            ChannelViewHolder(
                DataBindingUtil.inflate(
                    inflater, viewType, parent, false
                )
            )
        }
    }

    class CategoryViewHolder(private val binding: CategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(category: Category) {
            binding.category = category
            // executePendingBindings applies the new values now rather than on the next frame, so
            // a recycled row is not drawn with the previous item's data.
            binding.executePendingBindings()
        }
    }

    class ChannelViewHolder(private val binding: ChannelItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(channel: ChannelInfo) {
            binding.channel = channel
            binding.executePendingBindings()
        }
    }

    class HeroViewHolder(private val binding: HeroItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(channel: ChannelInfo) {
            binding.channel = channel
            binding.executePendingBindings()
        }
    }

    fun updateIndex(podcastIndex: PodcastIndexResponse) {
        populate(podcastIndex)
        notifyDataSetChanged()
    }

    fun updateChannels(channels: List<ChannelInfo>?) {
        populate(PodcastIndexResponse(null, null, channels))
        notifyDataSetChanged()
    }

    fun bindClickListeners(view: View, saveIcon: ImageButton, channelInfo: ChannelInfo, position: Int) {
        // position is captured when the row is bound, and the click handlers keep that value until
        // the row is bound again.
        view.setOnClickListener { onChannelClicked(channelInfo, position, it) }
        saveIcon.setOnClickListener { onSaveClicked(channelInfo, position, saveIcon, it) }
    }
}
