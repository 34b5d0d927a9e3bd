/*
 * Immutable record of one notification option, with defaults for its group, version and
 * visibility.
 */
package com.news.metroreel.notification

data class NotificationItem(
    val name: String,
    val key: String,
    val blurb: String,
    val group: Int = 1,
    val updatedVersion: Int = -1,
    val hide: Boolean = false
)
