/*
 * Scrolls the article list to the web-embed item whose HTML contains a given div id. It launches
 * the animated scroll in the supplied coroutine scope and logs when no such item exists.
 */
package article.ui.screens

import androidx.compose.foundation.lazy.LazyListState
import app.article.model.ArticleUiModel
import app.article.model.BodyWebData
import app.logging2.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EmbedScrollHandler(
    private val scope: CoroutineScope,
    private val article: ArticleUiModel,
    private val listState: LazyListState,
) : (String) -> Unit {
    override fun invoke(embedDivId: String) {
        scope.launch {
            Logger2.info("JavaScriptInterface - scrollToTop called Article content screen")
            // This is a plain substring match, so the first web item containing the id anywhere
            // wins.
            val index = article.contentUiModels.indexOfFirst {
                it is BodyWebData && it.data.webContent.contains(embedDivId)
            }
            if (index >= 0) {
                listState.animateScrollToItem(index)
            } else {
                Logger2.info("LazyRowScroll - BodyWebData item not found in the list")
            }
        }
    }
}
