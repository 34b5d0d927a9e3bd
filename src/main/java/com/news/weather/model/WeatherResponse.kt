/*
 * Top of the model tree, a nullable country list where each country nests its own locations.
 */
package com.news.weather.model

data class WeatherResponse(
    val countries: List<Country>?
)
