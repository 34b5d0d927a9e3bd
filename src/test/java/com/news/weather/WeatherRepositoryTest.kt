/*
 * These tests run the repository built by WeatherModule against a JDK HttpServer on a free local
 * port. The server returns one canned JSON body for every path and records each request's query
 * string in arrival order, so queries[0] and queries[1] belong to the first and second repository
 * calls. The Retrofit instance is assembled here from the module's auth interceptor, Gson and API
 * providers, so the module's own wiring is what is exercised.
 */
package com.news.weather

import com.news.weather.di.WeatherModule
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

// The user searches a forecast location by name, then gets today's weather and the week for
// the location code found, from a weather service on this machine; every request carries the key.
class WeatherRepositoryTest {
    private lateinit var server: HttpServer
    /**
     * The handler adds to this list on the server's thread before it sends the response, so by the
     * time blockingGet returns, that request's query is already recorded.
     */
    private val queries = mutableListOf<String>()

    /**
     * The same body answers the location search, today's details and the weekly forecast; each
     * call reads the Melbourne location, its single conditions entry or its two forecasts.
     */
    private val answer = """{"countries":[{"code":"AU","name":"Australia","region":null,"locations":[
        |{"name":"Melbourne","state":"VIC","postcode":"3000","code":"9770",
        |"conditions":[{"local_time":"2026-12-15 14:00","temperature":21.4,"feels_like":19.8,"icon_phrase":"Sunny",
        |"wind_direction_compass":"SW","wind_speed":15,"relative_humidity":48,"rainfall":2}],
        |"local_forecasts":{"forecasts":[
        |{"day_name":"Tuesday","precis":"Sunny.","icon_phrase":"Sunny","min":12,"max":24,"rain_prob":10,"uv_category":"Extreme"},
        |{"day_name":"Wednesday","precis":"Showers.","icon_phrase":"Showers","min":14,"max":19,"rain_prob":80}]},
        |"part_day_forecasts":{"forecasts":[{"local_time":"15:00","icon_phrase":"Sunny","temperature":22}]}}]}]}""".trimMargin()

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which is read back later through
        // server.address.port; the backlog argument of 0 leaves the default.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            queries += exchange.requestURI.query
            val body = answer.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() {
        // A delay of 0 stops the server at once, freeing its port before the next test.
        server.stop(0)
    }

    @Test
    fun aLocationFoundByNameGivesTodaysWeatherAndTheWeek() {
        val module = WeatherModule()
        val retrofit = Retrofit.Builder()
            .baseUrl("http://localhost:${server.address.port}")
            .client(OkHttpClient.Builder().addInterceptor(module.provideWeatherAuthInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create(module.provideWeatherGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        val repository = module.provideWeatherRepository(module.provideWeatherApi(retrofit))

        val location = repository.getLocationsByName("Melbourne").blockingGet().single().locations!!.single()
        assertEquals("9770", location.code)
        assertTrue(queries[0], queries[0].contains("ln=Melbourne"))

        val today = repository.getWeatherDetailsForToday(location.code).blockingGet()
        // The k= check shows the interceptor appended a key parameter; its value is not checked.
        assertTrue(queries[1], queries[1].contains("lc=9770") && queries[1].contains("k="))
        assertEquals("Melbourne", today.locationName)
        // Traced from the body: 21.4 and rainfall 2 come from the conditions entry, while max 24
        // and rain probability 10 come from the first forecast, Tuesday.
        assertEquals(21.4f, today.currentTemperature)
        assertEquals(24, today.maxTemperature)
        assertEquals(10, today.rainProbability)
        assertEquals(2, today.rainfall)

        val week = repository.getWeatherWeeklyForecast(location.code).blockingGet()
        assertEquals(listOf("Tuesday" to 24, "Wednesday" to 19), week.map { it.dayName to it.maxTemperature })
    }
}
