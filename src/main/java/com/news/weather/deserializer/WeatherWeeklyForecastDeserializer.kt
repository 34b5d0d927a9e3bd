package com.news.weather.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.news.weather.model.WeatherWeeklyDay
import com.news.weather.model.WeatherWeeklyForecast
import java.lang.reflect.Type

/**
 * Reads the week's forecast from a JSON array of days, each with dayName, minTemperature,
 * maxTemperature and weatherStatus.
 */
class WeatherWeeklyForecastDeserializer : JsonDeserializer<WeatherWeeklyForecast> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): WeatherWeeklyForecast {
        return WeatherWeeklyForecast(json.asJsonArray.map { element ->
            val o = element.asJsonObject
            WeatherWeeklyDay(
                o.string("dayName"),
                o.number("minTemperature")?.toInt(),
                o.number("maxTemperature")?.toInt(),
                o.string("weatherStatus")
            )
        })
    }
}
