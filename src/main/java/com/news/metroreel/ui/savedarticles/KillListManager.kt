/*
 * Removes bookmarked articles that a remote kill list marks as no longer valid. processKillList
 * sends the ids of the locally stored articles as request parameters for the kill-list theater
 * named in the app metadata. It fetches on a high-priority scheduler and handles the result on the
 * main thread. onKillListLoaded deletes from the bookmark manager each entry whose isValid is
 * false. The load path and both error paths end by disposing the one held subscription.
 */
package com.news.metroreel.ui.savedarticles

import com.news.metroreel.MENewskitApp
import com.news.metroreel.frame.model.MEArticleTheater
import com.news.metroreel.frame.model.MEArticleTheaterMetadata
import com.news.screens.models.base.Theater
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.TheaterRepository
import com.sylavel.newskit.ui.collection.BookmarkManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

class KillListManager @Inject constructor(private val bookmarkManager: BookmarkManager,
                                          private val theaterRepository: TheaterRepository,
                                          private val requestParamsBuilder: RequestParamsBuilder,
                                          private val schedulersProvider: SchedulersProvider) {

    /**
     * Holds the subscription of the latest fetch; each call to processKillList overwrites it.
     */
    private var disposable: Disposable? = null

    private fun dispose() {
        disposable?.dispose()
    }

    private fun onKillListLoadError(throwable: Throwable) {
        Timber.e(throwable)
        dispose()
    }

    /**
     * Missing metadata or a missing kill list only logs a warning, and nothing is deleted.
     */
    private fun onKillListLoaded(theater: Theater<*, MEArticleTheaterMetadata>) {
        theater.metadata?.killList?.let {
            // Entries still valid stay bookmarked; for a list of three entries where one has
            // isValid false, only that entry's article id is deleted.
            it.filterNot { it.isValid }
                    .forEach {
                        Timber.d("Article ${it.articleId} has been flagged legal-kill and will be removed from Bookmarks.")
                        bookmarkManager.delete(it.articleId)
                    }
        } ?: Timber.w("Could not read kill-list")


        dispose()
    }

    fun processKillList(app: MENewskitApp) {
        // Read before the fetch so the request carries the ids bookmarked at this moment.
        val dataIds = bookmarkManager.localDataIds()

        app.metadata?.let {
            disposable = theaterRepository.forceFetch(it.killListTheater, requestParamsBuilder.buildParams(it.killListTheater, dataIds))
                    .subscribeOn(schedulersProvider.highPriorityScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map {
                        // A theater of any other type makes this cast throw, and RxJava routes
                        // that exception to the error callback below.
                        it as MEArticleTheater
                    }
                    .subscribe({
                        onKillListLoaded(it)
                    }, {
                        Timber.e(it, "error loading theater :: %s", it.message)
                        onKillListLoadError(it)
                    })
        } ?: onKillListLoadError(IllegalArgumentException("Could not find kill-list Theater from App metadata"))
    }
}
