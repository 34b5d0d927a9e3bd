/*
 * One forecast row with a day name, temperature range and status, all nullable.
 */
package com.news.weather.model

data class WeatherWeeklyDay(
        val dayName: String?,
        val minTemperature: Int?,
        val maxTemperature: Int?,
        val weatherStatus: String?
)
