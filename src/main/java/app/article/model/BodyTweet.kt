/*
 * Tweet article block with a nullable id, a replaceable webContent, an isUrl flag and a NewsStory.
 */
package app.article.model

import com.sylavel.api.content.model.NewsStory

data class BodyTweet(
    val id: String?,
    var webContent: String,
    val isUrl: Boolean,
    val baseUrl: String,
    val newsStory: NewsStory,
    val capiId: String
) : ArticleBlock()
