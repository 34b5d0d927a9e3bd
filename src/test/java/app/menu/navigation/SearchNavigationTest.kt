package app.menu.navigation

import android.app.Activity
import android.os.Looper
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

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

    // The store keeps the preferences of the first test that used it for the rest of the JVM, so the
    // search kept here is removed again for the tests after this one.
    @After
    fun forgetTheSearch() = RecentSearchStore.clear()

    @Test
    fun searchOpensOnTheRecentSearches() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RecentSearchStore.addRecentSearch("bushfire", host)

        NavigateToSearchAction(NavHostController(host))()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component!!.className)

        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(search.window.decorView)
        // Lets the frame that the layout pass asked for run, so that no Compose frame is left pending
        // for the tests after this one in the same JVM.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("recent searches are listed: $shown", "bushfire" in shown)
    }
}
