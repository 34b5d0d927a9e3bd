/*
 * Article block with a nullable article id, A/B test flag and summary lines.
 */
package app.article.model

data class AISummaryUiModel(
    val articleId: String?,
    val abTestUser: Boolean?,
    val summaryList: List<String>?
) : ArticleBlock()
