/*
 * Exposes carousel results from CarouselRepository as read-only LiveData. The endpoint comes from
 * the app config cached when the ViewModel is built. loadCarousel collects the repository flow in
 * viewModelScope and sets each emitted NetworkResult as the value, so observers see every stage
 * the flow emits.
 */
package app.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavel.api.config.ConfigManager
import com.sylavel.handset.config.AppConfig
import carousel.CarouselRepository
import network.NetworkResult
import kotlinx.coroutines.launch

class TopicCarouselViewModel(private val app: Application, private val repo: CarouselRepository) : ViewModel() {

    private val config = ConfigManager.getInstance(app).getCachedConfig(AppConfig::class.java) as? AppConfig
    private val mutableCarousel: MutableLiveData<NetworkResult> = MutableLiveData()
    val carousel: LiveData<NetworkResult> = mutableCarousel

    fun loadCarousel() {
        // Returns without loading when the cached config is missing, is not an AppConfig, or has
        // no carousel endpoint.
        val endpoint = config?.topicsCarousel?.endpoint ?: return
        viewModelScope.launch {
            repo.fetchCarousel(endpoint).collect {
                mutableCarousel.value = it
            }
        }
    }

}
