/*
 * Opens a call-to-action link: strings starting with "http" in any letter case go to an
 * ACTION_VIEW intent, and anything else opens the article pager.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.sylavel.handset.v2.ArticlePagerActivityV2
import linking.LinkHandler

class ArticleLinkNavigator : LinkHandler {
    override fun openLink(context: Context, ctaRelatedLinkURL: String) {
        if (ctaRelatedLinkURL.startsWith("http", ignoreCase = true)) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ctaRelatedLinkURL)))
        } else {
            // Relative links carry the article id as their last path segment
            val articleId = ctaRelatedLinkURL.trimEnd('/').substringAfterLast('/')
            val intent = Intent(context, ArticlePagerActivityV2::class.java)
            intent.putExtra("capi_article_id", articleId)
            context.startActivity(intent)
        }
    }
}
