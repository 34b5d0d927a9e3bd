/*
 * A callback that has the view model track an article impression and then runs the caller's
 * onImpression.
 */
package article.ui.screens

import app.article2.ArticleViewModel

class ArticleImpressionCallback(
    private val viewModel: ArticleViewModel,
    private val onImpression: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.trackArticleImpression()
        onImpression()
    }
}
