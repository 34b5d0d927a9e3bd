package app.menu.navigation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import app.ui.util.RecentSearchStore
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.search.SearchActivity
import io.ktor.client.HttpClientEngineContainer
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.HttpClientEngineBase
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.util.InternalAPI
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.IOException

// J14: the menu's search action opens the news search screen, which starts on the reader's recent
// searches.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SearchNavigationTest {

    private fun texts(view: View): List<String> {
        fun root(v: View): RootForTest? = v as? RootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        return root(view)?.also { it.measureAndLayoutForTest() }?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = true).orEmpty()
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    @Test
    fun searchOpensOnTheRecentSearches() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RecentSearchStore.addRecentSearch("bushfire", host)

        NavigateToSearchAction(NavHostController(host))()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component!!.className)

        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val shown = texts(search.window.decorView)
        assertTrue("recent searches are listed: $shown", "bushfire" in shown)
    }
}

/** The Algolia client's HTTP engine in tests (none is on the test classpath); this test sends no search. */
class NoNetworkEngineContainer : HttpClientEngineContainer {
    override val factory: HttpClientEngineFactory<*> = object : HttpClientEngineFactory<HttpClientEngineConfig> {
        override fun create(block: HttpClientEngineConfig.() -> Unit): HttpClientEngine =
            object : HttpClientEngineBase("no-network") {
                override val config = HttpClientEngineConfig().apply(block)
                override val dispatcher: CoroutineDispatcher = Dispatchers.IO

                @OptIn(InternalAPI::class)
                override suspend fun execute(data: HttpRequestData): HttpResponseData =
                    throw IOException("no network in tests")
            }
    }
}
