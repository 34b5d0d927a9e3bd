package com.news.weather.di

import javax.inject.Qualifier

/** Marks the weather service's own Retrofit, client, Gson and interceptor in WeatherModule. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Weather
