package app.preferences

import android.content.Context
import com.sylavel.heraldsun.R

/**
 * The Handset app's weather settings file, which WeatherViewModel is handed with the repository.
 */
class WeatherSharedPreferences(context: Context) {
    private val preferences = context.getSharedPreferences("weather_preferences", Context.MODE_PRIVATE)
    private val defaultLocationCode = context.getString(R.string.weather_default_location_code)

    /** The code of the location whose weather is shown: the default location until the reader picks one. */
    fun getSelectedLocationCode(): String =
        preferences.getString(KEY_LOCATION_CODE, null) ?: defaultLocationCode

    private companion object {
        const val KEY_LOCATION_CODE = "selected_location_code"
    }
}
