package com.sylavel.handset

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.article3.FetchMode
import app.auth.AuthManager
import app.auth.AuthenticationApiHelper
import app.auth.session.PreferencesSessionStorage
import app.news.DefaultContentSection
import com.auth0.android.result.Credentials
import com.auth0.android.result.UserProfile
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.config.ConfigCache
import com.sylavel.api.config.ConfigManager
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.utils.EntitlementStore
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.handset.v2.MainActivityV2
import com.sylavel.taldatia.common.data.ArticleArgs
import com.sylavel.taldatia.common.data.PersonalizationArgs
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Date
import kotlin.math.abs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import localserver.LocalServer

// The Handset start command (README): runs the program's launcher, SplashScreenActivity, with its
// application BaseApplication under Robolectric, for a returning reader (onboarding shown, notifications
// allowed), with the app config and content services served by the stand-in stubs/localserver/LocalServer
// from stubs/localserver/handset. The splash routes on to the main screen, whose Top Stories shows the served
// menus and stories; that screen is saved as target/handset-first-screen.png (the splash as
// target/handset-splash.png). Run it by name (-Dtest=HandsetStart). The splash's circular reveal ends on
// the run's clock (ClockRenderNodeAnimator): native graphics has no render thread to end it.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi", shadows = [ClockRenderNodeAnimator::class])
class HandsetStart {
    @Test
    fun start() {
        val server = LocalServer.start(LocalServer.dataFolder("handset"))
        ConfigManager.FIREBASE_LOCAL_SERVER_PORT = server.port.toString()
        AppUtils.LOCAL_SERVER_PORT = server.port.toString()
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        AppPreferences.setOnboardingShown(app)
        AppPreferences.setOnboardingLaunchCounter(app, 1)
        AppPreferences.setWhatsNewVersionKey(app, "1.0")
        try {
            val splash = startAtSplash(firstLaunch = false)
            save(splash.get(), "handset-splash.png")
            val next = shadowOf(splash.get()).nextStartedActivity
            org.junit.Assert.assertEquals(MainActivityV2::class.java.name, next?.component?.className)
            splash.destroy()
            val main = Robolectric.buildActivity(MainActivityV2::class.java, next).setup()
            // The first story of stubs/localserver/handset/content/route/home.json.
            org.junit.Assert.assertNotNull("Top Stories shows the served stories", waitForText(main.get(), "Harbour ferries return after storm", step = 100))
            waitFor(seconds = 2) { false }
            save(main.get(), "handset-first-screen.png")
            close(listOf(main))
        } finally {
            server.stop()
            AppUtils.LOCAL_SERVER_PORT = ""
            ConfigManager.FIREBASE_LOCAL_SERVER_PORT = ""
        }
    }

    private fun save(activity: Activity, name: String) {
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target", name)
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Handset screen: " + file.absolutePath)
    }
}

// What the Handset tests share: servers on this machine (the app config the splash fetches, the content
// services), the start at the splash, the main screen as the splash opens it, an article as an article
// list opens it, and waiting for and finding what a screen shows.

/** A server on this machine (started) answering each request to [path] and below with [answer]'s JSON. */
internal fun localServer(path: String = "/", answer: (HttpExchange) -> String): HttpServer =
    HttpServer.create(InetSocketAddress("localhost", 0), 0).apply { answer(path, answer); start() }

/** Also answers each request to [path] and below with [answer]'s JSON. */
internal fun HttpServer.answer(path: String, answer: (HttpExchange) -> String) {
    createContext(path) { exchange ->
        val body = answer(exchange).toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
}

/** [localServer] for the app's content services (AppUtils.LOCAL_SERVER_PORT); end it with [stopContent]. */
internal fun contentServer(path: String = "/", answer: (HttpExchange) -> String): HttpServer =
    localServer(path, answer).also { AppUtils.LOCAL_SERVER_PORT = it.address.port.toString() }

/** A content server answering each path with the first of [bodies] it starts or ends with, any other with an empty feed. */
internal fun contentServer(vararg bodies: Pair<String, String>): HttpServer =
    contentServer { bodyFor(it.requestURI.path, *bodies) }

internal fun bodyFor(path: String, vararg bodies: Pair<String, String>): String =
    bodies.firstOrNull { path.startsWith(it.first) || path.endsWith(it.first) }?.second ?: """{"results":[]}"""

internal fun HttpServer.stopContent() {
    AppUtils.LOCAL_SERVER_PORT = ""
    stop(0)
}

/** The home navigation's menus ([routes], each titled by its route), as the content service serves them. */
internal fun menus(vararg routes: String) = "_menu.json" to """{"menu":[""" + routes.withIndex().joinToString(",") {
    """{"id":"${it.index + 1}","title":"${it.value.replaceFirstChar(Char::uppercase)}","route":"${it.value}","icon":"",""" +
        """"content":{"type":"","value":""},"children":[]}"""
} + "]}"

/**
 * A server on this machine that the config manager fetches the app config from ([answer]), and a config manager
 * that fetches it anew (the shared one keeps an earlier test's); end it with [stopConfig].
 */
internal fun configServer(answer: (HttpExchange) -> String): HttpServer {
    forgetConfigManager()
    return localServer(answer = answer).also { ConfigManager.FIREBASE_LOCAL_SERVER_PORT = it.address.port.toString() }
}

internal fun HttpServer.stopConfig() {
    stop(0)
    forgetConfigManager()
    ConfigManager.FIREBASE_LOCAL_SERVER_PORT = ""
}

/** The app config asking for build [versionCode] or later ([force]d), with [more] of its fields. */
internal fun updateConfig(versionCode: Int = 1, force: Boolean = true, more: String = "") =
    """{"news_sdk":{"update":{"version_code":$versionCode,"force":$force,"title":"Update",""" +
        """"description":"A new version is out","version":"1.0"}}$more}"""

/** Forgets the app config an earlier test left in the shared config manager. */
internal fun forgetConfigManager() {
    ConfigManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
}

/**
 * A signed-in reader whose subscription is connected to the account, as the start leaves them: session credentials,
 * the profile the sign-in keeps (its thinkId: "think-1"), the session storage's subscription flag, the published
 * sign-in (EntitlementStore: ConnectedSubscriber). End it with [endSubscriberSession].
 */
internal fun startSubscriberSession() {
    val helper = AuthenticationApiHelper(ApplicationProvider.getApplicationContext())
    helper.sessionHolder.sessionManager!!.saveCredentials(
        Credentials("token-1", "access-1", "Bearer", null, Date(System.currentTimeMillis() + 3_600_000), null))
    helper.sessionHolder.sessionManager!!.setProfile(UserProfile("auth0|1", "Sam", "sam", null, "sam@example.com", true,
        null, null, null, mapOf("https://example.com/profile" to mapOf("think_id" to "think-1")), null, null, null))
    sessionStorage()?.saveSubscriber(true)
    AppUtils.publishAuthState(true)
}

internal fun endSubscriberSession() {
    sessionStorage()?.saveSubscriber(null)
    AuthenticationApiHelper(ApplicationProvider.getApplicationContext()).sessionHolder.sessionManager!!.clear()
    EntitlementStore.setEntitlementStatus(DefaultContentSection)
    AppUtils.publishAuthState(false)
}

/** The session storage where a sign-in keeps the subscription flag. */
private fun sessionStorage(): PreferencesSessionStorage? {
    val manager = AuthManager.getInstance().credentialsManager ?: return null
    return manager.javaClass.getDeclaredField("preferencesStorage").apply { isAccessible = true }.get(manager) as PreferencesSessionStorage
}

/**
 * Starts the program at its splash as this build (version [versionName]), launched ([intent]: with a link) on a
 * [firstLaunch] (the user has not let the app post notifications yet), and idles until [done] (the splash routes on
 * and closes) or 20 s pass.
 */
internal fun startAtSplash(versionName: String = "1.0", firstLaunch: Boolean = true, intent: Intent? = null,
    done: (SplashScreenActivity) -> Boolean = { it.isFinishing }): ActivityController<SplashScreenActivity> {
    val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = versionName
    if (firstLaunch) shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
    val controller = Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup()
    waitFor { done(controller.get()) }
    return controller
}

/**
 * The main screen as the splash opens it, with the app config the splash fetched ([config], or none) and no site map
 * fetched yet (the config manager and AppPreferences keep an earlier test's).
 */
internal fun openMainScreen(config: String? = null): ActivityController<MainActivityV2> {
    val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    forgetConfigManager()
    AppPreferences.setSiteMap(app, null)
    config?.let { ConfigCache<AppConfig>(app).saveConfig(Gson().fromJson(it, AppConfig::class.java)) }
    return Robolectric.buildActivity(MainActivityV2::class.java, Intent(app, MainActivityV2::class.java)).setup()
}

/**
 * What Android does at the program's start and Robolectric's tests leave out (only its simulator creates the
 * manifest's content providers): creates the manifest's Firebase provider, which initialises the default FirebaseApp
 * from the app's Firebase values.
 */
internal fun startFirebase() {
    Robolectric.buildContentProvider(FirebaseInitProvider::class.java).create()
}

/** The intent an article list opens the story [id] with (ArticleNavigation.navigateToArticleDetails: the article pager on its id). */
internal fun articleIntent(id: String): Intent = ArticlePagerActivityV2.createIntent(ApplicationProvider.getApplicationContext(),
    ArticleArgs(FetchMode.BY_ARTICLE_IDS, id = id, personalizationArgs = PersonalizationArgs(articleIds = listOf(id))))

/** The article pager opened on the story [id] as an article list opens it. */
internal fun openArticle(id: String): ActivityController<ArticlePagerActivityV2> =
    Robolectric.buildActivity(ArticlePagerActivityV2::class.java, articleIntent(id)).setup()

/** The content service's answer for [story]: the article screen's feed client asks with its api key for a result list, others for the content alone. */
internal fun storyAnswer(story: String): (HttpExchange) -> String =
    { if (it.requestURI.rawQuery.orEmpty().contains("api_key=")) """{"results":[$story]}""" else story }

/** Closes [screens], last first: that ends their running effects, so none runs on (nor a Compose frame is left pending) into the next test. */
internal fun close(screens: List<ActivityController<*>>) {
    screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** Idles the main looper (by [step] ms of its clock; 0: what is due) until [done] holds or [seconds] pass. */
internal fun waitFor(seconds: Int = 20, step: Long = 100, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + seconds * 1000L
    while (!done() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        if (step == 0L) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
    }
}

internal fun composeRoot(view: View): RootForTest? =
    view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
    }

/** What [view]'s composed tree shows (laid out first); [merged]: a label is found on its clickable item. */
internal fun nodes(view: View?, merged: Boolean = true): List<SemanticsNode> =
    view?.let(::composeRoot)?.also { it.measureAndLayoutForTest() }?.semanticsOwner?.getAllSemanticsNodes(merged).orEmpty()

/** The first node of [view] that reads [text] (and, [clickable], can be clicked). */
internal fun node(view: View?, text: String, clickable: Boolean = false, merged: Boolean = true): SemanticsNode? =
    nodes(view, merged).firstOrNull { node ->
        (!clickable || node.config.contains(SemanticsActions.OnClick)) &&
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

internal fun node(activity: Activity, text: String, clickable: Boolean = false, merged: Boolean = true) =
    node(activity.window.decorView, text, clickable, merged)

/** [waitFor]s [activity] to show [text] (see [node]); its node. */
internal fun waitForText(activity: Activity, text: String, clickable: Boolean = false, step: Long = 0, merged: Boolean = true): SemanticsNode? {
    waitFor(step = step) { node(activity, text, clickable, merged) != null }
    return node(activity, text, clickable, merged)
}

internal fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

/** A finger's tap at ([x], [y]) of [activity]'s window, or of the window [root] draws (a dialog's), (the middle of what [node] draws when not given), through its touch dispatch. */
internal fun tap(activity: Activity, node: SemanticsNode? = null, x: Float = node!!.boundsInWindow.center.x,
    y: Float = node!!.boundsInWindow.center.y, root: View = activity.window.decorView) {
    val down = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        event.source = InputDevice.SOURCE_TOUCHSCREEN
        root.dispatchTouchEvent(event)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

/** The article bar's buttons from left to right (save, (gift,) share, the comments pill "0"), on the pill's row. */
internal fun barButtons(screen: View): List<SemanticsNode> {
    val pill = node(screen, "0")?.boundsInRoot ?: return emptyList()
    return nodes(screen).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .filter { abs(it.boundsInRoot.center.y - pill.center.y) < 10f }
        .sortedBy { it.boundsInRoot.left }
}

/**
 * Settings as the reader opens them: the main screen → the Menu tab → the menu header's icon (content description
 * "Close", which the program wires to SettingsActivityV2). The app config the splash fetched is cached (the menu's
 * view model reads it; the home maps its video settings; [settings]: more of its settings). Returns the intent the program started; the main screen
 * is closed again.
 */
internal fun settingsIntentFromTheMenu(settings: String = ""): Intent {
    val main = openMainScreen("""{"settings":{"video_config":{"video_ads_url":""}$settings},"news_sdk":{}}""")
    waitForText(main.get(), "Menu", clickable = true, step = 100)!!.click()
    val close = main.get().getString(com.sylavel.heraldsun.R.string.close)
    fun icon() = nodes(main.get().window.decorView).firstOrNull {
        it.config.contains(SemanticsActions.OnClick) && close in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }
    waitFor { icon() != null }
    icon()!!.click()
    shadowOf(Looper.getMainLooper()).idle()
    val started = shadowOf(main.get()).nextStartedActivity
    org.junit.Assert.assertEquals(SettingsActivityV2::class.java.name, started.component!!.className)
    main.pause().stop().destroy()
    return started
}
