package com.sylavel.torvitec

import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.home2.RecipeWebViewModel
import app.recipe.mapper.PreferencesStore
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.config.model.Section
import com.sylavel.api.config.model.sitemap.SiteMap
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.answer
import com.sylavel.handset.click
import com.sylavel.handset.contentServer
import com.sylavel.handset.forgetConfigManager
import com.sylavel.handset.menus
import com.sylavel.handset.node
import com.sylavel.handset.openMainScreen
import com.sylavel.handset.stopContent
import com.sylavel.handset.waitFor
import com.sylavel.handset.waitForText
import com.sylavel.handset.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

// A recipe story on the Handset start's top stories (MainActivityV2's Home route) opens RecipesActivity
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
        forgetConfigManager()
        // The recipe's content; the Home route (its menu and stories), where the recipe is a story.
        val recipe = """{"results":[{"content_type":"RECIPE","id":"r1","headline":"Lemon tart"}]}"""
        server = contentServer("/content/id/r1" to recipe, "/content/route/home" to recipe, menus("home"))
        // The recipe service: the trending id groups of a tag, and a batch of recipes by their ids.
        server.answer("/recipes-api/recipes/trending/trending-now") { """[["r1","r2"]]""" }
        server.answer("/recipes-api/recipes/batch/r1,r2") {
            """{"recipes":[{"recipeId":"r1","title":"Lemon tart"},{"recipeId":"r2","title":"Apple pie"}]}"""
        }
    }

    @After
    fun stopServer() {
        server.stopContent()
        ShadowChoreographer.setPaused(choreographerWasPaused)
    }

    private fun shows(activity: RecipesActivity, text: String): Boolean = node(activity, text, merged = false) != null

    @Test
    fun aRecipeStoryOpensTheRecipePage() {
        // The Handset start's top stories: the Home route serves a recipe story; tapping it opens the recipe page.
        val main = openMainScreen().get()
        waitForText(main, "Lemon tart", step = 20)!!.click()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(RecipesActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(RecipesActivity::class.java, intent).setup().get()
        waitFor(step = 20) { shows(activity, "Lemon tart") }
        val shown = shows(activity, "Lemon tart")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        assertTrue("the recipe's title is shown", shown)
    }

    // The recipe's reviews page is made once the recipe has loaded, on its content type; a screen made anew (as
    // on a turn, the view model kept) gets a page made for it, which its login then goes to.
    @Test
    fun theReviewsPageIsMadeForTheLoadedRecipeAndTheScreenShowingIt() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val controller = Robolectric.buildActivity(RecipesActivity::class.java, RecipesActivity.recipeIntent(context, "r1")).setup()
        waitFor(step = 20) { shows(controller.get(), "Lemon tart") }
        shadowOf(Looper.getMainLooper()).idle()
        val reviews = ViewModelProvider(controller.get())[RecipeWebViewModel::class.java]
        val slug = Uri.parse(shadowOf(reviews.getRecipeWebView(controller.get(), "r1", "", null)!!.getChildAt(0) as WebView)
            .lastLoadedUrl).getQueryParameter("slug")
        val turned = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val sameScreen = reviews.getRecipeWebView(turned.get(), "r1", "recipe", null)!!.context === turned.get()
        turned.destroy()
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        assertEquals("recipe", slug)
        assertTrue("the page belongs to the new screen", sameScreen)
    }

    // The Top Stories tab shows the "Discover our new recipes" banner once; its "View now" opens the recipe
    // index, which lists the trending recipes of the site map's trending section from the recipe service.
    @Test
    fun theDiscoverRecipesBannerOpensTheIndexOfItsRecipes() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val trending = Section("Trending", "trending", false).apply { id = "trending-now" }
        val main = openMainScreen().get()
        AppPreferences.setSiteMap(context, SiteMap(listOf(
            Section("Trending recipes", "recipe/trending", false).apply { subSections = listOf(trending) })))
        waitForText(main, "Top Stories", clickable = true, step = 20)!!.click()
        waitForText(main, "View now", clickable = true, step = 20)!!.click()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(RecipesActivity::class.java.name, intent.component!!.className)
        assertFalse("the banner is not shown again", PreferencesStore(context).discoverBannerEnabled)
        val controller = Robolectric.buildActivity(RecipesActivity::class.java, intent).setup()
        val activity = controller.get()
        waitFor(step = 20) { shows(activity, "Lemon tart") }
        val shown = shows(activity, "Lemon tart")
        // The index is closed, then its last frames run, so no Compose frame is left pending.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        assertTrue("the index lists the trending recipes", shown)
    }

    // A site map whose trending section lists no sub-sections yet: the banner's index opens, and nothing escapes.
    @Test
    fun theRecipeIndexOpensWhenTheTrendingSectionHasNoSubSections() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val main = openMainScreen().get()
        AppPreferences.setSiteMap(context, SiteMap(listOf(
            Section("Trending recipes", "recipe/trending", false).apply { subSections = listOf() })))
        waitForText(main, "Top Stories", clickable = true, step = 20)!!.click()
        waitForText(main, "View now", clickable = true, step = 20)!!.click()
        val intent = shadowOf(main).nextStartedActivity
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        val escaped = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> escaped += e }
        try {
            val controller = Robolectric.buildActivity(RecipesActivity::class.java, intent).setup()
            waitFor(seconds = 3, step = 20) { escaped.isNotEmpty() }
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }

        assertEquals("nothing escapes", listOf<Throwable>(), escaped)
    }
}
