package app.menu.navigation

import android.content.Intent
import androidx.navigation.NavController
import app.article3.FetchMode
import com.news.metroreel.ui.subscription.MESubscribeActivity
import com.sylavel.handset.LoginActivity
import com.sylavel.handset.WebViewActivity
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.taldatia.common.data.ArticleArgs
import com.sylavel.taldatia.common.data.PersonalizationArgs
import events.CastEndCountEvent

/**
 * Opens one article by id in the article pager, started from the controller's context; the pager
 * is fetched by that id alone, so position 0 is the article.
 */
fun NavController.openArticle(articleId: String) {
    val args = ArticleArgs(
        fetchMode = FetchMode.BY_ARTICLE_IDS,
        id = articleId,
        currentPosition = 0,
        personalizationArgs = PersonalizationArgs(articleIds = listOf(articleId)),
    )
    context.startActivity(ArticlePagerActivityV2.createIntent(context, args))
}

/** Screens the menu's handlers open outside the navigation graph. */
object Navigation {

    /** Opens [link] in the in-app browser under [title]. */
    fun openLink(navController: NavController, title: String, link: String) {
        val context = navController.context
        context.startActivity(
            Intent(context, WebViewActivity::class.java)
                .putExtra("extra_url", link)
                .putExtra("extra_title", title)
        )
    }

    /** Opens the login screen; [event] holds the screen arguments the caller had at hand. */
    fun openLogin(navController: NavController, event: CastEndCountEvent) {
        val context = navController.context
        context.startActivity(Intent(context, LoginActivity::class.java))
    }

    /** Opens the subscribe screen, as the article pager's subscribe button does. */
    fun openSubscribe(navController: NavController, event: CastEndCountEvent) {
        val context = navController.context
        context.startActivity(Intent(context, MESubscribeActivity::class.java))
    }
}
