/*
 * Wraps a list of WeatherWeeklyDay entries as one forecast value.
 */
package com.news.weather.model

data class WeatherWeeklyForecast(
        val weatherWeeklyDaysList: List<WeatherWeeklyDay>
)
