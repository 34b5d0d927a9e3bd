/*
 * Marks an article as read once it has stayed on screen for a delay, and stores its id on pause.
 * On ON_CREATE the delay is loaded and markReadRunnable is posted to the handler. When the delay
 * passes, articleRead is set. On ON_PAUSE the id is stored if articleRead is set, and any pending
 * runnable is cancelled.
 */
package com.sylavel.handset.utils

import android.os.Handler
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.sylavel.api.config.ConfigManager
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.config.AppConfig

class ReadArticleHandler(
    private val readArticleSlug: String,
    private val articleId: String,
) :
    LifecycleObserver {

    private var articleRead = false

    private val handler = Handler()

    private val tag = "ReadArticleHandler"

    /**
     * Default of 2000 ms, used when the config is missing, fails to load or holds a value of zero
     * or less.
     */
    private var delayMillis: Long = 2000

    private val markReadRunnable = Runnable {
        markAsRead()
    }

    // Set article as read once the user has stayed on the view for the delay
    private fun markAsRead() {
        articleRead = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun initialize() {
        try {
            val appConfig =
                ConfigManager.getInstance(BaseApplication.getAppContext()).getCachedConfig(AppConfig::class.java) as AppConfig
            val readArticleDelay = appConfig.readArticleDelay
            // A config value of 3500 replaces the delay. A value of 0 or -1 leaves it at 2000.
            if (readArticleDelay > 0) {
                delayMillis = readArticleDelay
            }
        } catch (e: Exception) {
            Log.e(tag, "Could not load config", e)
        }
        handler.postDelayed(markReadRunnable, delayMillis)
    }

    // If this article was marked as read, it will add it to the list in preferences
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun recordArticleRead() {
        // Pausing before the delay cancels the runnable. The runnable is posted again only on the
        // next ON_CREATE, so a later resume does not restart the timer.
        if (articleRead) {
            val readArticleList = AppPreferences.getReadArticleIds(BaseApplication.getAppContext())
            // The id is added only when it is not already in the stored list, which keeps this
            // path from adding duplicates.
            if (readArticleList?.contains(articleId) == false) {
                AppPreferences.addReadArticleId(BaseApplication.getAppContext(), articleId)
            }
        }

        // Remove callbacks from handler
        handler.removeCallbacks(markReadRunnable)
    }
}
