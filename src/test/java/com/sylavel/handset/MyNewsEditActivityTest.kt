package com.sylavel.handset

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
import app.news.DefaultContentSection
import app.news.UnconnectedSubscriber
import com.google.gson.Gson
import com.news.c3po.data.C3poPreference
import com.sylavel.api.config.model.sitemap.SiteMap
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.EntitlementStore
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J10: Edit My News, opened as the menu's "Following" view-all opens it (MyNewsEditAction): a subscriber
// whose preferences stay on the device ticks a section of the stored site map and saves; the followed
// facets now name it and the screen closes.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MyNewsEditActivityTest {

    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }

    private fun nodes(activity: MyNewsEditActivity): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        val root = composeRoot(activity.window.decorView)!!.also { it.measureAndLayoutForTest() }
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun SemanticsNode.hasText(text: String) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

    @Test
    fun tickingASectionAndSavingFollowsIt() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        AppPreferences.setSiteMap(app, Gson().fromJson(
            """{"sections":[{"title":"News","slug":"news","sitemap_content_type":{"type":"section"}},""" +
                """{"title":"Sport","slug":"sport","sitemap_content_type":{"type":"section"}},""" +
                """{"title":"Puzzles","slug":"puzzles","sitemap_content_type":{"type":"webview"}}]}""", SiteMap::class.java))
        EntitlementStore.setEntitlementStatus(UnconnectedSubscriber)
        try {
            // MyNewsEditAction starts it from the navigation controller's context, the main screen.
            val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
            MyNewsEditActivity.start(host)
            val intent = shadowOf(host).nextStartedActivity
            val activity = Robolectric.buildActivity(MyNewsEditActivity::class.java, intent).setup().get()

            // The site map's sections are listed, but not its web pages; each row's checkbox sits beside its title.
            val all = nodes(activity)
            assertTrue("a web page is not offered", all.none { it.hasText("Puzzles") })
            val sport = all.first { it.hasText("Sport") }.boundsInRoot
            all.first {
                it.config.getOrNull(SemanticsProperties.ToggleableState) != null &&
                    it.boundsInRoot.center.y in sport.top..sport.bottom
            }.config[SemanticsActions.OnClick].action!!.invoke()
            nodes(activity).first { it.hasText("Save and exit") && it.config.getOrNull(SemanticsActions.OnClick) != null }
                .config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(listOf("sport"), C3poPreference(app).load().facets.map { it.facetId })
            assertTrue("a save closes the screen", activity.isFinishing)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } finally {
            EntitlementStore.setEntitlementStatus(DefaultContentSection)
        }
    }
}
