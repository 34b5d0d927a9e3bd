package com.sylavel.handset.v2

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
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthManager
import app.auth.AuthenticationApiHelper
import app.auth.session.PreferencesSessionStorage
import app.home.MyNewsViewModel2
import app.news.ConnectedSubscriber
import app.news.DefaultContentSection
import com.auth0.android.result.Credentials
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.config.ConfigCache
import com.sylavel.api.config.ConfigManager
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.utils.EntitlementStore
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J09: a connected subscriber picks the My News tab on the main screen; their followed section comes from
// the preference service and its stories from the content API (both a server on this machine); the section
// is a tab over its stories, and a story opens in the article pager.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MyNewsSubscriberTest {

    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }

    private fun node(activity: MainActivityV2, text: String): SemanticsNode? =
        composeRoot(activity.window.decorView)?.also { it.measureAndLayoutForTest() }?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = true)
            ?.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun waitFor(activity: MainActivityV2, text: String): SemanticsNode? {
        val deadline = System.currentTimeMillis() + 15_000
        while (node(activity, text) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return node(activity, text)
    }

    // What the screen shows and the My News tab's state (its view model lives in the nav entry's store).
    private fun seen(activity: MainActivityV2): String {
        val texts = composeRoot(activity.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true)
            ?.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        val stores = activity.viewModelStore.keys().mapNotNull { activity.viewModelStore.get(it) }.flatMap { vm ->
            vm.javaClass.declaredFields.filter { Map::class.java.isAssignableFrom(it.type) }
                .flatMap { f -> ((f.apply { isAccessible = true }.get(vm) as Map<*, *>).values).filterIsInstance<ViewModelStore>() }
        }
        val state = stores.flatMap { s -> s.keys().mapNotNull { s.get(it) } }.filterIsInstance<MyNewsViewModel2>()
            .map { it.uiState.value.myNewsUiState }
        return "$texts $state"
    }

    private fun forgetConfigManager() {
        ConfigManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    private val preferences = """{"data":{"myPreferences":{"id":"p1","postcode":"3128","suburb":null,"onboarded":true,
        |"updatedDate":"2026-01-02","createdDate":"2026-01-01","facets":[{"id":"f1","facetId":"/motoring","device":"mobile",
        |"followedDate":"2026-01-01","followedFacetUrl":"u","followedFromDomain":"d","layoutId":null,"name":"Motoring",
        |"order":0,"type":"route"}]}}}""".trimMargin()

    // The subscription flag a sign-in keeps in the app's session storage.
    private fun subscriber(subscribed: Boolean?) {
        val manager = AuthManager.getInstance().credentialsManager ?: return
        val storage = manager.javaClass.getDeclaredField("preferencesStorage").apply { isAccessible = true }
            .get(manager) as PreferencesSessionStorage
        storage.saveSubscriber(subscribed)
    }

    @Test
    fun aSubscribersMyNewsTabShowsTheirSectionsStories() {
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val body = when {
                path == "/services/preferences" -> preferences
                path.endsWith("_menu.json") -> """{"menu":[""" +
                    """{"id":"1","title":"Home","route":"home","icon":"","content":{"type":"","value":""},"children":[]}]}"""
                path.contains("motoring") ->
                    """{"results":[{"content_type":"NEWS_STORY","id":"m1","headline":"New hatch tops the safety tests"}]}"""
                else -> """{"results":[]}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        AppUtils.LOCAL_SERVER_PORT = server.address.port.toString()
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val helper = AuthenticationApiHelper(app)
        try {
            forgetConfigManager()
            AppPreferences.setSiteMap(app, null)
            ConfigCache<AppConfig>(app).saveConfig(
                Gson().fromJson("""{"settings":{"video_config":{"video_ads_url":""}},"news_sdk":{}}""", AppConfig::class.java))
            // A signed-in session whose subscription is connected to the account, as the start leaves it.
            helper.sessionHolder.sessionManager!!.saveCredentials(
                Credentials("token-1", "access-1", "Bearer", null, Date(System.currentTimeMillis() + 3_600_000), null)
            )
            subscriber(true)
            AppUtils.publishAuthState(true)
            assertEquals(ConnectedSubscriber, EntitlementStore.entitlementFlow.value)

            val controller = Robolectric.buildActivity(MainActivityV2::class.java, Intent(app, MainActivityV2::class.java)).setup()
            val main = controller.get()
            waitFor(main, "My News")!!.config[SemanticsActions.OnClick].action!!.invoke()

            assertNotNull("the followed section is a tab: ${seen(main)}", waitFor(main, "Motoring"))
            val story = waitFor(main, "New hatch tops the safety tests")
            assertNotNull("the section's story is shown: ${seen(main)}", story)
            story!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertEquals(ArticlePagerActivityV2::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } finally {
            AppUtils.LOCAL_SERVER_PORT = ""
            server.stop(0)
            subscriber(null)
            helper.sessionHolder.sessionManager!!.clear()
            EntitlementStore.setEntitlementStatus(DefaultContentSection)
            AppUtils.publishAuthState(false)
            forgetConfigManager()
        }
    }
}
