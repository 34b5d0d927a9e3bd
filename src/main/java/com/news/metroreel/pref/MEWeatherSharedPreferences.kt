/*
 * Persists the chosen weather location as Gson JSON under one key of a private preferences file.
 */
package com.news.metroreel.pref

import android.content.Context
import com.google.gson.Gson
import com.news.metroreel.R
import com.news.weather.model.WeatherLocation

/**
 * Keeps the weather location the user picked; until one is picked, the app's default location.
 */
class MEWeatherSharedPreferences(private val context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    var weatherZoneLocation: WeatherLocation
        @JvmName("readWeatherZoneLocation") get() = getWeatherZoneLocation()
        @JvmName("writeWeatherZoneLocation") set(value) = setWeatherZoneLocation(value)

    /**
     * The default is never written back, so it follows the current string resources until a
     * location is set.
     */
    fun getWeatherZoneLocation(): WeatherLocation =
        preferences.getString(KEY_WEATHER_ZONE_LOCATION, null)
            ?.let { Gson().fromJson(it, WeatherLocation::class.java) }
            ?: WeatherLocation(
                context.getString(R.string.weather_default_location_name),
                context.getString(R.string.weather_default_location_state),
                context.getString(R.string.weather_default_location_postcode),
                context.getString(R.string.weather_default_location_code)
            )

    fun setWeatherZoneLocation(location: WeatherLocation) {
        // apply() changes the in-memory copy at once and writes to disk asynchronously.
        preferences.edit().putString(KEY_WEATHER_ZONE_LOCATION, Gson().toJson(location)).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "me_weather_preferences"
        const val KEY_WEATHER_ZONE_LOCATION = "weather_zone_location"
    }
}
