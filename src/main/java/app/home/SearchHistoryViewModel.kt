/*
 * Keeps three private lists of search strings, for history, suggested and trending searches. Each
 * is a MutableLiveData that only this class writes, with a read-only LiveData view over it.
 */
package app.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.AuthenticationApiHelper
import com.sylavel.handset.BaseApplication
import app.analytics.AnalyticsServices

class SearchHistoryViewModel(
    application: Application,
    private val repository: AnalyticsServices,
    private val helper: AuthenticationApiHelper,
) : AndroidViewModel(application) {
    /**
     * The cast throws ClassCastException when the supplied Application is not a BaseApplication.
     */
    private val baseApp = application as BaseApplication
    private val _searchHistory = MutableLiveData<List<String>>()
    private val searchHistory: LiveData<List<String>> = _searchHistory

    private val _suggestedSearches = MutableLiveData<List<String>>()
    private val suggestedSearches: LiveData<List<String>> = _suggestedSearches

    private val _trendingNowSearches = MutableLiveData<List<String>>()
    private val trendingNowSearches: LiveData<List<String>> = _trendingNowSearches

    companion object {
        /**
         * Reachable as SearchHistoryViewModel.MAX_ITEMS without an instance.
         */
        const val MAX_ITEMS = 8
    }
}
