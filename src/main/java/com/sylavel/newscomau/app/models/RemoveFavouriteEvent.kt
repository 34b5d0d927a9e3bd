/*
 * Event carrying a single article id; data class equality compares only that id.
 */
package com.sylavel.newscomau.app.models

import com.news.screens.events.Event

data class RemoveFavouriteEvent(val articleId: String) : Event() {
}
