/*
 * Holds one commentary entry's text and author details, plus an optional story for click handlers.
 */
package app.article.composables

import com.sylavel.api.content.model.NewsStory

data class CommentaryItem(
    val articleId: String,
    val authorName: String,
    val description: String,
    val authorUrl: String?,
    val callbackData: NewsStory?
)
