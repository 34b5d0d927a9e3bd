/*
 * Routes a clicked article link. If the block is an enabled related list containing that link, the
 * matching item's id goes to onRelatedClick and a personalized-click event goes to the view model.
 * Otherwise the link goes to onFallback.
 */
package article.ui.screens

import app.article.ArticleAction
import app.article.model.ArticleBlock
import app.article.model.RelatedListBlock
import app.article2.ArticleViewModel
import tracking.ExperimentTrackingInfo

class ArticleLinkHandler(
    private val block: ArticleBlock,
    private val onRelatedClick: ((String, ExperimentTrackingInfo?) -> Unit)?,
    private val viewModel: ArticleViewModel,
    private val onFallback: ((String) -> Unit)?,
) : (String) -> Unit {

    override fun invoke(articleLink: String) {
        val relatedBlock = block as RelatedListBlock
        if (relatedBlock.isEnabled) {
            // The first item whose link equals the clicked link wins.
            val matchedId = relatedBlock.items.firstOrNull { it.link == articleLink }?.id
            if (matchedId != null) {
                onRelatedClick?.invoke(matchedId, relatedBlock.trackingInfo)
                relatedBlock.trackingInfo?.let {
                    viewModel.setEvent(
                        ArticleAction.TrackPersonalizedItemClickEvent(
                            trackingInfo = it
                        )
                    )
                }
                // Returning here skips the fallback even when onRelatedClick is null.
                return
            }
        }
        // Reached for disabled lists and for links that match no item.
        onFallback?.invoke(articleLink)
    }
}
