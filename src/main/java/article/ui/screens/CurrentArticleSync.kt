/*
 * Keeps the selected article in step with the pager. Each time the current page or the article on
 * it changes, all players are released and selectedModel is updated. The first visit to an article
 * id then either tracks a share or opens the article through the view model. The collect call
 * suspends until the calling coroutine is cancelled.
 */
package article.ui.screens

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.article.model.ArticleUiModel
import app.article2.ArticleViewModel
import app.quasarel.QuasaRelPlayerCache
import com.sylavel.api.content.model.PaidStatus
import kotlinx.coroutines.flow.distinctUntilChanged

class CurrentArticleSync(
    private val pagerState: PagerState,
    private val contentState: State<*>,
    private val player: QuasaRelPlayerCache,
    private val selectedModel: MutableState<ArticleUiModel?>,
    private val selectedId: MutableState<String?>,
    private val viewModel: ArticleViewModel,
    private val premiumState: State<*>
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Follows the pager's current page and the article shown on it.
        snapshotFlow {
            // snapshotFlow reruns this block whenever currentPage or the content state it reads
            // changes.
            val index = pagerState.currentPage
            // contentState must hold a List<ArticleUiModel>, or reading it fails with a
            // ClassCastException. getOrNull gives null for a page past the end of the list, for
            // example page 3 with 2 items.
            val contentValue = contentState as State<List<ArticleUiModel>>
            index to contentValue.value.getOrNull(index)
        }
            .distinctUntilChanged()
            .collect { (_, currentModel) ->
                player.releaseAll()
                // A null model for the page clears the selection but keeps the last id.
                selectedModel.value = currentModel
                currentModel?.let { selectedUiModel ->
                    val articleId = selectedUiModel.story.id
                    if (selectedId.value != articleId) {
                        selectedId.value = articleId
                        // premiumState must hold a Boolean. A non-preview PREMIUM story is tracked
                        // as a share, and every other story is opened.
                        if (!(premiumState.value as Boolean) && selectedUiModel.story.paidStatus == PaidStatus.PREMIUM) {
                            viewModel.trackArticleShare(selectedUiModel.story)
                        } else {
                            viewModel.openArticle(selectedUiModel.story)
                        }
                    }
                }
            }
    }
}
