/*
 * Immutable holder for a list of forecasts that, unlike the other models here, cannot be null.
 */
package com.news.weather.model

data class WeatherHourlyForecastWrapper (
    val weatherForecasts : List<WeatherForecast>
)
