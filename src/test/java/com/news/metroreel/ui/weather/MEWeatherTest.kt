/*
 * Three Robolectric tests drive the weather frame on Top Stories, the weather screen and the
 * location search against a MELocalHost started before each test and made known to WeatherModule
 * through LOCAL_SERVER_PORT. The host's handler sorts requests by query: one with an ln= parameter
 * is a search, recorded in searches and answered with the Ballarat list, and any other is a
 * forecast request whose lc= parameter goes into locationCodes and is answered with the Melbourne
 * forecast. Setting failing makes the handler answer null instead, so tests can fail the service
 * and later let it recover. Assertions check both the shown text and the parameters the host
 * recorded.
 */
package com.news.metroreel.ui.weather

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.news.metroreel.MELocalHost
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.R
import com.news.metroreel.meApp
import com.news.metroreel.requested
import com.news.metroreel.servedSection
import com.news.metroreel.settle
import com.news.metroreel.shown
import com.news.metroreel.assertShown
import com.news.metroreel.withText
import com.news.metroreel.simReady
import com.news.metroreel.startNext
import com.news.metroreel.waitFor
import com.news.metroreel.ui.home.METopStoriesActivity
import com.news.weather.di.WeatherModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// ME: the Top Stories screen shows the weather frame of the home theater the app's host
// serves, with today's weather for the saved location from a weather service on this machine; its
// full forecast opens the weather screen, which shows the outlook, the hours and the week of the
// same service; its Edit opens the location search, where a searched place is listed and picked,
// and the weather screen then asks the service for that place.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEWeatherTest.LocalHostApp::class)
class MEWeatherTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MELocalHostApp(servedSection("home", "home-top", """{"type":"metrosWeather","portraitLayoutID":"default"}"""))

    /**
     * Recreated in startServer before every test, so no test sees another's host.
     */
    private lateinit var weather: MELocalHost
    /**
     * Every lc= parameter in arrival order, repeats included; the first test compares its
     * distinct() values because the forecast may be asked for more than once.
     */
    private val locationCodes = mutableListOf<String>()
    /**
     * Every ln= parameter, e.g. "ln=Ballar" for a typed "Ballar".
     */
    private val searches = mutableListOf<String>()
    /** While true, the service answers every request with 404 (as when it is down). */
    @Volatile private var failing = false

    /**
     * One location (code 9770) with current conditions, two days and two part-day entries; the
     * tests expect temperature 21.4 shown as "21.4", the first day's max 24 as "24°", rain_prob 10
     * as "10%" and SW with wind_speed 15 as "SW 15km/h". trimMargin drops each line's indent up to
     * and including "|".
     */
    private val forecast = """{"countries":[{"code":"AU","name":"Australia","locations":[
        |{"name":"Melbourne","state":"VIC","postcode":"3000","code":"9770",
        |"conditions":[{"local_time":"2026-12-15T14:00:00+1000","temperature":21.4,"feels_like":19.8,"icon_phrase":"Sunny",
        |"wind_direction_compass":"SW","wind_speed":15,"relative_humidity":48,"rainfall":2}],
        |"local_forecasts":{"forecasts":[
        |{"day_name":"Tuesday","precis":"Sunny afternoon.","icon_phrase":"Sunny","min":12,"max":24,"rain_prob":10},
        |{"day_name":"Wednesday","precis":"Showers.","icon_phrase":"Showers","min":14,"max":19,"rain_prob":80}]},
        |"part_day_forecasts":{"forecasts":[{"local_time":"2026-12-15T15:00:00+1000","icon_phrase":"Sunny","temperature":22},
        |{"local_time":"2026-12-15T18:00:00+1000","icon_phrase":"Clear","temperature":18}]}}]}]}""".trimMargin()

    /**
     * The single place in this answer has code 5430, so picking it is checked by a later "lc=5430"
     * request.
     */
    private val ballarat = """{"countries":[{"code":"AU","name":"Australia","locations":[
        |{"name":"Ballarat","state":"VIC","postcode":"3350","code":"5430"}]}]}""".trimMargin()

    @Before
    fun startServer() {
        weather = MELocalHost { exchange ->
            val query = exchange.requestURI.query.split("&")
            // Read once so the recording branch and the answer agree for this request even if a
            // test flips the flag meanwhile.
            val fail = failing
            // The presence of ln= is the only thing that separates a search from a forecast
            // request.
            if (query.any { it.startsWith("ln=") }) {
                synchronized(searches) { searches += query.first { it.startsWith("ln=") } }
                if (fail) null else ballarat
            } else {
                synchronized(locationCodes) { locationCodes += query.first { it.startsWith("lc=") } }
                if (fail) null else forecast
            }
        }
        // stopServer sets it back to an empty string after each test.
        WeatherModule.LOCAL_SERVER_PORT = weather.port.toString()
    }

    @After
    fun stopServer() {
        WeatherModule.LOCAL_SERVER_PORT = ""
        weather.server.stop(0)
    }

    @Test
    fun theWeatherFrameShowsTodayAndItsFullForecastOpensTheWeek() {
        simReady()
        val controller = Robolectric.buildActivity(METopStoriesActivity::class.java).setup()
        val home = controller.get()
        shown(home) { "Melbourne" in it }
        val root = home.window.decorView
        val fullForecast = root.findViewById<View>(R.id.fullForecast)
        // The full forecast link turning visible is taken as the sign that the served forecast
        // reached the frame.
        assertTrue("the served forecast was not shown", waitFor { fullForecast.visibility == View.VISIBLE })
        assertEquals("Melbourne", root.findViewById<TextView>(R.id.placeName).text.toString())
        assertEquals("Sunny", root.findViewById<TextView>(R.id.weatherState).text.toString())
        assertEquals("21.4", root.findViewById<TextView>(R.id.currentTemperature).text.toString())
        assertEquals("24°", root.findViewById<TextView>(R.id.maxTemp).text.toString())
        // The saved location (the default one until the user picks another) is the one asked for.
        assertEquals(listOf("lc=" + meApp.getString(R.string.weather_default_location_code)), locationCodes.distinct())
        // The home theater holding the weather frame must have been fetched from the app's host.
        assertTrue(requested.toString(), "/theater/home" in requested!!)

        fullForecast.performClick()
        val weekScreen = startNext(home, MEWeatherActivity::class.java)
        val screen = weekScreen.get()
        val week = screen.findViewById<RecyclerView>(R.id.weeklyList)
        // The week list filling up marks the served forecast's arrival on the weather screen.
        assertTrue("the served forecast was not shown", waitFor { (week.adapter?.itemCount ?: 0) > 0 })
        assertEquals("Sunny afternoon.", screen.findViewById<TextView>(R.id.weatherDescription).text.toString())
        assertEquals("10%", screen.findViewById<TextView>(R.id.rainChance).text.toString())
        assertEquals("SW 15km/h", screen.findViewById<TextView>(R.id.wind).text.toString())
        // Two part_day_forecasts entries in the served JSON give two hourly rows.
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.hourlyList).adapter!!.itemCount)
        // A RecyclerView makes view holders only after measure and layout, so without these
        // findViewHolderForAdapterPosition would return null; the exact 1080 by 1920 size leaves
        // room for both rows.
        week.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        week.layout(0, 0, 1080, 1920)
        val days = (0 until week.adapter!!.itemCount).map {
            val row = week.findViewHolderForAdapterPosition(it)!!.itemView
            row.findViewById<TextView>(R.id.forecastDay).text.toString() to row.findViewById<TextView>(R.id.maxTemperature).text.toString()
        }
        assertEquals(listOf("Tuesday" to "24°", "Wednesday" to "19°"), days)

        screen.findViewById<View>(R.id.edit).performClick()
        // Robolectric's shadow holds the activity the Edit click started for a result, whose
        // intent is reused to build the search screen.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MESetLocationActivity::class.java.name, request.intent.component!!.className)
        val search = Robolectric.buildActivity(MESetLocationActivity::class.java, request.intent).setup()
        val places = search.get()
        // Passing false types the query without submitting it; the search request is still
        // expected, as assertShown waits for the listed place.
        places.findViewById<SearchView>(R.id.searchLocation).setQuery("Ballarat", false)
        assertShown(places) { "Ballarat, VIC" in it }
        // the row holding the place
        (places.window.decorView.withText("Ballarat, VIC")!!.parent.parent as View).performClick()
        assertTrue(places.isFinishing)
        // The result carries null data, so the picked place reaches the weather screen by some
        // other path than the result intent, yet lc=5430 must be requested.
        shadowOf(screen).receiveResult(request.intent, shadowOf(places).resultCode, null)
        assertTrue(locationCodes.toString(), waitFor { "lc=5430" in locationCodes })

        settle(search, weekScreen, controller)
    }

    @Test
    fun theWeatherScreenStaysOpenWhenTheServiceFails() {
        simReady()
        // Set before the screen starts so its very first forecast request fails.
        failing = true
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        val escaped = mutableListOf<Throwable>()
        // Collects exceptions thrown on any thread instead of letting them end the run; the
        // finally block restores the previous handler for later tests.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> escaped += e }
        try {
            val controller = Robolectric.buildActivity(MEWeatherActivity::class.java).setup()
            val refresh = controller.get().findViewById<SwipeRefreshLayout>(R.id.srl)
            // Stops waiting once something has escaped or the weather was asked for and the
            // refresh spinner stopped; the outcome is judged by the assertions below, not by
            // waitFor's result.
            waitFor { escaped.isNotEmpty() || (locationCodes.isNotEmpty() && !refresh.isRefreshing) }
            settle(controller)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals("nothing escapes", listOf<Throwable>(), escaped)
        assertTrue("the weather was not asked for", locationCodes.isNotEmpty())
    }

    @Test
    fun aSearchFindsThePlaceAfterAnEarlierSearchFailed() {
        val search = Robolectric.buildActivity(MESetLocationActivity::class.java).setup()
        val places = search.get()
        val field = places.findViewById<SearchView>(R.id.searchLocation)
        // Set after setup so only the first typed query fails.
        failing = true
        field.setQuery("Ballar", false)
        assertTrue("the first search was not sent", waitFor { searches.isNotEmpty() })
        failing = false
        // the failed answer comes back before the next query is typed
        Thread.sleep(1000)
        // Runs the main-thread work posted so far, so the failed answer is handled before the
        // second query is typed.
        shadowOf(Looper.getMainLooper()).idle()
        field.setQuery("Ballarat", false)
        assertShown(places) { "Ballarat, VIC" in it }
        settle(search)
    }
}
