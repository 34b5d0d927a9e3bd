/*
 * Hero image UI model variant with required height and width; every other field is nullable.
 */
package app.article.model2

data class ArticleHeroImage(
    val height: Int,
    val width: Int,
    val format: String?,
    val link: String?,
    val description: String?,
    val altText: String?,
    val aspectRatio: String?,
    val caption: String?
): ArticleUiModel()
