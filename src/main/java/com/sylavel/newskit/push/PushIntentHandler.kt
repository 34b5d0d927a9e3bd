package com.sylavel.newskit.push

import com.news.screens.repository.offline.OfflineManager

/**
 * Handles the intents of push notifications for NewsKit apps, with the offline manager that keeps
 * pushed content available.
 */
open class PushIntentHandler(protected val offlineManager: OfflineManager)
