/*
 * Shows a sports statistics collection as tabs on top of the base collection activity. Tab titles
 * come from the loaded theater's metadata, while screen ids and the load config size come from the
 * current screenIds. refreshTheater force-fetches a theater on an IO thread, then on the main
 * thread stores the new screen ids, replays onTheaterLoaded and shows the tabs.
 */
package com.news.metroreel.ui.sport

import android.os.Bundle

import com.news.metroreel.MEApp
import com.news.metroreel.frame.model.MECollectionTheater
import com.news.metroreel.ui.MEBaseCollectionActivity
import com.news.screens.models.base.App
import com.news.screens.models.base.Theater
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.theater.TheaterScreensLoadConfig

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class MESportsStatisticsActivity : MEBaseCollectionActivity() {

    companion object {
        const val TYPE = "sportStatisticsCollection"
    }

    @Inject
    lateinit var requestParamsBuilder: RequestParamsBuilder

    @Inject
    internal lateinit var theaterRepository: TheaterRepository

    private var tabTitles: List<String> = ArrayList()

    private val refreshDisposables = CompositeDisposable()

    override fun getScreenIds(app: App<*>) = screenIds ?: super.getScreenIds(app)

    override fun getTitles(app: App<*>) = tabTitles

    override fun loadTheater(app: App<*>, startWithNetwork: Boolean) {
        // Sized by screen count, so three ids give 3 and null ids give 1.
        theaterScreensLoadConfig = TheaterScreensLoadConfig(screenIds?.size ?: 1)
        super.loadTheater(app, startWithNetwork)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as MEApp).component.inject(this)
    }

    override fun onTheaterLoaded(app: App<*>, theater: Theater<*, *>, startWithNetwork: Boolean) {
        // Other theater types or missing titles keep the earlier titles.
        tabTitles = (theater as? MECollectionTheater)?.metadata?.tabsTitles ?: tabTitles
        super.onTheaterLoaded(app, theater, startWithNetwork)
    }

    fun refreshTheater(targetTheaterId: String?, targetScreenIds: List<String>?) {
        // Null arguments fall back to the current theater and screen ids.
        val theaterId = targetTheaterId ?: theaterId
        val screenIds = targetScreenIds ?: screenIds

        theaterId?.let { tId ->
            refreshDisposables.add(theaterRepository.forceFetch(tId, requestParamsBuilder.buildParams(tId, screenIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ refreshedTheater ->
                    app?.let {
                        // Screen ids change only after a successful fetch.
                        this.screenIds = screenIds
                        onTheaterLoaded(it, refreshedTheater, true)
                        showTabs()
                    }
                }, {
                    // A failed refresh is only logged, and the shown tabs stay as they were.
                    Timber.e("Error refreshing theater: ${it.message}")
                }))
        }
    }

    override fun onDestroy() {
        // Disposes pending refreshes so their callbacks cannot run after destruction.
        refreshDisposables.clear()
        super.onDestroy()
    }

}
