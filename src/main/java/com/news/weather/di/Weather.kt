package com.news.weather.di

import javax.inject.Qualifier

/**
 * Marks the weather service's own Retrofit, client, Gson and interceptor, kept apart from the
 * app's unqualified ones.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Weather
