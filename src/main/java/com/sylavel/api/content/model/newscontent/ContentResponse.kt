/*
 * Holds nullable story and layout lists, both defaulting to null, and is Java-Serializable.
 */
package com.sylavel.api.content.model.newscontent

import com.sylavel.api.content.model.Layout
import com.sylavel.api.content.model.NewsStory
import java.io.Serializable

data class ContentResponse(
    val results: List<NewsStory>? = null,
    val layout: List<Layout>? = null
) : Serializable
