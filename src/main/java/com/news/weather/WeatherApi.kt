/*
 * Declares Retrofit calls that all hit the same GET path, with format=json fixed in the URL and
 * the @Query arguments appended after it. Retrofit leaves out any query whose argument is null, so
 * the nullable parameters are optional on the wire. The Rx variants return a Single that does
 * nothing until subscribed. The suspend variants return the parsed body directly and throw on a
 * non-2xx status.
 */
package com.news.weather

import com.news.weather.model.WeatherHourlyForecastWrapper
import com.news.weather.model.WeatherResponse
import com.news.weather.model.WeatherToday
import com.news.weather.model.WeatherWeeklyForecast
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The weather service: one endpoint at the host's root whose query says what is wanted (a location
 * search, today's conditions, the hourly or the weekly forecast). WeatherAuthInterceptor adds the
 * key and user to every request. The Rx forms serve WeatherRepository (com.news.weather), the
 * suspend forms app.weather.WeatherRepository; each takes its arguments in the order shown.
 */
interface WeatherApi {

    /**
     * Each map entry becomes one query pair as given, and the body is the generic WeatherResponse
     * tree.
     */
    @GET("/?format=json")
    fun getWeather(@QueryMap params: Map<String, String>): Single<WeatherResponse>

    /**
     * Only days and dist_fc may be null; the other integer flags are always sent.
     */
    @GET("/?format=json")
    fun getWeatherForToday(
        @Query("lc") locationCode: String?,
        @Query("obs") observations: Int,
        @Query("fc") forecast: Int,
        @Query("lt") locationType: String,
        @Query("rollover") rollover: Int,
        @Query("days") days: Int?,
        @Query("dist_fc") distributedForecast: Int?,
        @Query("uv") uv: Int
    ): Single<WeatherToday>

    /**
     * dist_fc and fc come before lt here, unlike the today call, so positional callers must follow
     * this exact order. pdf is sent as text, not as a number.
     */
    @GET("/?format=json")
    fun getWeatherHourlyForecast(
        @Query("lc") locationCode: String?,
        @Query("obs") observations: Int,
        @Query("dist_fc") distributedForecast: Int,
        @Query("fc") forecast: Int,
        @Query("lt") locationType: String,
        @Query("days") days: Int,
        @Query("pdf") partDayForecast: String
    ): Single<WeatherHourlyForecastWrapper>

    /**
     * Takes the fewest inputs of the forecast calls: rollover, dist_fc and uv are not sent at all.
     */
    @GET("/?format=json")
    fun getWeatherWeeklyForecast(
        @Query("lc") locationCode: String?,
        @Query("obs") observations: Int,
        @Query("fc") forecast: Int,
        @Query("lt") locationType: String,
        @Query("days") days: Int
    ): Single<WeatherWeeklyForecast>

    /**
     * Suspend twin of getWeatherForToday, with identical parameters in the same order. It returns
     * one WeatherToday once the response has arrived and been parsed.
     */
    @GET("/?format=json")
    suspend fun getWeatherForTodayAsFlow(
        @Query("lc") locationCode: String?,
        @Query("obs") observations: Int,
        @Query("fc") forecast: Int,
        @Query("lt") locationType: String,
        @Query("rollover") rollover: Int,
        @Query("days") days: Int?,
        @Query("dist_fc") distributedForecast: Int?,
        @Query("uv") uv: Int
    ): WeatherToday

    /**
     * Suspend twin of getWeatherHourlyForecast; dist_fc still precedes fc.
     */
    @GET("/?format=json")
    suspend fun getWeatherHourlyForecastAsFlow(
        @Query("lc") locationCode: String?,
        @Query("obs") observations: Int,
        @Query("dist_fc") distributedForecast: Int,
        @Query("fc") forecast: Int,
        @Query("lt") locationType: String,
        @Query("days") days: Int,
        @Query("pdf") partDayForecast: String
    ): WeatherHourlyForecastWrapper

    /**
     * Suspend twin of getWeatherWeeklyForecast, with the same five parameters.
     */
    @GET("/?format=json")
    suspend fun getWeatherWeeklyForecastAsFlow(
        @Query("lc") locationCode: String?,
        @Query("obs") observations: Int,
        @Query("fc") forecast: Int,
        @Query("lt") locationType: String,
        @Query("days") days: Int
    ): WeatherWeeklyForecast
}
