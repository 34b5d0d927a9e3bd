/*
 * Gson adapter that turns the weather service's JSON into the hourly forecast wrapper, reaching
 * the first location's part-day entries through the WeatherJson helpers.
 */
package com.news.weather.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.news.weather.deserializer.WeatherJson.int
import com.news.weather.deserializer.WeatherJson.string
import com.news.weather.model.WeatherForecast
import com.news.weather.model.WeatherHourlyForecastWrapper
import java.lang.reflect.Type

/** One WeatherForecast per entry of the first location's "part_day_forecasts", in order. */
class WeatherHourlyForecastDeserializer : JsonDeserializer<WeatherHourlyForecastWrapper> {

    /**
     * Never fails on a missing location: firstLocation then yields null, and forecasts returns an
     * empty list, so the wrapper holds no hours.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): WeatherHourlyForecastWrapper {
        val hours = WeatherJson.forecasts(WeatherJson.firstLocation(json), "part_day_forecasts").map {
            // Missing or non-primitive fields stay null. temperature is rounded with Math.round,
            // so 21.5 becomes 22, and a non-numeric value becomes null.
            WeatherForecast(it.string("local_time"), it.string("icon_phrase"), it.int("temperature"))
        }
        return WeatherHourlyForecastWrapper(hours)
    }
}
