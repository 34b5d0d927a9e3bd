package app.preferences

import android.content.Context

/**
 * The Handset app's weather settings file, which WeatherViewModel is handed with the repository.
 */
class WeatherSharedPreferences(context: Context) {
    private val preferences = context.getSharedPreferences("weather_preferences", Context.MODE_PRIVATE)
}
