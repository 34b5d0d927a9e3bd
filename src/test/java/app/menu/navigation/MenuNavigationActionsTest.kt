package app.menu.navigation

import android.app.Activity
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

// J05: the menu's click handlers, given the screen's nav controller, open a saved article in the
// article pager and open the settings screen.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MenuNavigationActionsTest {

    @Test
    fun theMenuOpensASavedArticleAndSettings() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val navController = NavHostController(activity)

        FetchItemSelectionAdapter(navController)(SavedArticleItem("a7", "Budget handed down", null))
        val article = shadowOf(activity).nextStartedActivity
        assertEquals(ArticlePagerActivityV2::class.java.name, article.component!!.className)
        val args = article.getParcelableExtra<ArticleArgs>(ArticlePagerActivityV2.EXTRA_ARTICLE_ARGS)
        assertEquals("a7", args!!.id)

        SettingsNavAction(navController)()
        assertEquals(SettingsActivityV2::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
