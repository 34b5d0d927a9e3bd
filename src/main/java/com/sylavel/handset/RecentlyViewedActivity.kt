/*
 * Shows the user's recently viewed articles on a themed Compose screen: the view model's article
 * flow is collected and mapped into RecentlyViewedItem values, a tap opens that article in the
 * article pager, and back finishes the activity. Other code starts it through newIntent.
 */
package com.sylavel.handset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.article3.FetchMode
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.taldatia.common.data.ArticleArgs
import com.sylavel.taldatia.common.data.PersonalizationArgs
import app.designsystem.preview.RecentlyViewedScreen
import app.home.RecentlyViewedViewModel
import tortevik.RecentlyViewedItem
import theme.applyTheme

class RecentlyViewedActivity : Hilt_RecentlyViewedActivity() {

    private val viewModel: RecentlyViewedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // collectAsStateWithLifecycle collects only while the activity is at least started,
            // and each new list recomposes this content.
            val articles = viewModel.allArticles.collectAsStateWithLifecycle().value
            // Keyed on the list, so the mapping reruns only when a different list arrives rather
            // than on every recomposition.
            val items = remember(articles) {
                articles.map { article ->
                    RecentlyViewedItem(
                        id = article.id,
                        title = article.title,
                        imageUrl = article.imageUrl,
                        kicker = article.kicker,
                        category = article.category,
                        standFirst = article.standFirst,
                        dateTime = article.dateTime,
                        commentCount = article.commentCount,
                    )
                }
            }

            applyTheme(true) {
                RecentlyViewedScreen(
                    items = items,
                    onBackClick = { finish() },
                    onItemClick = { item -> launchArticle(item.id) }
                )
            }
        }
    }

    private fun launchArticle(articleId: String) {
        // A blank id has nothing to open, so the tap is ignored.
        if (articleId.isBlank()) return

        // The id list holds only this article, and currentPosition is 0 to match that single
        // entry.
        val args = ArticleArgs(
            fetchMode = FetchMode.BY_ARTICLE_IDS,
            id = articleId,
            currentPosition = 0,
            personalizationArgs = PersonalizationArgs(articleIds = listOf(articleId)),
        )
        startActivity(ArticlePagerActivityV2.createIntent(this, args))
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, RecentlyViewedActivity::class.java)
        }
    }
}
