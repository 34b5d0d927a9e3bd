/*
 * WeatherActivity copies each value of the view model's LiveData into a Compose state field, so
 * every new value redraws the screen, and asks for a load only when the view model holds no
 * weather yet. WeatherContent lays out today's block, then one row per day of the week, in a
 * scrolling column, and shows missing text as empty strings.
 */
package com.sylavel.handset.weather

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.WeatherUIModel
import app.home.WeatherViewModel
import com.sylavel.heraldsun.R

/**
 * The Handset weather screen; Hilt_WeatherActivity injects it. It shows today's conditions and the
 * week's forecast of the selected location, as WeatherViewModel loads them.
 */
class WeatherActivity : Hilt_WeatherActivity() {

    private val viewModel: WeatherViewModel by viewModels()

    /**
     * While this is null nothing is drawn, so the screen stays blank until the first value
     * arrives.
     */
    private var weather by mutableStateOf<WeatherUIModel?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing with the activity as owner delivers values only while it is started; a new
        // observer receives the held value, which refills the state after a recreation.
        viewModel.weather.observe(this) { weather = it }
        setContent {
            MaterialTheme { weather?.let { WeatherContent(it) } }
        }
        // The view model keeps the weather across a recreation.
        if (viewModel.weather.value == null) viewModel.loadWeather()
    }
}

@Composable
private fun WeatherContent(weather: WeatherUIModel) {
    val today = weather.today
    // The scroll sits before the padding, so the 16dp padding scrolls with the content.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(text = today.locationName.orEmpty(), style = MaterialTheme.typography.titleLarge)
        Text(
            text = stringResource(R.string.weather_degree_format_i, today.currentTemperature.toString()),
            style = MaterialTheme.typography.displayMedium,
        )
        Text(text = today.weatherStatus.orEmpty())
        Text(text = stringResource(R.string.weather_feels_like_format, today.feelsLikeTemperature.toString()))
        Text(text = today.weatherDescription.orEmpty())
        weather.week.forEach { day ->
            Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                // The two weighted texts split the row's spare width equally; the temperature text
                // takes only its own width at the end.
                Text(text = day.dayName.orEmpty(), modifier = Modifier.weight(1f))
                Text(text = day.weatherStatus.orEmpty(), modifier = Modifier.weight(1f))
                // A missing temperature leaves only the degree sign, so null and 24 show as "° /
                // 24°".
                Text(text = "${day.minTemperature ?: ""}° / ${day.maxTemperature ?: ""}°")
            }
        }
    }
}
