/*
 * Checks the menu's click handlers by calling them directly on a NavHostController built from a
 * plain Activity. Each handler starts an activity, and Robolectric's shadow records the intents it
 * starts. `nextStartedActivity` takes those intents in the order they were started, so each check
 * reads the one its own handler started. The second test also confirms that opening a feed story
 * stores it in a recently-viewed repository kept in SharedPreferences.
 */
package app.menu.navigation

import android.app.Activity
import android.content.Context
import app.home.RecentlyViewedViewModel
import com.google.gson.Gson
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.data.RecentlyViewedArticlesRepo
import com.sylavel.taldatia.common.data.PersonalizationArgs
import androidx.navigation.NavHostController
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.SettingsActivityV2
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.taldatia.common.data.ArticleArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tortevik.SavedArticleItem

// The menu's click handlers, given the screen's nav controller, open a saved article in the
// article pager and open the settings screen.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MenuNavigationActionsTest {

    @Test
    fun theMenuOpensASavedArticleAndSettings() {
        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val navController = NavHostController(activity)

        // The adapter is called as a function with the saved item, whose id is "a7".
        FetchItemSelectionAdapter(navController)(SavedArticleItem("a7", "Budget handed down", null))
        // Removes this intent from the recorded queue, so the next call returns the settings
        // intent.
        val article = shadowOf(activity).nextStartedActivity
        assertEquals(ArticlePagerActivityV2::class.java.name, article.component!!.className)
        val args = article.getParcelableExtra<ArticleArgs>(ArticlePagerActivityV2.EXTRA_ARTICLE_ARGS)
        // The id of the saved item reaches the pager through its ArticleArgs extra.
        assertEquals("a7", args!!.id)

        SettingsNavAction(navController)()
        assertEquals(SettingsActivityV2::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aStoryTappedInAFeedIsRecordedAndOpensOnTheFeedsIds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Backed by a named preferences file in the activity, so entries written by the action can
        // be read back from `repo`.
        val repo = RecentlyViewedArticlesRepo(activity.getSharedPreferences("menu_test", Context.MODE_PRIVATE), Gson())
        val story = NewsStory().apply {
            id = "b2"
            title = "Rates on hold"
        }

        // Called with the story, three strings and the feed's article ids "b2" and "b3".
        ArticleDetailsRouteAction(RecentlyViewedViewModel(repo), NavHostController(activity))(
            story, "Business", "menu", "2", PersonalizationArgs(articleIds = listOf("b2", "b3"))
        )

        val args = shadowOf(activity).nextStartedActivity
            .getParcelableExtra<ArticleArgs>(ArticlePagerActivityV2.EXTRA_ARTICLE_ARGS)!!
        assertEquals("b2", args.id)
        // The feed's ids are passed on unchanged with the opened article.
        assertEquals(listOf("b2", "b3"), args.personalizationArgs!!.articleIds)
        // The opened story is now the first recently-viewed entry.
        assertEquals("b2", repo.entriesFlow.value.first().id)
    }
}
