package app.article2

/**
 * Helper to conditionally fetch article if ID is present.
 */
fun fetchArticleIfPresent(id: String?, viewModel: ArticleViewModel) {
    // A null id does nothing: no fetch and no state change.
    if (id != null) {
        viewModel.fetchArticleByIdFor(id)
    }
}
