/*
 * Gson adapter for the today call. It requires a location, then reads two optional sources into
 * WeatherToday's builder: the first observation and the first daily forecast. Missing strings pass
 * through as null. Missing numbers fall back to zero, except humidity and rainfall, which are
 * passed as null.
 */
package com.news.weather.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.news.weather.deserializer.WeatherJson.array
import com.news.weather.deserializer.WeatherJson.firstObj
import com.news.weather.deserializer.WeatherJson.float
import com.news.weather.deserializer.WeatherJson.int
import com.news.weather.deserializer.WeatherJson.string
import com.news.weather.model.WeatherToday
import java.lang.reflect.Type

/**
 * Today's weather of the first location: the latest observation ("conditions") gives the
 * temperatures, wind, humidity, rainfall and local time; today's entry of "local_forecasts" the
 * day, outlook, range, rain chance and UV.
 */
class WeatherTodayDeserializer : JsonDeserializer<WeatherToday> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): WeatherToday {
        // Unlike the hourly and weekly adapters, an answer with no location fails the parse
        // instead of producing an empty object.
        val location = WeatherJson.firstLocation(json) ?: throw JsonParseException("No location in the weather answer")
        // Only the first conditions entry is read. The result is null when the array is missing or
        // empty, and the typed readers below accept a null receiver.
        val now = location.array("conditions")?.firstObj()
        // The first local forecast is taken as today, or null when there is none.
        val today = WeatherJson.forecasts(location, "local_forecasts").firstOrNull()
        // The status prefers the observation's icon phrase and falls back to the forecast's. The
        // current and feels-like temperatures keep their fraction. min, max, wind speed and rain
        // chance are rounded to integers, so a max of 18.6 becomes 19, and a missing max becomes
        // 0.
        return WeatherToday.Builder()
            .setLocationName(location.string("name"))
            .setWeatherStatus(now.string("icon_phrase") ?: today.string("icon_phrase"))
            .setCurrentDayOfWeek(today.string("day_name"))
            .setWeatherDescription(today.string("precis"))
            .setUVText(today.string("uv_category"))
            .setCurrentTemperature(now.float("temperature") ?: 0f)
            .setFeelsLikeTemperature(now.float("feels_like") ?: 0f)
            .setMinTemperature(today.int("min") ?: 0)
            .setMaxTemperature(today.int("max") ?: 0)
            .setWindDirectionCompass(now.string("wind_direction_compass"))
            .setWindSpeed(now.int("wind_speed") ?: 0)
            .setRainProbability(today.int("rain_prob") ?: 0)
            .setHumidity(now.int("relative_humidity"))
            .setRainfall(now.int("rainfall"))
            .setLocalTime(now.string("local_time"))
            .build()
    }
}
