/*
 * Loads the selected location's weather from WeatherRepository and exposes it as LiveData.
 * loadWeather takes the first value of the today and weekly flows in turn and publishes them as
 * one WeatherUIModel, while cancelRequests stops the current work.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.WeatherSharedPreferences
import app.weather.WeatherRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger

class WeatherViewModel(weatherRepo: WeatherRepository, weatherSharedPreferences: WeatherSharedPreferences) : ViewModel() {
    private var weatherRepository: WeatherRepository
    private var weatherPreferences: WeatherSharedPreferences
    private var mutableWeather: MutableLiveData<WeatherUIModel>
    val weather: LiveData<WeatherUIModel>
    private var disposable: io.reactivex.disposables.Disposable? = null
    private var fetchJob: Job? = null

    init {
        weatherRepository = weatherRepo
        weatherPreferences = weatherSharedPreferences
        mutableWeather = MutableLiveData()
        weather = mutableWeather
    }

    /**
     * Fetches today's conditions and the week's forecast of the selected location and publishes
     * them together; on a failure the last published weather stays.
     */
    fun loadWeather() {
        // The location is read once when loadWeather is called, not when the coroutine runs.
        val location = weatherPreferences.getSelectedLocationCode()
        // Only the newest job is kept here, so after repeated calls cancelRequests cancels just
        // the latest one.
        fetchJob = viewModelScope.launch {
            try {
                val today = weatherRepository.getTodayWeatherFlow(location).first()
                val week = weatherRepository.getWeeklyForecastFlow(location).first()
                mutableWeather.value = WeatherUIModel(today, week)
            } catch (e: Exception) {
                Logger.log("Weather fetch failure.")
            }
        }
    }

    fun cancelRequests() {
        disposable?.dispose()
        fetchJob?.cancel()
    }

    /**
     * viewModelScope is cancelled by the framework on clear, so only the disposable needs
     * releasing here.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }
}
