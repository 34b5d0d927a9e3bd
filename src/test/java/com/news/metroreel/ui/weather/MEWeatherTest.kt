package com.news.metroreel.ui.weather

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.news.metroreel.MEApp
import com.news.metroreel.MELocalHost
import com.news.metroreel.R
import com.news.metroreel.frame.MEWeatherFrame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.FrameParams
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.transform.DataTransforms
import com.news.weather.di.WeatherModule
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J36 (ME): the home screen's weather frame shows today's weather for the saved location, served
// by a weather service on this machine; its full forecast opens the weather screen, which shows
// the outlook, the hours and the week of the same service.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class MEWeatherTest {
    private lateinit var weather: MELocalHost
    private val locationCodes = mutableListOf<String>()

    private val forecast = """{"countries":[{"code":"AU","name":"Australia","locations":[
        |{"name":"Melbourne","state":"VIC","postcode":"3000","code":"9770",
        |"conditions":[{"local_time":"2026-12-15T14:00:00+1000","temperature":21.4,"feels_like":19.8,"icon_phrase":"Sunny",
        |"wind_direction_compass":"SW","wind_speed":15,"relative_humidity":48,"rainfall":2}],
        |"local_forecasts":{"forecasts":[
        |{"day_name":"Tuesday","precis":"Sunny afternoon.","icon_phrase":"Sunny","min":12,"max":24,"rain_prob":10},
        |{"day_name":"Wednesday","precis":"Showers.","icon_phrase":"Showers","min":14,"max":19,"rain_prob":80}]},
        |"part_day_forecasts":{"forecasts":[{"local_time":"2026-12-15T15:00:00+1000","icon_phrase":"Sunny","temperature":22},
        |{"local_time":"2026-12-15T18:00:00+1000","icon_phrase":"Clear","temperature":18}]}}]}]}""".trimMargin()

    @Before
    fun startServer() {
        weather = MELocalHost { exchange ->
            synchronized(locationCodes) {
                locationCodes += exchange.requestURI.query.split("&").first { it.startsWith("lc=") }
            }
            forecast
        }
        WeatherModule.LOCAL_SERVER_PORT = weather.port.toString()
    }

    @After
    fun stopServer() {
        WeatherModule.LOCAL_SERVER_PORT = ""
        weather.server.stop(0)
    }

    @Test
    fun theWeatherFrameShowsTodayAndItsFullForecastOpensTheWeek() {
        val app = RuntimeEnvironment.getApplication() as MEApp
        // A device's SIM has an operator name; the analytics of the screens' clicks read it.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimOperatorName("Telco")
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val params: List<FrameParams> = app.newsKitComponent.gson()
            .fromJson("""[{"type":"metrosWeather","portraitLayoutID":"default"}]""", object : TypeToken<List<FrameParams>>() {}.type)
        val frame = DataTransforms(home).paramsToFrames(params).single() as MEWeatherFrame
        val registry = FrameAdapter.Injected().also { app.newsKitComponent.inject(it) }.viewHolderFactory
        val holder = registry.makeViewHolder(LayoutInflater.from(home), FrameLayout(home), registry.getViewType(frame.viewType))
        @Suppress("UNCHECKED_CAST")
        (holder as FrameViewHolderRegistry.FrameViewHolder<MEWeatherFrame>).bind(frame)

        val fullForecast = holder.itemView.findViewById<View>(R.id.fullForecast)
        waitFor { fullForecast.visibility == View.VISIBLE }
        assertEquals("Melbourne", holder.itemView.findViewById<TextView>(R.id.placeName).text.toString())
        assertEquals("Sunny", holder.itemView.findViewById<TextView>(R.id.weatherState).text.toString())
        assertEquals("21.4", holder.itemView.findViewById<TextView>(R.id.currentTemperature).text.toString())
        assertEquals("24°", holder.itemView.findViewById<TextView>(R.id.maxTemp).text.toString())
        // The saved location (the default one until the user picks another) is the one asked for.
        assertEquals(listOf("lc=" + app.getString(R.string.weather_default_location_code)), locationCodes)

        fullForecast.performClick()
        val opened: Intent = shadowOf(home).nextStartedActivity
        assertEquals(MEWeatherActivity::class.java.name, opened.component!!.className)

        val screen = Robolectric.buildActivity(MEWeatherActivity::class.java, opened).setup().get()
        val week = screen.findViewById<RecyclerView>(R.id.weeklyList)
        waitFor { (week.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Sunny afternoon.", screen.findViewById<TextView>(R.id.weatherDescription).text.toString())
        assertEquals("10%", screen.findViewById<TextView>(R.id.rainChance).text.toString())
        assertEquals("SW 15km/h", screen.findViewById<TextView>(R.id.wind).text.toString())
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.hourlyList).adapter!!.itemCount)
        week.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        week.layout(0, 0, 1080, 1920)
        val days = (0 until week.adapter!!.itemCount).map {
            val row = week.findViewHolderForAdapterPosition(it)!!.itemView
            row.findViewById<TextView>(R.id.forecastDay).text.toString() to row.findViewById<TextView>(R.id.maxTemperature).text.toString()
        }
        assertEquals(listOf("Tuesday" to "24°", "Wednesday" to "19°"), days)
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue("the served forecast was not shown", condition())
    }
}
