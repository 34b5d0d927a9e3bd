package podcast

import android.app.Application
import androidx.lifecycle.AndroidViewModel as b_2
import androidx.lifecycle.LiveData as g0_2
import androidx.lifecycle.MutableLiveData as l0_2
import app.podcast2.PodcastRepository

class PodcastDownloadsViewModel(application: Application) : b_2(application) {

    val statusData = l0_2<Any?>()
    var categoryData: g0_2<*>? = null
    var downloadsData: g0_2<*>? = null

    var inProgress = false

    fun loadCategory(
        directory: String,
        category: String
    ) {
        // While inProgress is true the call is skipped and the previous categoryData stays.
        if (!inProgress) {
            categoryData =
                PodcastRepository(getApplication()).loadPodcastIndex(directory, category)
        }
    }

    fun loadDownloads() {
        // Skipped while inProgress is true, leaving downloadsData unchanged.
        if (!inProgress) {
            downloadsData = PodcastRepository(getApplication()).getFavouriteChannels2()
        }
    }

}
