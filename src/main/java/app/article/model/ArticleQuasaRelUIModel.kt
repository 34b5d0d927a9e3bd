package app.article.model

import app.article.model2.QuasaRelPlayerData

/**
 * Article block wrapping QuasaRel player data, which is never null here.
 */
data class ArticleQuasaRelUIModel(
    val data: QuasaRelPlayerData
) : ArticleBlock()
