package com.sylavel.newskit.events

import com.news.screens.events.Event

/**
 * Sent by the share-quote theater's share action; the share-quote frame on screen shares itself
 * as an image when it gets it.
 */
class ShareQuoteEvent : Event()
