/*
 * Promo article block pairing a required url with an optional promo Image.
 */
package app.article.model

import com.sylavel.api.content.model.Image

data class BodyPromo(
    val url: String,
    val promoImage: Image?
) : ArticleBlock()
