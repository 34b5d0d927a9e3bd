package com.news.metroreel

import android.app.Activity
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.auth0.android.Auth0
import com.auth0.android.result.Credentials
import com.auth0.android.result.UserProfile
import com.news.metroreel.ui.settings.MESettingsActivity
import com.news.metroreel.util.AppConstants
import com.news.screens.hostconfigutil.HostUtil
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.auth.AuthAPI
import com.sylavel.api.auth.AuthCredentialsManager
import com.sylavel.api.config.ConfigManager
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// What the ME tests share: the app's host on this machine, the ME app that has it chosen in its host
// settings, the config server the splash fetches from, opening the settings, and waiting for a screen
// to show what a test looks for.

/** The app's host, on this machine (started on first use): answers each request with [answer]'s JSON, or 404. */
class MELocalHost(private val answer: (HttpExchange) -> String?) {
    /** A host that answers each path with the JSON [served] holds for it. */
    constructor(served: Map<String, String>) : this({ served[it.requestURI.path] })

    /** The paths asked for. */
    val requested = CopyOnWriteArrayList<String>()

    val server: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { exchange ->
                requested += exchange.requestURI.path
                val body = answer(exchange)?.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
                exchange.responseBody.use { if (body != null) it.write(body) }
            }
            start()
        }
    }

    val port: Int get() = server.address.port
}

/**
 * The ME app with [host] chosen in its host settings (the local live host), as a developer does. A [subscriber]'s
 * app holds a signed-in user (credentials and a profile carrying the thinkId) whose entitlement check found a
 * subscription, all kept in the app's own credential store. It, and an app of [ownAuth], first forgets the AuthAPI
 * instance an earlier test's app may still hold: this app gets its own.
 */
open class MELocalHostApp(
    private val host: MELocalHost, private val ownAuth: Boolean = false, private val subscriber: Boolean = false,
) : MEApp() {
    override fun onCreate() {
        if (ownAuth || subscriber) AuthAPI::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        if (subscriber) {
            val credentials = AuthCredentialsManager(this, Auth0(this))
            credentials.saveCredentials(Credentials("id-token", "access-token", "Bearer", "refresh-token",
                Date(System.currentTimeMillis() + 3_600_000), "openid profile"))
            credentials.saveUserProfile(UserProfile("auth0|1", "Sam", "sam", null, "sam@example.com", true, null, null,
                null, mapOf("https://example.com/profile" to mapOf("think_id" to "think-1")), null, null, null))
            credentials.setSubscriptionStatus(true)
        }
        HostUtil.init(this, MEHostProvider(this))
        HostUtil.getInstance().currentHostId = AppConstants.LOCAL_LIVE_API_ID
        HostUtil.getInstance().customHostUrl = "http://localhost:${host.port}/"
        super.onCreate()
    }
}

/** Forgets the app config an earlier test left in the shared config manager: the app gets its own. */
fun forgetAppConfig() {
    ConfigManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
}

/** For each test (a rule): a server on this machine that the config manager fetches the app config from. */
class MEConfigServer : ExternalResource() {
    private lateinit var host: MELocalHost

    override fun before() {
        host = MELocalHost { """{"news_sdk":{},"chartbeat_enabled":false}""" }
        forgetAppConfig()
        ConfigManager.FIREBASE_LOCAL_SERVER_PORT = host.port.toString()
    }

    override fun after() {
        host.server.stop(0)
        forgetAppConfig()
    }
}

/**
 * Opens the settings with the app's own config, on a device with a ready SIM: the settings' page
 * views read the carrier's name.
 */
fun openSettingsScreen(): MESettingsActivity {
    val app = ApplicationProvider.getApplicationContext<MEApp>()
    shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimOperatorName("carrier")
    forgetAppConfig()
    return Robolectric.buildActivity(MESettingsActivity::class.java).setup().get()
}

/** Idles the main looper until [done] holds, or 20 s pass. */
fun waitFor(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}

/** Idles and lays [activity]'s screen out until [done] holds for the texts it shows (as [read]; or 20 s pass); returns them. */
fun shown(activity: Activity, read: View.() -> List<String> = View::texts, done: (List<String>) -> Boolean): List<String> {
    var seen: List<String>
    val deadline = System.currentTimeMillis() + 20_000
    do {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        seen = root.read()
    } while (!done(seen) && System.currentTimeMillis() < deadline)
    return seen
}

/** The texts this view and those in it show. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The first view in this one that shows [text]. */
fun View.withText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}
