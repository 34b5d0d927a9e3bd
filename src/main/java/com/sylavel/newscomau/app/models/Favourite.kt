/*
 * Favourite record whose fields are all non-null strings, with the episode total stored as text.
 */
package com.sylavel.newscomau.app.models

data class Favourite(
        val articleId: String,
        val title: String,
        val summary: String,
        val image: String,
        val totalEpisodes: String
)
