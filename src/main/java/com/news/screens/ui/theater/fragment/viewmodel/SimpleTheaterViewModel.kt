package com.news.screens.ui.theater.fragment.viewmodel

import androidx.lifecycle.viewModelScope
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.news.screens.models.base.App
import com.news.screens.models.base.Theater
import com.news.screens.ui.theater.fragment.TheaterFragmentParams

/**
 * Default [TheaterViewModel] implementation providing support for data fetching and other several typical Theater use cases
 * which can be extended in a modular manner by library consumers
 */
open class SimpleTheaterViewModel(
    injected: TheaterViewModel.Injected,
    private val params: TheaterFragmentParams.Simple
) : TheaterViewModel(injected, params) {

    /**
     * Loading starts at construction, before any observer attaches. The LiveData values keep the
     * results for later observers.
     */
    init {
        load()
    }

    override fun load() {
        viewModelScope.launchWithProgress {
            // Any Exception thrown inside the block becomes a failure result instead of escaping
            // the coroutine.
            SuspendableResult.of<Pair<App<*>, Theater<*, *>>, Exception> {
                val data = fetchData(params.theaterId, params.screenIds)
                    .run {
                        // postValue works from any thread, and the data is posted before the pager
                        // index.
                        _data.postValue(this)
                        this
                    }

                _viewPagerIndexSelected.postValue(
                    getInitialViewPagerIndex(data.second, params.targetScreenId)
                )

                updatePersistedScreen(data.second)
                updateTabsTitles(data.first, data.second)

                return@of data
            }.showErrors()
        }
    }
}
