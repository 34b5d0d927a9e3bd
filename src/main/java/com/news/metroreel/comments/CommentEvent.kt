package com.news.metroreel.comments

import com.news.screens.events.Event

/**
 * Base event carrying the id of the comment it concerns
 */
open class CommentEvent(val commentId: String) : Event()
