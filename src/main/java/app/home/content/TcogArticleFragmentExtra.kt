/*
 * Groups a story, an article theme and a user token as one value; every field is nullable, so
 * consumers must handle absence.
 */
package app.home.content

import com.sylavel.api.article.component.ArticleComponents
import com.sylavel.api.content.model.NewsStory

data class TcogArticleFragmentExtra(
    val story: NewsStory?,
    val articleTheme: ArticleComponents?,
    val userToken: String?
)
