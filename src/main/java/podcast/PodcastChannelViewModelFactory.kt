/*
 * Builds a PodcastChannelViewModel from the stored application and channel id, casting it
 * unchecked to whatever type modelClass asks for.
 */
package podcast

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PodcastChannelViewModelFactory(
    private val application: Application,
    private val channelId: String
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PodcastChannelViewModel(application, channelId) as T

}
