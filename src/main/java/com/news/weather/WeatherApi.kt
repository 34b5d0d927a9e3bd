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
 * The weather service: one endpoint at the root of its host, told what to answer by its query
 * parameters. A null parameter is left out of the request.
 */
interface WeatherApi {

    @GET("/")
    fun getWeather(@QueryMap queryParams: Map<String, String>): Single<WeatherResponse>

    @GET("/")
    fun getWeatherForToday(
        @Query("lc") locationCode: String?,
        @Query("obs") obs: Int?,
        @Query("fc") fc: Int?,
        @Query("lt") locationType: String?,
        @Query("rollover") rollover: Int?,
        @Query("days") days: Int?,
        @Query("dist_fc") distFc: Int?,
        @Query("uv") uv: Int?
    ): Single<WeatherToday>

    @GET("/")
    fun getWeatherHourlyForecast(
        @Query("lc") locationCode: String?,
        @Query("obs") obs: Int?,
        @Query("dist_fc") distFc: Int?,
        @Query("fc") fc: Int?,
        @Query("lt") locationType: String?,
        @Query("days") days: Int?,
        @Query("pdf") pdf: String?
    ): Single<WeatherHourlyForecastWrapper>

    @GET("/")
    fun getWeatherWeeklyForecast(
        @Query("lc") locationCode: String?,
        @Query("obs") obs: Int?,
        @Query("fc") fc: Int?,
        @Query("lt") locationType: String?,
        @Query("days") days: Int?
    ): Single<WeatherWeeklyForecast>

    @GET("/")
    suspend fun getWeatherForTodayAsFlow(
        @Query("lc") locationCode: String?,
        @Query("obs") obs: Int?,
        @Query("fc") fc: Int?,
        @Query("lt") locationType: String?,
        @Query("rollover") rollover: Int?,
        @Query("days") days: Int?,
        @Query("dist_fc") distFc: Int?,
        @Query("uv") uv: Int?
    ): WeatherToday

    @GET("/")
    suspend fun getWeatherHourlyForecastAsFlow(
        @Query("lc") locationCode: String?,
        @Query("obs") obs: Int?,
        @Query("dist_fc") distFc: Int?,
        @Query("fc") fc: Int?,
        @Query("lt") locationType: String?,
        @Query("days") days: Int?,
        @Query("pdf") pdf: String?
    ): WeatherHourlyForecastWrapper

    @GET("/")
    suspend fun getWeatherWeeklyForecastAsFlow(
        @Query("lc") locationCode: String?,
        @Query("obs") obs: Int?,
        @Query("fc") fc: Int?,
        @Query("lt") locationType: String?,
        @Query("days") days: Int?
    ): WeatherWeeklyForecast
}
