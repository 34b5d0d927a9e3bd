/*
 * Gson adapter for the weekly call that walks the first location's local_forecasts through the
 * WeatherJson helpers.
 */
package com.news.weather.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.news.weather.deserializer.WeatherJson.int
import com.news.weather.deserializer.WeatherJson.string
import com.news.weather.model.WeatherWeeklyDay
import com.news.weather.model.WeatherWeeklyForecast
import java.lang.reflect.Type

/** One WeatherWeeklyDay per entry of the first location's "local_forecasts", in order. */
class WeatherWeeklyForecastDeserializer : JsonDeserializer<WeatherWeeklyForecast> {

    /**
     * A missing location or forecast list yields an empty day list rather than an error.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): WeatherWeeklyForecast {
        val days = WeatherJson.forecasts(WeatherJson.firstLocation(json), "local_forecasts").map {
            // min and max are rounded, so 12.4 becomes 12. They are null when missing or
            // non-numeric, as is any missing string.
            WeatherWeeklyDay(it.string("day_name"), it.int("min"), it.int("max"), it.string("icon_phrase"))
        }
        return WeatherWeeklyForecast(days)
    }
}
