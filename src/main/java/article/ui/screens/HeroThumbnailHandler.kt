package article.ui.screens

import app.article.model.ArticleUiModel

class HeroThumbnailHandler(
    private val onHeroThumbnail: ((String, Any?) -> Unit)?,
    private val article: ArticleUiModel,
) : (String) -> Unit {

    /**
     * Passes the thumbnail URL and the article's gallery image to the optional callback; a null
     * callback ignores it.
     */
    override fun invoke(heroThumbnailUrl: String) {
        onHeroThumbnail?.invoke(heroThumbnailUrl, article.articleGalleryImage)
    }
}
