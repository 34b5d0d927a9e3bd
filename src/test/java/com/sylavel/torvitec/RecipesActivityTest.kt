package com.sylavel.torvitec

import android.app.Activity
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
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.config.ConfigManager
import com.sylavel.api.config.model.Section
import com.sylavel.api.config.model.sitemap.SiteMap
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.v2.MainActivityV2
import java.net.InetSocketAddress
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
import org.robolectric.shadows.ShadowChoreographer

// J38: a recipe story on the Handset start's top stories (MainActivityV2's Home route) opens RecipesActivity
// on its id; the page gets its view models from the Hilt graph and shows the recipe fetched from the content
// service (a server on this machine).
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RecipesActivityTest {
    private lateinit var server: HttpServer
    private val choreographerWasPaused = ShadowChoreographer.isPaused()

    @Before
    fun startServer() {
        // The loading spinner animates forever: frames come only as the clock is moved on, so idling ends.
        ShadowChoreographer.setPaused(true)
        // An app config that an earlier test loaded would stand for this app's (the singleton outlives a test).
        ConfigManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // The recipe's content; the Home route (its menu and stories), where the recipe is a story.
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val body = when {
                path == "/content/id/r1" || path == "/content/route/home" ->
                    """{"results":[{"content_type":"RECIPE","id":"r1","headline":"Lemon tart"}]}"""
                path.endsWith("_menu.json") -> """{"menu":[""" +
                    """{"id":"1","title":"Home","route":"home","icon":"","content":{"type":"","value":""},"children":[]}]}"""
                else -> """{"results":[]}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // The recipe service: the trending id groups of a tag, and a batch of recipes by their ids.
        server.createContext("/recipes-api/recipes/trending/trending-now") { exchange ->
            val body = """[["r1","r2"]]""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/recipes-api/recipes/batch/r1,r2") { exchange ->
            val body = """{"recipes":[{"recipeId":"r1","title":"Lemon tart"},{"recipeId":"r2","title":"Apple pie"}]}"""
                .toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        AppUtils.LOCAL_SERVER_PORT = server.address.port.toString()
    }

    @After
    fun stopServer() {
        AppUtils.LOCAL_SERVER_PORT = ""
        server.stop(0)
        ShadowChoreographer.setPaused(choreographerWasPaused)
    }

    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }

    // With merging on, a story's headline is found on its clickable card.
    private fun node(activity: Activity, text: String, merged: Boolean): SemanticsNode? =
        composeRoot(activity.window.decorView)?.also { it.measureAndLayoutForTest() }?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = merged)
            ?.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun waitFor(activity: Activity, text: String, merged: Boolean = false): SemanticsNode? {
        val deadline = System.currentTimeMillis() + 10_000
        while (node(activity, text, merged) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
        return node(activity, text, merged)
    }

    @Test
    fun aRecipeStoryOpensTheRecipePage() {
        // The Handset start's top stories: the Home route serves a recipe story; tapping it opens the recipe page.
        val main = Robolectric.buildActivity(MainActivityV2::class.java,
            Intent(ApplicationProvider.getApplicationContext(), MainActivityV2::class.java)).setup().get()
        waitFor(main, "Lemon tart", merged = true)!!.config[SemanticsActions.OnClick].action!!.invoke()
        val intent = shadowOf(main).nextStartedActivity
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(RecipesActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(RecipesActivity::class.java, intent).setup().get()
        val shown = waitFor(activity, "Lemon tart") != null
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        assertTrue("the recipe's title is shown", shown)
    }

    // A menu's recipe category opens the recipe index, which lists the trending recipes of the
    // site map's trending section from the recipe service.
    @Test
    fun aRecipeCategoryOpensTheIndexOfItsRecipes() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val trending = Section("Trending", "trending", false).apply { id = "trending-now" }
        AppPreferences.setSiteMap(context, SiteMap(listOf(
            Section("Trending recipes", "recipe/trending", false).apply { subSections = listOf(trending) })))
        val intent = RecipesActivity.indexIntent(context, "dinner", "Dinner")
        val controller = Robolectric.buildActivity(RecipesActivity::class.java, intent).setup()
        val activity = controller.get()
        val shown = waitFor(activity, "Lemon tart") != null
        // The index is closed, then its last frames run, so no Compose frame is left pending.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        assertTrue("the index lists the trending recipes", shown)
    }
}
