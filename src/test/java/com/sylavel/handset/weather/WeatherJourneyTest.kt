/*
 * Checks the weather journey on Home, on the weather screen and after a restore, all fed from one
 * shared forecast body. Each test points `WeatherModule.LOCAL_SERVER_PORT` at its own local server
 * before any screen opens, and clears it in `finally`. Controllers are added to a list as they are
 * built, so `finally` closes every screen that got created. The first test also records the
 * location codes the app asked for. The second reads `HomeViewModel` directly instead of the
 * screen.
 */
package com.sylavel.handset.weather

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.home.HomeViewModel
import com.news.weather.di.WeatherModule
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.bodyFor
import com.sylavel.handset.click
import com.sylavel.handset.close
import com.sylavel.handset.contentServer
import com.sylavel.handset.menus
import com.sylavel.handset.openMainScreen
import com.sylavel.handset.stopContent
import com.sylavel.handset.ui.states.HomeView
import com.sylavel.handset.waitFor
import com.sylavel.handset.waitForText
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Handset: Top Stories' Home route leads with today's weather of the reader's location (the
// default one until another is picked), served by a weather service on this machine; tapping it
// opens the weather screen, which shows today's temperature and the week of the same service.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class WeatherJourneyTest {

    /**
     * One location with a single condition at 21.4, which the screens render as "21.4°", and two
     * forecast days. Finding "Wednesday", the second day, shows the week is listed beyond today.
     */
    private val forecast = """{"countries":[{"code":"AU","name":"Australia","locations":[
        |{"name":"Melbourne","state":"VIC","postcode":"3000","code":"9770",
        |"conditions":[{"local_time":"2026-12-15T14:00:00+1000","temperature":21.4,"feels_like":19.8,"icon_phrase":"Sunny",
        |"wind_direction_compass":"SW","wind_speed":15,"relative_humidity":48,"rainfall":2}],
        |"local_forecasts":{"forecasts":[
        |{"day_name":"Tuesday","precis":"Sunny afternoon.","icon_phrase":"Sunny","min":12,"max":24,"rain_prob":10},
        |{"day_name":"Wednesday","precis":"Showers.","icon_phrase":"Showers","min":14,"max":19,"rain_prob":80}]}}]}]}""".trimMargin()

    @Test
    fun theHomeWeatherBlockOpensTheWeatherScreenWithTodaysTemperature() {
        // The server's handler runs off the test thread, so every access to this list is
        // synchronized.
        val locationCodes = mutableListOf<String>()
        val server = contentServer { exchange ->
            val query = exchange.requestURI.query.orEmpty()
            // Any request whose query carries "lc=" is treated as a weather request. All other
            // requests get the menus and the Home route.
            if (query.contains("lc=")) {
                // Keeps only the location pair of the query; for example "a=1&lc=X" is stored as
                // "lc=X".
                synchronized(locationCodes) { locationCodes += query.split("&").first { it.startsWith("lc=") } }
                forecast
            } else {
                bodyFor(exchange.requestURI.path, menus("home"),
                    "/content/route/home" to """{"results":[{"content_type":"NEWS_STORY","id":"s1","headline":"Storm hits the coast"}]}""")
            }
        }
        // Set before the main screen opens, so weather requests made while Home loads reach this
        // server.
        WeatherModule.LOCAL_SERVER_PORT = server.address.port.toString()
        val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
        try {
            // Added to `controllers` before `get`, so the screen is closed even if a later step
            // throws.
            val main = openMainScreen().also { controllers += it }.get()
            val block = waitForText(main, "21.4°", step = 100)
            assertNotNull("the Home route shows today's weather", block)

            block!!.click()
            // The start may be recorded on the activity or on the application, so the
            // application's shadow is tried when the activity has none.
            val opened = shadowOf(main).nextStartedActivity
                ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(WeatherActivity::class.java.name, opened.component!!.className)
            // Lets posted main-thread work finish before the next screen is built.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

            val screen = Robolectric.buildActivity(WeatherActivity::class.java, opened).also { controllers += it }.setup().get()
            assertNotNull("the weather screen shows today's temperature", waitForText(screen, "21.4°", step = 100))
            assertNotNull("and the week", waitForText(screen, "Wednesday", step = 100))
            // The default location is the one asked for.
            val defaultCode = "lc=" + screen.getString(com.sylavel.heraldsun.R.string.weather_default_location_code)
            // A set merges repeated requests for the same code, from Home and from the weather
            // screen, into one entry. Any other code asked for would make the sets differ.
            assertEquals(setOf(defaultCode), synchronized(locationCodes) { locationCodes.toSet() })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } finally {
            close(controllers)
            // Cleared so later tests do not reach this stopped server's port.
            WeatherModule.LOCAL_SERVER_PORT = ""
            server.stopContent()
        }
    }

    @Test
    fun theTabletHomeLeadsWithTodaysWeather() {
        val server = contentServer { exchange ->
            if (exchange.requestURI.query.orEmpty().contains("lc=")) forecast
            else bodyFor(exchange.requestURI.path, menus("home"),
                "/content/route/home" to """{"results":[{"content_type":"NEWS_STORY","id":"s1","headline":"Storm hits the coast"}]}""")
        }
        WeatherModule.LOCAL_SERVER_PORT = server.address.port.toString()
        val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
        try {
            val main = openMainScreen().also { controllers += it }.get()
            // `ViewModelProvider` on the activity returns the `HomeViewModel` already in the
            // activity's store, the one the screen itself uses.
            val home = ViewModelProvider(main)[HomeViewModel::class.java]
            // Waits for both the weather and the blocks. Checking the first block needs the
            // weather to have been placed among them.
            waitFor { home.getWeatherToday() != null && home.uiState.value.uiBlocks.isNotEmpty() }

            // The JSON's 21.4 is compared as a Float.
            assertEquals(21.4f, home.getWeatherToday()?.currentTemperature)
            assertTrue(home.uiState.value.uiBlocks.first() is HomeView.UiBlock.WeatherBlock)
        } finally {
            close(controllers)
            WeatherModule.LOCAL_SERVER_PORT = ""
            server.stopContent()
        }
    }

    @Test
    fun theWeatherScreenRestoredInANewProcessLoadsTheWeather() {
        // Every request, whatever its path, gets the forecast.
        val server = contentServer { forecast }
        WeatherModule.LOCAL_SERVER_PORT = server.address.port.toString()
        val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), WeatherActivity::class.java)
            val saved = Bundle()
            // This first instance only serves to fill `saved` through `saveInstanceState`.
            Robolectric.buildActivity(WeatherActivity::class.java, intent).also { controllers += it }.setup().saveInstanceState(saved)

            // The system starts the screen again from its saved state, with a new view model.
            val restored = Robolectric.buildActivity(WeatherActivity::class.java, intent).also { controllers += it }.setup(saved).get()

            // Passes only if the screen built from the saved state fetches the weather again
            // itself.
            assertNotNull("the restored screen shows today's temperature", waitForText(restored, "21.4°", step = 100))
        } finally {
            // Closes both the first and the restored instance.
            close(controllers)
            WeatherModule.LOCAL_SERVER_PORT = ""
            server.stopContent()
        }
    }
}
