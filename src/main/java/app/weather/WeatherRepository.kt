/*
 * Builds query parameters for WeatherApi and reshapes its replies for callers. Three lookups, by
 * coordinates, by location name and by post code, start from the same base parameter map, add
 * their own keys and return a Single mapped to the reply's countries. Three Flow methods call the
 * API with fixed positional settings, run the call on Dispatchers.IO and emit a single unwrapped
 * value. The only state is the injected API and constant keys and values.
 */
package app.weather

import io.reactivex.Single
import com.news.weather.WeatherApi
import com.news.weather.model.WeatherForecast
import com.news.weather.model.WeatherToday
import com.news.weather.model.WeatherWeeklyDay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class WeatherRepository(private val weatherApi: WeatherApi) {

    /**
     * These are query-string keys, and every value in the map is sent as a string.
     */
    private val locationTypeKey = "lt"
    private val locationNameKey = "ln"
    private val postCodeKey = "pc"
    private val observationKey = "obs"
    private val dailyObservationKey = "dailyobs"
    private val forecastKey = "fc"
    private val latLonKey = "latlon"
    private val latKey = "lat"
    private val lonKey = "lon"
    private val locationTypeValue = 1
    private val dailyStep = 1
    private val multiplier = 1
    private val hourCount = 24
    private val weeklyDays = 7
    private val hourlyStep = 1
    private val defaultLocationType = "1"
    private val aploc = "aploc"
    private val twcValue = "twc"

    /**
     * A new map is built on each call, so the keys one lookup adds never leak into another. Every
     * request carries lt=aploc, obs=1, dailyobs=2 and fc=1.
     */
    private fun buildBaseParams(): MutableMap<String, String> = mutableMapOf(
        locationTypeKey    to aploc,
        observationKey     to "1",
        dailyObservationKey to "2",
        forecastKey        to "1"
    )

    fun getWeatherByLatLon(lat: Double, lon: Double): Single<*> {
        val params = buildBaseParams()
        // The latlon flag is set to "1" beside the coordinates. Double.toString renders -33.87 as
        // "-33.87" and NaN as "NaN", unchecked.
        params[latLonKey] = defaultLocationType
        params[latKey] = lat.toString()
        params[lonKey] = lon.toString()
        // The Single<*> return type discards the type of countries, so callers must cast the
        // emitted value.
        return weatherApi.getWeather(params).map { it.countries }
    }

    fun getWeatherByLocation(locationName: String): Single<*> {
        val params = buildBaseParams()
        params[locationNameKey] = locationName
        return weatherApi.getWeather(params).map { it.countries }
    }

    fun getWeatherByPostCode(postCode: String): Single<*> {
        val params = buildBaseParams()
        params[postCodeKey] = postCode
        return weatherApi.getWeather(params).map { it.countries }
    }

    // Current weather
    fun getTodayWeatherFlow(location: String): Flow<WeatherToday> = flow {
        // The arguments are positional and must follow the API method's parameter order. Several
        // of them are 1, so a swapped pair would still compile and go unnoticed.
        val result = weatherApi.getWeatherForTodayAsFlow(
            location, locationTypeValue, dailyStep, aploc, hourCount, weeklyDays, hourlyStep, multiplier
        )
        // The flow is cold: the request runs again on each collection, emits one value and
        // completes, and an API error reaches the collector. flowOn moves only this block onto
        // Dispatchers.IO; collection stays on the caller's context.
        emit(result)
    }.flowOn(Dispatchers.IO)

    // Hourly forecast
    fun getHourlyForecastFlow(location: String): Flow<List<WeatherForecast>> = flow {
        val wrapper = weatherApi.getWeatherHourlyForecastAsFlow(
            location, locationTypeValue, hourlyStep, dailyStep, aploc, weeklyDays, twcValue
        )
        // Only the forecast list is emitted, and the rest of the wrapper is dropped.
        emit(wrapper.weatherForecasts)
    }.flowOn(Dispatchers.IO)

    // Weekly forecast
    fun getWeeklyForecastFlow(location: String): Flow<List<WeatherWeeklyDay>> = flow {
        // Unlike the other two flows, this call sends no hour count and no hourly step.
        val forecast = weatherApi.getWeatherWeeklyForecastAsFlow(
            location, locationTypeValue, dailyStep, aploc, weeklyDays
        )
        emit(forecast.weatherWeeklyDaysList)
    }.flowOn(Dispatchers.IO)
}
