package com.sylavel.handset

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
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.config.ConfigCache
import com.sylavel.api.config.ConfigManager
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.v2.MainActivityV2
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

// J41 (any sport): a score card of a non-cricket series on Top Stories' home route opens the match
// centre of the tapped fixture, as the cricket card does (ShellJourneysTest).
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ScoreCardTapTest {

    private var server: HttpServer? = null
    private var screen: ActivityController<MainActivityV2>? = null

    @After
    fun tearDown() {
        screen?.let { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idle()
        server?.stop(0)
        AppUtils.LOCAL_SERVER_PORT = ""
        forgetConfigManager()
    }

    private fun forgetConfigManager() {
        ConfigManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }

    @Test
    fun anAflScoreCardOnHomeOpensTheMatchCentre() {
        forgetConfigManager()
        ConfigCache<AppConfig>(ApplicationProvider.getApplicationContext()).saveConfig(Gson().fromJson(
            """{"index_config":[{"routes":["home"],"common":{"widgets":[""" +
                """{"type":"scorecard","enabled":true,"path":"afl","series":1,"position":1}]}}]}""",
            AppConfig::class.java))
        val bodies = listOf(
            "/3.0/api/afl/series/1/seasons/2026/rounds/3/fixtures" to """[{"fixture_id":612,"sport":"afl",""" +
                """"match_status":"LIVE","team_A":{"id":1,"code":"ADE","score":64},"team_B":{"id":2,"code":"COL","score":58}}]""",
            "/3.0/api/afl/series/1" to """{"id":1,"name":"AFL Premiership","current_season":{"id":2026,""" +
                """"current_round":{"number":3,"name":"Round 3"},"rounds":[{"number":3,"name":"Round 3"}]}}""",
            "_menu.json" to """{"menu":[{"id":"1","title":"Home","route":"home","icon":"","content":{"type":"","value":""},"children":[]}]}""",
        )
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { exchange ->
                val path = exchange.requestURI.path
                val body = (bodies.firstOrNull { path.startsWith(it.first) || path.endsWith(it.first) }?.second
                    ?: """{"results":[]}""").toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        AppUtils.LOCAL_SERVER_PORT = server!!.address.port.toString()
        AppPreferences.setSiteMap(ApplicationProvider.getApplicationContext(), null)
        val controller = Robolectric.buildActivity(MainActivityV2::class.java,
            Intent(ApplicationProvider.getApplicationContext(), MainActivityV2::class.java))
        screen = controller
        val activity = controller.setup().get()

        var card: SemanticsNode? = null
        val deadline = System.currentTimeMillis() + 15_000
        while (card == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            card = composeRoot(activity.window.decorView)?.also { it.measureAndLayoutForTest() }?.semanticsOwner
                ?.getAllSemanticsNodes(mergingEnabled = true)?.firstOrNull { n ->
                    n.config.contains(SemanticsActions.OnClick) &&
                        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "ADE" }
                }
        }
        assertNotNull("the home route shows the round's score card", card)

        card!!.config[SemanticsActions.OnClick].action!!.invoke()
        val started = shadowOf(activity).nextStartedActivity
        assertNotNull("the tap starts a screen", started)
        assertEquals(PeltaVioActivity::class.java.name, started.component!!.className)
        assertEquals("612", started.getStringExtra("extra_fixture_id"))
        assertEquals("afl", started.getStringExtra("extra_sport"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
