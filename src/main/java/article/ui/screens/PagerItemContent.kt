/*
 * Renders one pager page. It takes the article at the page index, looks up that article's body
 * header block in the shared body state, and hands everything to loadContentScreen. Most
 * constructor arguments are forwarded unchanged, along with the comment state and the two
 * selection states. Different articles are separated only by index, so one instance can serve
 * every page.
 */
package article.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.article.model.ArticleUiModel
import app.article2.ArticleViewModel
import app.comments.ArticleCommentsState

class PagerItemContent(
    private val items: List<ArticleUiModel>,
    private val premiumPreview: Boolean,
    private val onBack: Function0<Unit>,
    private val onRetry: Function0<Unit>,
    private val viewModel: ArticleViewModel,
    private val paddingValues: PaddingValues,
    private val onHeroThumbnail: Function2<String, List<*>?, Unit>?,
    private val content: Function1<Any?, Unit>,
    private val header: Function2<Any?, Any?, Unit>,
    private val footer: Function3<Any?, Any?, Any?, Unit>,
    private val bodyContent: Function4<Any?, Any?, Any?, Any?, Unit>,
    private val commentState: ArticleCommentsState,
    private val selectedModel: MutableState<ArticleUiModel?>,
    private val selectedId: MutableState<String?>,
    private val trailingContent: Function4<Any?, Any?, Any?, Any?, Unit>,
    private val contentState: State<*>
) {
    @Composable
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(pagerScope: androidx.compose.foundation.pager.PagerScope, index: Int) {
        // Throws IndexOutOfBoundsException when index is outside items, so the pager's page count
        // must not exceed items.size.
        val itemData = items[index]
        // contentState must hold a BodyContentState. Its bodyHeaderBlocks map is keyed by story
        // id.
        val contentValue = contentState as androidx.compose.runtime.State<BodyContentState>
        // This is null when no block is stored for the id. In that case isBodyBlockValid becomes
        // false, because null == true is false.
        val bodyHeader = contentValue.value.bodyHeaderBlocks[itemData.story.id]
        // isSelected receives the current value of selectedModel, read during composition, while
        // onSelect receives the selectedId state object itself.
        loadContentScreen(
            isPremiumArticleConsumed = premiumPreview,
            onBack = onBack,
            onRetry = onRetry,
            viewModel = viewModel,
            articleDetails = itemData,
            paddingValues = paddingValues,
            onHeroThumbnail = { heroThumbnailUrl, modifiers ->
                onHeroThumbnail?.invoke(heroThumbnailUrl, modifiers)
            },
            content = content,
            header = header,
            footer = footer,
            isBodyBlockValid = bodyHeader?.isVisible() == true,
            bodyContent = bodyContent,
            commentState = commentState,
            isSelected = selectedModel.value,
            onSelect = selectedId,
            titleComposable = trailingContent
        )
    }
}
