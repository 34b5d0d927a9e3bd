package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.preferences.WeatherSharedPreferences
import app.weather.WeatherRepository

class WeatherViewModel(weatherRepo: WeatherRepository, weatherSharedPreferences: WeatherSharedPreferences) : ViewModel() {
    private var weatherRepository: WeatherRepository
    private var weatherPreferences: WeatherSharedPreferences
    private var mutableWeather: MutableLiveData<WeatherUIModel>
    val weather: LiveData<WeatherUIModel>
    private var disposable: io.reactivex.disposables.Disposable? = null

    init {
        weatherRepository = weatherRepo
        weatherPreferences = weatherSharedPreferences
        mutableWeather = MutableLiveData()
        // Observers get a read-only view of the mutable holder.
        weather = mutableWeather
    }

    fun cancelRequests() {
        // Does nothing while no request is held.
        disposable?.dispose()
    }

    /**
     * Disposes any pending request so that it does not outlive the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }
}
