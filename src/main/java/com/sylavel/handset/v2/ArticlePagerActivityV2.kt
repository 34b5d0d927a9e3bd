package com.sylavel.handset.v2

import android.content.Context
import android.content.Intent
import com.sylavel.handset.BaseAppCompatActivity
import com.sylavel.taldatia.common.data.ArticleArgs

/**
 * The article pager that deep links, notifications and article lists open; the start hands on
 * the link as the intent's data, with "from_external" and "capi_article_id".
 */
class ArticlePagerActivityV2 : BaseAppCompatActivity() {

    companion object {
        const val EXTRA_ARTICLE_ARGS = "article_args"

        /** Opens the pager on the articles [args] names. */
        fun createIntent(context: Context, args: ArticleArgs): Intent =
            Intent(context, ArticlePagerActivityV2::class.java).putExtra(EXTRA_ARTICLE_ARGS, args)
    }
}
