package com.sylavel.handset.v2

import android.content.Context
import android.content.Intent
import androidx.core.content.IntentCompat
import app.article.ArticleAction
import app.article3.ArticleMetaData
import app.article3.FetchMode
import app.article3.toArticleDetailsMetadata
import com.sylavel.handset.ArticleMainActivity
import com.sylavel.taldatia.common.data.ArticleArgs

/**
 * The article pager that deep links, notifications and article lists open; the start hands on
 * the link as the intent's data, with "from_external" and "capi_article_id". It shows the articles
 * on the Compose article screen: a route's list (the args' route, opened at their article), else the
 * ids of the args' personalisation from their position, else the args' article, else the start's
 * capi article, else the article a `<scheme>://article/<id>` link names (its last path segment).
 */
class ArticlePagerActivityV2 : ArticleMainActivity() {

    override fun firstLoad(): ArticleAction? {
        val args = IntentCompat.getParcelableExtra(intent, EXTRA_ARTICLE_ARGS, ArticleArgs::class.java)
        val ids = args?.personalizationArgs?.articleIds
        val id = args?.id ?: intent.getStringExtra(EXTRA_CAPI_ARTICLE_ID) ?: intent.data?.lastPathSegment
        return when {
            args?.fetchMode == FetchMode.BY_ROUTE && args.route != null ->
                ArticleAction.FetchArticleByRoute(ArticleMetaData(args.toArticleDetailsMetadata()), useCache = true)
            !ids.isNullOrEmpty() -> ArticleAction.FetchArticleByIds(ids, args.currentPosition)
            id != null -> ArticleAction.FetchArticleById(id, deepLinkSlug = args?.deepLinkSlug, canonicalLink = args?.canonicalLink)
            else -> super.firstLoad()
        }
    }

    companion object {
        const val EXTRA_ARTICLE_ARGS = "article_args"
        private const val EXTRA_CAPI_ARTICLE_ID = "capi_article_id"

        /** Opens the pager on the articles [args] names. */
        fun createIntent(context: Context, args: ArticleArgs): Intent =
            Intent(context, ArticlePagerActivityV2::class.java).putExtra(EXTRA_ARTICLE_ARGS, args)
    }
}
