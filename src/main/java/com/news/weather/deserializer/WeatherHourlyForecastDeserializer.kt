package com.news.weather.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.news.weather.model.WeatherForecast
import com.news.weather.model.WeatherHourlyForecastWrapper
import java.lang.reflect.Type

/**
 * Reads the hourly forecast from a JSON array of hours, each with localTime, state and
 * temperature.
 */
class WeatherHourlyForecastDeserializer : JsonDeserializer<WeatherHourlyForecastWrapper> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): WeatherHourlyForecastWrapper {
        return WeatherHourlyForecastWrapper(json.asJsonArray.map { element ->
            val o = element.asJsonObject
            WeatherForecast(o.string("localTime"), o.string("state"), o.number("temperature")?.toInt())
        })
    }
}
