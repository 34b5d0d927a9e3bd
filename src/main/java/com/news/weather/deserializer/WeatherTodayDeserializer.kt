package com.news.weather.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.news.weather.model.WeatherToday
import java.lang.reflect.Type

/**
 * Reads today's weather from one JSON object whose keys are WeatherToday's field names, through
 * its Builder, so a missing value keeps the Builder's default.
 */
class WeatherTodayDeserializer : JsonDeserializer<WeatherToday> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): WeatherToday {
        val o = json.asJsonObject
        val builder = WeatherToday.Builder()
            .setLocationName(o.string("locationName"))
            .setWeatherStatus(o.string("weatherStatus"))
            .setCurrentDayOfWeek(o.string("currentDayOfWeek"))
            .setWeatherDescription(o.string("weatherDescription"))
            .setUVText(o.string("uvText"))
            .setWindDirectionCompass(o.string("windDirectionCompass"))
            .setHumidity(o.number("humidity")?.toInt())
            .setRainfall(o.number("rainfall")?.toInt())
            .setLocalTime(o.string("localTime"))
        o.number("currentTemperature")?.let { builder.setCurrentTemperature(it.toFloat()) }
        o.number("feelsLikeTemperature")?.let { builder.setFeelsLikeTemperature(it.toFloat()) }
        o.number("minTemperature")?.let { builder.setMinTemperature(it.toInt()) }
        o.number("maxTemperature")?.let { builder.setMaxTemperature(it.toInt()) }
        o.number("windSpeed")?.let { builder.setWindSpeed(it.toInt()) }
        o.number("rainProbability")?.let { builder.setRainProbability(it.toInt()) }
        return builder.build()
    }
}

internal fun JsonObject.string(key: String): String? =
    get(key)?.takeUnless { it.isJsonNull }?.asString

internal fun JsonObject.number(key: String): Double? =
    get(key)?.takeUnless { it.isJsonNull }?.asString?.toDoubleOrNull()
