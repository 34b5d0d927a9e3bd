package com.sylavel.torvitec

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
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
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

// J38: a recipe story opens RecipesActivity on its id; the page gets its view models from the Hilt
// graph and shows the recipe fetched from the content service (a server on this machine).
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
        server.createContext("/content/id/r1") { exchange ->
            val body = """{"results":[{"content_type":"RECIPE","id":"r1","headline":"Lemon tart"}]}""".toByteArray()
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

    private fun shows(activity: RecipesActivity, text: String): Boolean =
        composeRoot(activity.window.decorView)?.also { it.measureAndLayoutForTest() }?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = false)
            ?.any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } == true

    @Test
    fun aRecipeStoryOpensTheRecipePage() {
        // As the top stories screen opens a recipe story.
        val intent = Intent(ApplicationProvider.getApplicationContext(), RecipesActivity::class.java)
            .putExtra("recipe_id_key", "r1")
            .putExtra("activity_name_key", "SearchActivity")
        val activity = Robolectric.buildActivity(RecipesActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (!shows(activity, "Lemon tart") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
        val shown = shows(activity, "Lemon tart")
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
        val deadline = System.currentTimeMillis() + 10_000
        while (!shows(activity, "Lemon tart") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
        val shown = shows(activity, "Lemon tart")
        // The index is closed, then its last frames run, so no Compose frame is left pending.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        assertTrue("the index lists the trending recipes", shown)
    }
}
