/*
 * Loads data through the config repository: loadData collects the results of fetchData in a
 * coroutine that ends with the ViewModel, and handleResult passes each Success2 value to _data and
 * sends a failure message to vg0.a_2.a.a for any other result.
 */
package app.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sylavel.api.config.ConfigManager
import com.sylavel.handset.config.AppConfig
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import network.NetworkResult
import config.ConfigRepository

class DataViewModel(private val app:Application, private val configAPI: ConfigRepository) : ViewModel() {

    private val _data = MutableLiveData<Any?>()
    val data: LiveData<Any?> = _data

    private val appConfig = ConfigManager.getInstance(app).getCachedConfig(AppConfig::class.java) as? AppConfig

    fun loadData() {
        viewModelScope.launch {
            val result = configAPI.fetchData()
            result.collect { result ->
                handleResult(result)
            }
        }
    }

    private fun handleResult(result: NetworkResult) {
        // Each collected result is handled on its own, so a later non-success result leaves a
        // value already passed to _data untouched.
        when (result) {
            is NetworkResult.Success2 -> {
                _data.r(result.value)
            }
            else -> {
                vg0.a_2.a.a("Data fetching failed")
            }
        }
    }
}
