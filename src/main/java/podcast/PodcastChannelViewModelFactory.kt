package podcast

import android.app.Application
import androidx.lifecycle.h1_2
import androidx.lifecycle.k1_2

class PodcastChannelViewModelFactory(
    private val application: Application,
    private val channelId: String
) : k1_2.d_2() {

    /**
     * Always builds a PodcastChannelViewModel for this channel, whatever modelClass asks for.
     */
    override fun <T : h1_2?> create(modelClass: Class<T>): T =
        PodcastChannelViewModel(application, channelId) as T

}
