package com.news.metroreel

import android.app.Activity
import android.content.ContextWrapper
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.auth0.android.Auth0
import com.auth0.android.result.Credentials
import com.auth0.android.result.UserProfile
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.news.metroreel.frame.menu.ItemType
import com.news.metroreel.frame.menu.MENavigation
import com.news.metroreel.frame.menu.TheaterType
import com.news.metroreel.ui.MEDefaultCollectionActivity
import com.news.metroreel.ui.home.MEPodcastsActivity
import com.news.metroreel.ui.home.METopStoriesActivity
import com.news.metroreel.ui.savedarticles.MESavedArticlesActivity
import com.news.metroreel.ui.savedarticles.MEStoredArticleMetadata
import com.news.metroreel.ui.settings.MESettingsActivity
import com.news.metroreel.util.AppConstants
import com.news.screens.frames.FrameInjected
import com.news.screens.hostconfigutil.HostUtil
import com.news.screens.models.styles.Text
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.auth.AuthAPI
import com.sylavel.api.auth.AuthCredentialsManager
import com.sylavel.api.config.ConfigManager
import com.sylavel.newskit.data.api.model.ArticleFrameParams
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

// What the ME tests share: the app's host on this machine and what it serves, the ME app that has it
// chosen in its host settings, the config server the splash fetches from, opening screens as the
// program does (router, tabs, settings), and waiting for a screen to show what a test looks for.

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
    val host: MELocalHost, private val ownAuth: Boolean = false, private val subscriber: Boolean = false,
) : MEApp() {
    /** The ME app whose host serves the JSON [served] holds for each path. */
    constructor(served: Map<String, String>) : this(MELocalHost(served))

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

/** The app the host serves: its home theater "home" ([metadata] adds entries) and the collection [theaters] (id to screen id). */
fun servedApp(vararg theaters: Pair<String, String>, metadata: String = "") =
    """{"id":"metroreel","metadata":{"homeTheater":"home"$metadata},"theaters":[""" +
        theaters.joinToString { (id, screen) -> """{"id":"$id","type":"collection","screenIds":["$screen"]}""" } + "]}"

/** What the host serves for a section: the app listing it, and the collection theater [id] of one screen of [frames]. */
fun servedSection(id: String, screen: String, frames: String, screenMetadata: String? = null) = mapOf(
    "/app/metroreel" to servedApp(id to screen),
    "/theater/$id" to """{"id":"$id","type":"collection","screens":[{"id":"$screen",""" +
        (screenMetadata?.let { """"metadata":$it,""" } ?: "") + """"frames":[$frames]}]}""")

/** The saved-articles theater and the kill list the host serves (the app names them). */
val servedSaved = mapOf(
    "/theater/kill-list" to """{"id":"kill-list","type":"article","screens":[]}""",
    "/theater/saved-articles" to """{"id":"saved-articles","type":"collection","screens":[{"id":"saved","frames":[]}]}""")

/** Saves the story "Saved story" (article-1) as the user does; returns the app's bookmarks. */
fun saveStory() = MESavedArticlesActivity.MESavedArticlesInjection().also { meApp.component.inject(it) }.bookmarkManager.apply {
    add(MEStoredArticleMetadata(ArticleFrameParams().apply { articleId = "article-1"; title = Text().apply { text = "Saved story" } }))
}

/** This test's ME app. */
val meApp: MEApp get() = ApplicationProvider.getApplicationContext()

/** The paths the app's host on this machine was asked for. */
val requested get() = (meApp as? MELocalHostApp)?.host?.requested

/** A device with a ready SIM: the screens' analytics and the settings' page views read the carrier's name. */
fun simReady() = shadowOf(meApp.getSystemService(TelephonyManager::class.java)).setSimOperatorName("carrier")

/** What frames get injected: the app's router (an MERouter) and intent helper. */
fun frameInjected() = FrameInjected().also { meApp.newsKitComponent.inject(it) }

fun meRouter() = frameInjected().router as MERouter

fun meIntentHelper() = frameInjected().intentHelper as MEIntentHelper

/** Checks that [from] started [screen] last, and starts that screen on the intent. */
fun <T : Activity> startNext(from: ContextWrapper, screen: Class<T>): ActivityController<T> {
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(screen.name, intent.component!!.className)
    return Robolectric.buildActivity(screen, intent).setup()
}

/** Routes [item] through the app's MERouter from a plain activity, as the menu does, and starts the [screen] it opens. */
fun <T : Activity> openItem(item: MENavigation, screen: Class<T>): ActivityController<T> {
    val menu = Robolectric.buildActivity(Activity::class.java).setup().get()
    meRouter().handleNavigation(menu, item, emptyMap())
    return startNext(menu, screen)
}

/** The menu item of the theater [id] (titled [title]), of [type]. */
fun theaterItem(title: String, id: String, type: TheaterType = TheaterType.COLLECTION) =
    MENavigation(ItemType.THEATER, title, id, type, null, null, null)

/** Opens the section (collection theater) [id] as its menu item does: on the section screen. */
fun openSection(title: String, id: String) = openItem(theaterItem(title, id), MEDefaultCollectionActivity::class.java)

/** Starts Top Stories and taps its Podcasts tab; returns Top Stories and the podcasts screen that opens. */
fun openPodcastsTab(): Pair<ActivityController<METopStoriesActivity>, ActivityController<MEPodcastsActivity>> {
    val top = Robolectric.buildActivity(METopStoriesActivity::class.java).setup()
    top.get().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.section_podcast
    return top to startNext(top.get(), MEPodcastsActivity::class.java)
}

/** Closes [screens] and idles the main looper a second, so no frame is left pending for the next test. */
fun settle(vararg screens: ActivityController<*>) {
    screens.forEach { it.pause().stop().destroy() }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** Forgets the app config an earlier test left in the shared config manager: the app gets its own. */
fun forgetAppConfig() {
    ConfigManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
}

/** For each test (a rule): a server on this machine that the config manager fetches the app config ([config]) from. */
class MEConfigServer(private val config: String = """{"news_sdk":{},"chartbeat_enabled":false}""") : ExternalResource() {
    private lateinit var host: MELocalHost

    override fun before() {
        host = MELocalHost { config }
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
    simReady()
    forgetAppConfig()
    return Robolectric.buildActivity(MESettingsActivity::class.java).setup().get()
}

/** Idles the main looper until [done] holds, or 20 s pass; returns whether it holds. */
fun waitFor(done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
    return done()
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

/** As [shown], and asserts that [done] then holds (naming what the host was asked for and what was shown). */
fun assertShown(activity: Activity, read: View.() -> List<String> = View::texts, done: (List<String>) -> Boolean): List<String> {
    val seen = shown(activity, read, done)
    assertTrue("requested $requested, shown $seen", done(seen))
    return seen
}

/** Waits until [activity] shows the view [id] (and texts for which [done] holds), and returns it; fails if none shows. */
fun <V : View> shownView(activity: Activity, id: Int, done: (List<String>) -> Boolean = { true }): V {
    val seen = shown(activity) { done(it) && activity.findViewById<View>(id) != null }
    return activity.findViewById<V>(id) ?: throw AssertionError("no view $id shown; requested $requested, shown $seen")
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
