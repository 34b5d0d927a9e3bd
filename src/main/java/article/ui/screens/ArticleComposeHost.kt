/*
 * Renders one article screen chosen by storyId from the view model's UI state. The state flow is
 * collected with lifecycle awareness, the matching article model is looked up and remembered, and
 * then either a title-only fallback or the full screen from defaultContentArticleScreenEntry is
 * shown. The slot lambdas and callbacks given to the constructor are passed straight through to
 * that entry point.
 */
package article.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.article2.ArticleState
import app.article2.ArticleViewModel
import app.newsmap.getFirstImageLink

class ArticleComposeHost(
    private val viewModel: ArticleViewModel,
    private val storyId: String,
    private val premiumPreview: Boolean,
    private val paddingValues: PaddingValues,
    private val onBack: Function0<Unit>,
    private val onRetry: Function0<Unit>,
    private val onHeroThumbnail: Function2<String, List<*>?, Unit>?,
    private val content: Function1<Any?, Unit>,
    private val header: Function2<Any?, Any?, Unit>,
    private val footer: Function3<Any?, Any?, Any?, Unit>,
    private val hasBody: Boolean,
    private val bodyContent: Function4<Any?, Any?, Any?, Any?, Unit>,
    private val titleContent: @Composable (Any?, Any?) -> Unit
) {
    @Composable
    operator fun invoke() {
        // With the default settings, collectAsStateWithLifecycle collects only while the lifecycle
        // is at least STARTED, and each new state triggers a recomposition.
        val featuredArticlesResult by viewModel.uiState.collectAsStateWithLifecycle()

        // Picks the article with the requested id out of the current UI state.
        val articleDetails = remember(featuredArticlesResult, storyId) {
            // For a list state, find returns the first model whose id matches, or null. For a
            // video state, its single model is kept only when the id matches. Any other state
            // gives null. The block is keyed on both the state and storyId, so a new id reruns the
            // lookup.
            when (val state = featuredArticlesResult) {
                is ArticleState.ArticleListLoaded ->
                    state.articleUiModels.find { it.story.id == storyId }

                is ArticleState.VideoLoaded ->
                    state.articleUiModel.takeIf { it.story.id == storyId }

                else -> null
            }
        }

        // When no article matches, nothing at all is emitted.
        articleDetails?.let { details ->
            if ((details.isPremiumContentBlocked && !premiumPreview) || !details.isArticleValid) {
                // Only the fallback applies the bottom padding from paddingValues. The full screen
                // gets PaddingValues(0.dp).
                Box(
                    modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding()),
                    contentAlignment = Alignment.TopStart
                ) {
                    // titleContent receives the story title and the result of getFirstImageLink
                    // for the story as its two untyped arguments.
                    titleContent(details.story.title, getFirstImageLink(details.story))
                }
            } else {
                defaultContentArticleScreenEntry(
                    premiumPreview = premiumPreview,
                    onBack = onBack,
                    onRetry = onRetry,
                    viewModel = viewModel,
                    articleDetails = details,
                    paddingValues = PaddingValues(0.dp),
                    onHeroThumbnail = onHeroThumbnail,
                    content = content,
                    header = header,
                    footer = footer,
                    isBodyBlockValid = hasBody,
                    bodyContent = bodyContent
                )
            }
        }
    }
}
