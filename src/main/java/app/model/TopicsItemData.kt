/*
 * Holds one topic item: optional content, plus required description, image URL and title.
 */
package app.model

import app.model.Content as Content2

data class TopicsItemData(
    val content: Content2?,
    val description: String,
    val image_url: String,
    val title: String
)
