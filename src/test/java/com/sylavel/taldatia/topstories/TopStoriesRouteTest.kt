package com.sylavel.taldatia.topstories

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.sun.net.httpserver.HttpServer
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.utils.AppUtils
import com.sylavel.taldatia.common.viewmodel.OneShotFlagViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import topstories.ui.TopStoriesRoute

/** A Compose host whose view models come from the app's Hilt graph (the form of the Hilt_ bases; nothing to inject). */
class HiltComposeHost : ComponentActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = componentManager.savedStateHandleHolder
        if (holder.isInvalid) holder.setExtras(defaultViewModelCreationExtras)
    }
}

// J06: the home (Top Stories) tab loads the home navigation's menus as tabs, and its first page
// shows the Home route's stories (menus and stories from a server on this machine).
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class TopStoriesRouteTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val body = when {
                path.endsWith("_menu.json") -> """{"menu":[""" +
                    """{"id":"1","title":"Home","route":"home","icon":"","content":{"type":"","value":""},"children":[]},""" +
                    """{"id":"2","title":"Sport","route":"sport","icon":"","content":{"type":"","value":""},"children":[]}]}"""
                path == "/content/route/home" ->
                    """{"results":[{"content_type":"NEWS_STORY","id":"s1","headline":"Storm hits the coast"}]}"""
                else -> """{"results":[]}"""
            }.toByteArray()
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
    }

    private fun texts(view: View): List<String> {
        fun root(v: View): RootForTest? = v as? RootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        return root(view)?.also { it.measureAndLayoutForTest() }?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = false).orEmpty()
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun theMenusAreTabsAndHomeShowsItsStories() {
        val host = Robolectric.buildActivity(HiltComposeHost::class.java).setup().get()
        host.setContent {
            TopStoriesRoute(
                windowSizeClass = WindowSizeClass.calculateFromSize(DpSize(360.dp, 640.dp)),
                sharedEventViewModel = OneShotFlagViewModel(),
                navigateToSearchScreen = {},
                navigateToArticleDetails = { _, _, _, _, _ -> },
                onTopStoryLongPressed = { _, _ -> },
                navigateToWeatherScreen = {},
                navigateToUtilityScreen = {},
                onSectionClick = {},
                onDTTVNewsItemClick = {},
                onBannerWidgetClick = { _, _ -> },
                onVideoShortsItemClick = {},
                onRecipeHeaderTitleClicked = { _, _ -> },
                onTrendingRecipeCarouselItemClicked = {},
                onRecipeSeeMoreClicked = { _, _ -> },
                onSeeMoreClicked = { _, _, _ -> },
                onTeamsCarousalItemClick = {},
                onScoreCardClick = { _, _ -> },
                onCricketScoreCardClick = { _, _ -> },
                dttvContent = {},
                paddingValues = PaddingValues(),
            )
        }
        val deadline = System.currentTimeMillis() + 20_000
        var shown = texts(host.window.decorView)
        while ("Storm hits the coast" !in shown && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            shown = texts(host.window.decorView)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue("the menus are the tabs: $shown", shown.containsAll(listOf("Home", "Sport")))
        assertTrue("Home shows its story: $shown", "Storm hits the coast" in shown)
    }
}
