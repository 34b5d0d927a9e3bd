package com.sylavel.handset.weather

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.news.weather.di.WeatherModule
import com.sun.net.httpserver.HttpServer
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.v2.MainActivityV2
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J36 (Handset): Top Stories' Home route leads with today's weather of the reader's location (the
// default one until another is picked), served by a weather service on this machine; tapping it
// opens the weather screen, which shows today's temperature and the week of the same service.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class WeatherJourneyTest {

    private val forecast = """{"countries":[{"code":"AU","name":"Australia","locations":[
        |{"name":"Melbourne","state":"VIC","postcode":"3000","code":"9770",
        |"conditions":[{"local_time":"2026-12-15T14:00:00+1000","temperature":21.4,"feels_like":19.8,"icon_phrase":"Sunny",
        |"wind_direction_compass":"SW","wind_speed":15,"relative_humidity":48,"rainfall":2}],
        |"local_forecasts":{"forecasts":[
        |{"day_name":"Tuesday","precis":"Sunny afternoon.","icon_phrase":"Sunny","min":12,"max":24,"rain_prob":10},
        |{"day_name":"Wednesday","precis":"Showers.","icon_phrase":"Showers","min":14,"max":19,"rain_prob":80}]}}]}]}""".trimMargin()

    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }

    private fun node(activity: ComponentActivity, text: String): SemanticsNode? =
        composeRoot(activity.window.decorView)?.also { it.measureAndLayoutForTest() }?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = true)
            ?.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun waitFor(activity: ComponentActivity, text: String): SemanticsNode? {
        val deadline = System.currentTimeMillis() + 20_000
        while (node(activity, text) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return node(activity, text)
    }

    @Test
    fun theHomeWeatherBlockOpensTheWeatherScreenWithTodaysTemperature() {
        val locationCodes = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val query = exchange.requestURI.query.orEmpty()
            val body = when {
                query.contains("lc=") -> {
                    synchronized(locationCodes) { locationCodes += query.split("&").first { it.startsWith("lc=") } }
                    forecast
                }
                path.endsWith("_menu.json") -> """{"menu":[""" +
                    """{"id":"1","title":"Home","route":"home","icon":"","content":{"type":"","value":""},"children":[]}]}"""
                path == "/content/route/home" ->
                    """{"results":[{"content_type":"NEWS_STORY","id":"s1","headline":"Storm hits the coast"}]}"""
                else -> """{"results":[]}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        AppUtils.LOCAL_SERVER_PORT = server.address.port.toString()
        WeatherModule.LOCAL_SERVER_PORT = server.address.port.toString()
        val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
        try {
            val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivityV2::class.java)
            val main = Robolectric.buildActivity(MainActivityV2::class.java, intent).also { controllers += it }.setup().get()
            val block = waitFor(main, main.getString(com.sylavel.heraldsun.R.string.weather_degree_format_f, 21.4f))
            assertNotNull("the Home route shows today's weather", block)

            block!!.config[SemanticsActions.OnClick].action!!.invoke()
            val opened = shadowOf(main).nextStartedActivity
                ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(WeatherActivity::class.java.name, opened.component!!.className)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

            val screen = Robolectric.buildActivity(WeatherActivity::class.java, opened).also { controllers += it }.setup().get()
            assertNotNull("the weather screen shows today's temperature", waitFor(screen, "21.4°"))
            assertNotNull("and the week", waitFor(screen, "Wednesday"))
            // The default location is the one asked for.
            val defaultCode = "lc=" + screen.getString(com.sylavel.heraldsun.R.string.weather_default_location_code)
            assertEquals(setOf(defaultCode), synchronized(locationCodes) { locationCodes.toSet() })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } finally {
            // Closing the screens ends their running effects, so that none runs on into the next test.
            controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
            shadowOf(Looper.getMainLooper()).idle()
            AppUtils.LOCAL_SERVER_PORT = ""
            WeatherModule.LOCAL_SERVER_PORT = ""
            server.stop(0)
        }
    }
}
