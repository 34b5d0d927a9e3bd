package com.sylavel.handset.weather

/**
 * The Handset weather screen; Hilt_WeatherActivity injects it.
 */
class WeatherActivity : Hilt_WeatherActivity()
