/*
 * Immutable forecast entry holding local time and state as nullable strings and temperature as a
 * nullable integer.
 */
package com.news.weather.model

data class WeatherForecast(
    val localTime: String?,
    val state: String?,
    val temperature: Int?
)
