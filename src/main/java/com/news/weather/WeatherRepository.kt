/*
 * Builds query parameters for WeatherApi calls and narrows each response to the part callers need.
 * Location searches share a base map from getDefaultQueryParams, add one lookup criterion and
 * return the countries list. Forecast methods pass fixed defaults by position along with a
 * caller-supplied location code. Where the API returns a wrapper, they unwrap its list.
 */
package com.news.weather

import com.news.weather.model.Country
import com.news.weather.model.WeatherForecast
import com.news.weather.model.WeatherHourlyForecastWrapper
import com.news.weather.model.WeatherResponse
import com.news.weather.model.WeatherToday
import com.news.weather.model.WeatherWeeklyDay
import com.news.weather.model.WeatherWeeklyForecast
import io.reactivex.Single

class WeatherRepository(private val weatherApi: WeatherApi) {

    private val QUERY_LOCATION_TYPE = "lt"
    private val QUERY_LOCATION_NAME = "ln"
    private val QUERY_POSTAL_CODE = "pc"
    private val QUERY_CURRENT_OBS = "obs"
    private val QUERY_DAILY_OBS = "dailyobs"
    private val QUERY_FORECAST = "fc"
    private val QUERY_LAT_LNG = "latlon"
    private val QUERY_LAT = "lat"
    private val QUERY_LNG = "lon"


    private val DEFAULT_OBS = 1
    private val DEFAULT_FC = 1
    private val DEFAULT_UV = 1
    private val DEFAULT_ROLLOVER = 24
    private val DEFAULT_DAYS = 7
    private val DEFAULT_DIST_FC = 1
    private val DEFAULT_LAT_LNG = "1"
    private val DEFAULT_LOCATION_APLOC = "aploc"
    private val DEFAULT_PDF = "twc"

    /**
     * Returns a new map on each call, so parameters one search adds never carry over into the
     * next. Each search starts from location type aploc with obs=1, dailyobs=2 and fc=1.
     */
    private fun getDefaultQueryParams(): MutableMap<String, String> {
        val queryParams = mutableMapOf<String, String>()
        queryParams.put(QUERY_LOCATION_TYPE, DEFAULT_LOCATION_APLOC)
        queryParams.put(QUERY_CURRENT_OBS, "1")
        queryParams.put(QUERY_DAILY_OBS, "2")
        queryParams.put(QUERY_FORECAST, "1")
        return queryParams
    }


    fun getLocationsByLatLng(lat: Double, lng: Double): Single<List<Country>> {
        val queryParams = getDefaultQueryParams()
        queryParams.put(QUERY_LAT_LNG, DEFAULT_LAT_LNG)
        // Coordinates are sent via Double.toString, so -33.8 goes out as "-33.8", and very small
        // values can take exponent form such as 1.0E-4.
        queryParams.put(QUERY_LAT, lat.toString())
        queryParams.put(QUERY_LNG, lng.toString())

        // Callers get only the countries list; the rest of the WeatherResponse is dropped.
        return weatherApi.getWeather(queryParams).map(WeatherResponse::countries)
    }

    fun getLocationsByName(locationName: String): Single<List<Country>> {
        val queryParams = getDefaultQueryParams()
        queryParams.put(QUERY_LOCATION_NAME, locationName)
        return weatherApi.getWeather(queryParams).map(WeatherResponse::countries)
    }

    fun getLocationsByPostCode(postCode: String): Single<List<Country>> {
        val queryParams = getDefaultQueryParams()
        queryParams.put(QUERY_POSTAL_CODE, postCode)
        return weatherApi.getWeather(queryParams).map(WeatherResponse::countries)
    }


    /**
     * Differs from getWeatherForToday only in sending DEFAULT_DAYS (7) and DEFAULT_DIST_FC (1)
     * where that method passes null.
     */
    fun getWeatherDetailsForToday(locationCode: String?): Single<WeatherToday> {
        return weatherApi.getWeatherForToday(locationCode,
                DEFAULT_OBS,
                DEFAULT_FC,
                DEFAULT_LOCATION_APLOC,
                DEFAULT_ROLLOVER,
                DEFAULT_DAYS,
                DEFAULT_DIST_FC,
                DEFAULT_UV)
    }

    /**
     * locationCode may be null and is forwarded unchanged, as in every forecast method here.
     */
    fun getWeatherForToday(locationCode: String?): Single<WeatherToday> {
        return weatherApi.getWeatherForToday(locationCode,
                DEFAULT_OBS,
                DEFAULT_FC,
                DEFAULT_LOCATION_APLOC,
                DEFAULT_ROLLOVER,
                null,
                null,
                DEFAULT_UV)
    }

    fun getWeatherHourlyForecast(locationCode: String?): Single<List<WeatherForecast>> {
        // Arguments are positional and follow getWeatherHourlyForecast's own parameter order,
        // where DEFAULT_DIST_FC comes before DEFAULT_FC, unlike getWeatherForToday. Reordering
        // them would send values under the wrong parameters.
        return weatherApi.getWeatherHourlyForecast(locationCode,
                DEFAULT_OBS,
                DEFAULT_DIST_FC,
                DEFAULT_FC,
                DEFAULT_LOCATION_APLOC,
                DEFAULT_DAYS,
                DEFAULT_PDF).map(WeatherHourlyForecastWrapper::weatherForecasts)
    }

    /**
     * Sends only location code, obs, fc, location type and days, then returns the wrapper's list
     * of weekly days.
     */
    fun getWeatherWeeklyForecast(locationCode: String?): Single<List<WeatherWeeklyDay>> {
        return weatherApi.getWeatherWeeklyForecast(locationCode,
                DEFAULT_OBS,
                DEFAULT_FC,
                DEFAULT_LOCATION_APLOC,
                DEFAULT_DAYS).map(WeatherWeeklyForecast::weatherWeeklyDaysList)
    }
}
