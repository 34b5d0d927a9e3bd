package com.sylavel.handset

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.home.RecentlyViewedViewModel
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.taldatia.common.data.ArticleArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J23: an article the reader viewed is recorded through the recently viewed view model; the menu's
// "recently viewed" screen lists it, and tapping it opens the article pager on that article.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RecentlyViewedActivityTest {

    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }

    private fun node(activity: RecentlyViewedActivity, text: String): SemanticsNode? =
        composeRoot(activity.window.decorView)?.also { it.measureAndLayoutForTest() }?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = true)
            ?.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    @Test
    fun aViewedArticleIsListedAndOpens() {
        val controller = Robolectric.buildActivity(RecentlyViewedActivity::class.java).setup()
        val activity = controller.get()
        val story = NewsStory().apply {
            id = "a1"
            title = "Storm hits the coast"
            kicker = "Weather"
        }
        ViewModelProvider(activity)[RecentlyViewedViewModel::class.java].recordArticleViewed(story)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertNotNull("the viewed article is listed", node(activity, "Storm hits the coast"))
        node(activity, "Storm hits the coast")!!.config[SemanticsActions.OnClick].action!!.invoke()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ArticlePagerActivityV2::class.java.name, opened.component!!.className)
        val args = opened.getParcelableExtra<ArticleArgs>(ArticlePagerActivityV2.EXTRA_ARTICLE_ARGS)
        assertEquals("a1", args!!.id)
    }
}
