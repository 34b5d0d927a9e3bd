/*
 * Immutable location record of four nullable strings: name, state, postcode and code.
 */
package com.news.weather.model

data class WeatherLocation (
    val name: String?,
    val state: String?,
    val postcode: String?,
    val code: String?
)
