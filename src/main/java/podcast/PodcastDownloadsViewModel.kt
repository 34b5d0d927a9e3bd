/*
 * Starts podcast index and favourite-channel loads from PodcastRepository and stores the returned
 * LiveData for callers to observe.
 */
package podcast

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.podcast2.PodcastRepository

class PodcastDownloadsViewModel(application: Application) : AndroidViewModel(application) {

    val statusData = MutableLiveData<Any?>()
    var categoryData: LiveData<*>? = null
    var downloadsData: LiveData<*>? = null

    var inProgress = false

    fun loadCategory(
        directory: String,
        category: String
    ) {
        // Loads are skipped while inProgress is true, and nothing in this class sets it, so
        // callers manage the flag.
        if (!inProgress) {
            categoryData =
                PodcastRepository(getApplication()).loadPodcastIndex(directory, category)
        }
    }

    fun loadDownloads() {
        if (!inProgress) {
            downloadsData = PodcastRepository(getApplication()).getFavouriteChannels2()
        }
    }

}
