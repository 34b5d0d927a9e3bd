/*
 * Immutable value holder pairing a country's code, name and region with its nullable list of
 * locations.
 */
package com.news.weather.model

data class Country (
    val code: String?,
    val name: String?,
    val region: String?,
    val locations: List<WeatherLocation>?
)
