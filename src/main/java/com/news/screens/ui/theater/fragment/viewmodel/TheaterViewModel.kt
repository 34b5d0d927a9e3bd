/*
 * Base view model for a theater screen that leaves `load` to subclasses and gives them `fetchData`
 * to load the app and then one theater on the injected dispatcher. Results reach the UI through
 * LiveData that the update methods fill with `postValue`, so those methods can be called off the
 * main thread. Persisted screens and tab titles are posted only when their config flags and data
 * allow it. Otherwise the last posted value stays.
 */
package com.news.screens.ui.theater.fragment.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.news.screens.SKAppConfig
import com.news.screens.models.base.App
import com.news.screens.models.base.Navigation
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.common.BaseViewModel
import com.news.screens.ui.theater.fragment.TheaterFragmentParams
import kotlin.Pair
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class TheaterViewModel(
    private val injected: Injected,
    private val params: TheaterFragmentParams,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseViewModel() {

    var screenState: Bundle? = null

    // region Fields
    protected val _data = MutableLiveData<Pair<App<*>, Theater<*, *>>>()
    protected val _viewPagerIndexSelected = MutableLiveData<Int>()
    // endregion

    // region Dependencies
    /**
     * Represents the dependencies the injector injects to the view model.
     *
     * @param appConfig An instance of [SKAppConfig].
     * @param appRepository An instance of [AppRepository].
     * @param theaterRepository An instance of [TheaterRepository].
     * @param requestParamsBuilder An instance of [RequestParamsBuilder].
     */
    open class Injected(
        val appConfig: SKAppConfig,
        val appRepository: AppRepository,
        val theaterRepository: TheaterRepository,
        val requestParamsBuilder: RequestParamsBuilder
    )
    // endregion

    // region Persisted Screen
    open class PersistedScreen(val screen: Screen<*>, val mode: Theater.PersistedScreenMode)
    // endregion

    // region Data
    // LiveData
    val data: LiveData<Pair<App<*>, Theater<*, *>>> get() = _data
    val viewPagerIndexSelected: LiveData<Int> get() = _viewPagerIndexSelected

    private val _persistedScreen = MutableLiveData<PersistedScreen>()
    val persistedScreen: LiveData<PersistedScreen> get() = _persistedScreen

    private val _tabsTitles = MutableLiveData<List<String>>()
    val tabsTitles: LiveData<List<String>> get() = _tabsTitles

    val appConfig: SKAppConfig get() = injected.appConfig
    protected val appRepository: AppRepository get() = injected.appRepository
    protected val requestParamsBuilder: RequestParamsBuilder get() = injected.requestParamsBuilder
    protected val theaterRepository: TheaterRepository get() = injected.theaterRepository
    // endregion

    // region Abstract functions
    abstract fun load()
    // endregion

    // region Public functions

    open fun updatePersistedScreen(theater: Theater<*, *>) {
        // With persisted screens disabled nothing is posted, so observers keep whatever value they
        // last received.
        if (!appConfig.persistedScreensEnabled) {
            return
        }

        val persistedScreen = theater.persistedScreen
        if (persistedScreen != null) {
            // A theater without a persisted screen posts nothing. A missing mode falls back to
            // FIXED.
            val persistedScreenMode = theater.persistedScreenMode ?: Theater.PersistedScreenMode.FIXED
            _persistedScreen.postValue(PersistedScreen(persistedScreen, persistedScreenMode))
        }
    }

    open fun updateTabsTitles(app: App<*>, theater: Theater<*, *>) {
        // Titles are skipped only when the navigation drawer is enabled and the app has no top
        // navigation for this theater. With the drawer disabled, titles are computed even without
        // top navigation.
        if (
            (app.navigations == null || app.getNavigation(Navigation.NavigationType.TOP, theater.id) == null)
            && appConfig.navigationDrawerEnabled
        ) {
            return
        }

        getTabsTitles(app, theater).let {
            // Empty lists are never posted, so the default `getTabsTitles` never produces a value.
            if (it.isNotEmpty()) {
                _tabsTitles.postValue(it)
            }
        }
    }

    open fun updateViewPagerIndexSelected(index: Int) {
        _viewPagerIndexSelected.postValue(index)
    }
    // endregion

    // region Protected functions
    protected open suspend fun fetchApp(forceNetworkFetch: Boolean): App<*>? = withContext(dispatcher) {
        // Both repository calls run on `dispatcher`, which is IO unless the constructor is given
        // another one.
        appConfig.applicationId.let {
            if (forceNetworkFetch) {
                appRepository.obtainForceFetch(it)
            } else {
                appRepository.obtain(it)
            }
        }
    }

    protected open suspend fun fetchData(
        theaterId: String?,
        screenIds: List<String>?,
        forceNetworkFetch: Boolean = false
    ): Pair<App<*>, Theater<*, *>> {
        val app = fetchApp(forceNetworkFetch)

        // If either `theaterId` or `screenIds` is null, both are ignored and the home theater is
        // loaded instead. For example, `theaterId` "x" with null `screenIds` still loads the first
        // theater of the app.
        val theater: Theater<*, *>? = if (theaterId == null || screenIds == null) {
            getHomeTheaterId(app).let { homeTheaterId ->
                app?.theaters?.firstOrNull { it.id == homeTheaterId }?.let { theater ->
                    theater.screensIds?.let {
                        // The theater fetch is forced whenever persisted screens are enabled, even
                        // if the caller passed `forceNetworkFetch` false.
                        fetchTheater(
                            theater.id,
                            it,
                            appConfig.persistedScreensEnabled || forceNetworkFetch
                        )
                    }
                }
            }
        } else {
            fetchTheater(
                theaterId,
                screenIds,
                appConfig.persistedScreensEnabled || forceNetworkFetch
            )
        }

        // This throws NullPointerException when the app fetch returns null, when no home theater
        // or its screen ids exist, or when the theater fetch returns null. Callers must catch it.
        return Pair(app!!, theater!!)
    }

    protected open suspend fun fetchTheater(
        theaterId: String,
        screenIds: List<String>,
        forceNetworkFetch: Boolean
    ): Theater<*, *>? = withContext(dispatcher) {
        // Params are built from the application id, theater and screen ids, with null as the last
        // argument.
        val params = requestParamsBuilder.buildParams(appConfig.applicationId, theaterId, screenIds, null)
        if (forceNetworkFetch) {
            theaterRepository.obtainForceFetch(theaterId, params)
        } else {
            theaterRepository.obtain(theaterId, params)
        }
    }

    protected open fun getHomeTheaterId(app: App<*>?): String? {
        // The home theater is the first entry of the app's theater list. This is null when the app
        // is null or lists no theaters.
        return app?.theaters?.firstOrNull()?.id
    }

    protected open fun getInitialViewPagerIndex(theater: Theater<*, *>, targetScreenId: String?): Int {
        // The target's position in `screensIds` is used, and 0 if it is absent or null. For
        // example, ids [a, b, c] with target "b" give 1, while target "z" gives 0.
        return theater.screensIds.indexOf(targetScreenId).run {
            when (this) {
                -1 -> 0
                else -> this
            }
        }
    }

    /**
     * The default returns no titles, so `updateTabsTitles` posts nothing unless a subclass
     * overrides this.
     */
    open fun getTabsTitles(app: App<*>, theater: Theater<*, *>): List<String> = listOf()
    // endregion
}
