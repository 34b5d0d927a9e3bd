/*
 * Shows one show's episode list and starts playback when a row is tapped. onViewCreated builds a
 * PodcastChannelViewModel for the channelId argument and passes each channelData value to the list
 * adapter. A tap records the episode in the view model, stores the channel and episode as
 * pendingPlay, then starts and binds the PodcastService. When the binding arrives, the service is
 * handed the channel and its player jumps to the episode. The binding is released in onDestroy.
 */
package com.sylavel.handset.podcast.ui.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.handset.podcast.model.PodcastEpisodeInfo
import com.sylavel.handset.podcast.ui.service.PodcastService
import podcast.PodcastChannelViewModel
import podcast.PodcastChannelViewModelFactory
import podcast.view.AnalyticsEvent

/**
 * One show's episodes (or, for the id DOWNLOADS_CHANNEL, the downloaded episodes). A tapped episode
 * is played by the PodcastService, whose mini player then shows it.
 */
class ChannelFragment : Fragment() {

    /** Told when an episode row of a channel's list is tapped. */
    interface Listener {
        fun onEpisodeClick(channelInfo: ChannelInfo, episode: PodcastEpisodeInfo)
    }

    private lateinit var viewModel: PodcastChannelViewModel
    /**
     * Set in onViewCreated; it stays null when the arguments hold no channel id.
     */
    private var adapter: AnalyticsEvent? = null
    /**
     * The play request waiting for the service binding. onServiceConnected clears it once used,
     * and a newer tap replaces it before then.
     */
    private var pendingPlay: Pair<ChannelInfo, PodcastEpisodeInfo>? = null
    /**
     * Whether bindService succeeded and the binding is held; onDestroy unbinds only when it is
     * true.
     */
    private var bound = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A binder of another type leaves pendingPlay in place for the next connection.
            val service = (binder as? PodcastService.LocalBinder)?.service ?: return
            pendingPlay?.let { (channel, episode) -> play(service, channel, episode) }
            pendingPlay = null
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // The service went away unexpectedly, so the next tap binds again without unbinding
            // first.
            bound = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutManager = LinearLayoutManager(inflater.context)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is loaded and the list stays empty.
        val channelId = arguments?.let { ChannelFragmentArgs.fromBundle(it).channelId } ?: return
        // The factory gives the view model this channel id, and the view model is kept per
        // fragment.
        viewModel = ViewModelProvider(
            this,
            PodcastChannelViewModelFactory(requireActivity().application, channelId)
        )[PodcastChannelViewModel::class.java]
        val listAdapter = AnalyticsEvent(requireContext(), null, episodeListener)
        adapter = listAdapter
        (view as RecyclerView).adapter = listAdapter
        // Each emitted channel replaces the adapter's data while the view lives.
        viewModel.channelData.observe(viewLifecycleOwner) { channel -> listAdapter.updateChannel(channel) }
    }

    private val episodeListener = object : Listener {
        override fun onEpisodeClick(channelInfo: ChannelInfo, episode: PodcastEpisodeInfo) = playEpisode(channelInfo, episode)
    }

    private fun playEpisode(channelInfo: ChannelInfo, episode: PodcastEpisodeInfo) {
        viewModel.selectEpisode(episode.mediaId)
        val context = requireContext()
        val intent = Intent(context, PodcastService::class.java)
        // startService keeps the service running apart from the binding. pendingPlay carries the
        // request into onServiceConnected, the only place the service object is reached.
        pendingPlay = channelInfo to episode
        context.startService(intent)
        if (bound) {
            // Already bound: the connection will not be called again, so bind anew to get the binder.
            context.unbindService(connection)
        }
        // bindService returns false when the service cannot be bound; bound then stays false and
        // pendingPlay keeps waiting.
        bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    private fun play(service: PodcastService, channel: ChannelInfo, episode: PodcastEpisodeInfo) {
        // The index found next is the episode's place in channel.episodes, the same order
        // ChannelInfo.playList gives the player, once the service has been handed this channel.
        service.updateChannelIfChanged(channel)
        // An episode that is not in the channel's list starts nothing.
        val index = channel.findEpisodeIndexByEpisodeId(episode.mediaId) ?: return
        service.player?.let { player ->
            player.seekTo(index, (episode.lastPlayedPosition ?: 0L))
            player.playWhenReady = true
        }
    }

    override fun onDestroy() {
        if (bound) {
            // Unbinding here rather than in onDestroyView keeps the binding while the view is
            // recreated.
            requireContext().unbindService(connection)
            bound = false
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Stores the id under "channelId", where onViewCreated reads it through
         * ChannelFragmentArgs.
         */
        fun newInstance(channelId: String): ChannelFragment = ChannelFragment().apply {
            arguments = Bundle().apply { putString("channelId", channelId) }
        }
    }
}
