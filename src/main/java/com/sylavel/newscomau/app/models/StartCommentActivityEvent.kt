/*
 * Event carrying two non-null strings: a comments theater id and a comments screen id.
 */
package com.sylavel.newscomau.app.models

import com.news.screens.events.Event

data class StartCommentActivityEvent(
    val commentsTheaterId: String,
    val commentsScreenId: String
) : Event()
