/*
 * Marks a given article model as selected. The first time a new article id appears, it either
 * tracks a share or opens the article through the view model. This is the same selection logic
 * CurrentArticleSync runs for pager pages, applied here to one model supplied up front.
 */
package article.ui.screens

import androidx.compose.runtime.MutableState
import app.article.model.ArticleUiModel
import app.article2.ArticleViewModel
import com.sylavel.api.content.model.PaidStatus

class ArticleSelectionUpdate(
    private val selectedModel: MutableState<ArticleUiModel?>,
    private val model: ArticleUiModel?,
    private val selectedId: MutableState<String?>,
    private val premiumPreview: Boolean,
    private val viewModel: ArticleViewModel
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // The model is assigned before the check, so a null model clears selectedModel but leaves
        // selectedId unchanged. Selecting the same id again afterwards therefore does not reopen
        // the article.
        selectedModel.value = model
        // Opens (or tracks) the selected article only once per article id.
        selectedModel.value?.let { selectedUiModel ->
            val articleId = selectedUiModel.story.id
            if (selectedId.value != articleId) {
                selectedId.value = articleId
                // For example, premiumPreview=false with a PREMIUM story calls trackArticleShare.
                // A preview, or any other paid status, calls openArticle.
                val shouldTrackShareForPremiumArticle =
                    !premiumPreview && selectedUiModel.story.paidStatus == PaidStatus.PREMIUM
                if (shouldTrackShareForPremiumArticle) {
                    viewModel.trackArticleShare(selectedUiModel.story)
                } else {
                    viewModel.openArticle(selectedUiModel.story)
                }
            }
        }
    }
}
