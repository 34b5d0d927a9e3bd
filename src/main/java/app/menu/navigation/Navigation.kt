package app.menu.navigation

import android.content.Intent
import androidx.navigation.NavController
import app.article.composables.TeamCarouselItem
import app.article3.FetchMode
import app.content2.ConfigMapper
import app.model.TopicsConfigData
import com.sylavel.handset.subscription.MESubscribeActivity
import com.sylavel.handset.LoginActivity
import com.sylavel.handset.SectionActivity
import com.sylavel.handset.WebViewActivity
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.taldatia.common.data.ArticleArgs
import com.sylavel.taldatia.common.data.PersonalizationArgs
import com.sylavel.taldatia.repo.model.config.Section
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

    /** Opens a feed section's front page. */
    fun openSection(navController: NavController, section: Section) {
        val context = navController.context
        context.startActivity(SectionActivity.newIntent(ConfigMapper.mapApiSection(section), context))
    }

    /** Opens the section a carousel card stands for: its route under its title. */
    fun openSectionFromCard(navController: NavController, item: TeamCarouselItem) {
        val context = navController.context
        val section = com.sylavel.api.config.model.Section(item.title, item.route, null)
        context.startActivity(SectionActivity.newIntent(section, context))
    }
}

/** A team in the home teams carousel opens that team's section. */
fun onTeamsCarousalItemClick(navController: NavController, item: TeamCarouselItem) {
    Navigation.openSectionFromCard(navController, item)
}

/** A topic of the Topics tab opens its section (route and title); a topic without a route opens nothing. */
fun onTopicsItemClicked(navController: NavController, topic: TopicsConfigData?) {
    val route = topic?.route ?: return
    val context = navController.context
    context.startActivity(SectionActivity.newIntent(com.sylavel.api.config.model.Section(topic.title, route, null), context))
}
