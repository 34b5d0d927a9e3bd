/*
 * Exposes one podcast channel's data as LiveData that reloads each time startLoading sets the
 * loading flag, and tracks the selected episode on it. selectEpisode turns an episode id into an
 * index on the currently loaded ChannelInfo. It clears the selection with null when the id is
 * null, no channel is loaded, or no episode matches.
 */
package podcast

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.AndroidViewModel
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.handset.podcast.model.PodcastEpisodeInfo
import app.podcast2.PodcastRepository

class PodcastChannelViewModel(application: Application, val channelId: String) :
    AndroidViewModel(application) {

    private val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    var currentEpisode: PodcastEpisodeInfo? = null
    // Reloads the channel each time the loading flag changes
    var channelData: LiveData<ChannelInfo?> = loading.switchMap {
        loadChannel(application, channelId)
    }

    private fun loadChannel(context: Context, channelId: String): LiveData<ChannelInfo?> {
        // This fixed id loads downloaded episodes instead of a named channel; otherwise the
        // current loading flag is passed through to the repository.
        val liveData = if (channelId == "DOWNLOADS_CHANNEL") {
            PodcastRepository(context).loadDownloadedEpisodes()
        } else
            PodcastRepository(context).loadChannel(channelId, loading.value == true)
        // Repoints channelData at the inner source, so later reads of channelData.value come from
        // it directly rather than from the switchMap result.
        channelData = liveData
        return liveData
    }

    private fun updateCurrentEpisodeIndex(index: Int?) {
        channelData.value?.run {
            updateCurrentlyPlayingEpisodeByIndex(index)
        }
    }

    fun startLoading() {
        loading.value = true
    }

    fun selectEpisode(episodeId: String?) {
        if (episodeId == null) {
            updateCurrentEpisodeIndex(null)
        } else {
            channelData.value?.let { channelInfo ->
                channelInfo.findEpisodeIndexByEpisodeId(episodeId)?.run {
                    updateCurrentEpisodeIndex(this)
                } ?: updateCurrentEpisodeIndex(null)
            } ?: updateCurrentEpisodeIndex(null)
        }
    }
}
