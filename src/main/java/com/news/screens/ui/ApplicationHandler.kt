package com.news.screens.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.Observable

/**
 * The theater activity, as the screens it shows see it.
 */
interface ApplicationHandler {
    /**
     * Reloads the whole app when the user pulls [swipeRefresh] to refresh.
     */
    fun refreshApplication(swipeRefresh: SwipeRefreshLayout)

    /**
     * Tells whether the screens may show their message banner.
     */
    fun canDisplayMessageBanner(): Observable<Boolean>
}
