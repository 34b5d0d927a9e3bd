/*
 * A callback that asks the view model to refetch the article through refetchArticle.
 */
package article.ui.screens

import app.article2.ArticleViewModel

class RefetchArticleCallback(
    private val viewModel: ArticleViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.refetchArticle()
    }
}
