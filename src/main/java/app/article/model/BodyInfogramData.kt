/*
 * Infogram article block whose url can be replaced after creation, unlike its id.
 */
package app.article.model

data class BodyInfogramData(
    var url: String,
    val id: String
) : ArticleBlock()
