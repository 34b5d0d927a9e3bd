/*
 * Pages through a collection's search results using an "after" cursor and hands each page to the
 * screens framework as frame params. Each page request sends the current cursor, and its result
 * updates the cursor and hasMore. currentRequest marks a request in flight until it terminates.
 * fetchScreen wraps the frames of the next page in a CollectionScreen.
 */
package com.sylavel.newskit.frame

import com.news.screens.frames.Paginator
import com.news.screens.models.base.FrameList
import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.Screen
import com.news.screens.repository.config.SchedulersProvider
import com.sylavel.newskit.data.api.model.SearchResult
import com.sylavel.newskit.data.repository.repositories.SearchRepository
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionScreenMetadata
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class CollectionPaginator(
    private val searchRepository: SearchRepository,
    private val collectionId: String,
    private var afterCursor: String?,
    private val schedulersProvider: SchedulersProvider
) : Paginator {
    /**
     * Non-null from the moment a page request is built until it terminates, which is what
     * isFetching reports.
     */
    private var currentRequest: Observable<List<FrameParams>>? = null

    private var hasMore = true
    override fun isFetching(): Boolean {
        return currentRequest != null
    }

    override fun hasMore(): Boolean {
        return hasMore
    }

    override fun fetchMore(): Observable<List<FrameParams>> {
        val thisRequest: Observable<List<FrameParams>>
        // A null or blank cursor means there are no further pages: an empty list is returned and
        // hasMore turns false without calling the repository.
        if (afterCursor == null || afterCursor!!.isBlank()) {
            thisRequest = Observable.just(emptyList())
            hasMore = false
            currentRequest = null
        } else {
            // While a request is pending, the same Observable is returned instead of building a
            // new one.
            thisRequest = currentRequest ?: run {
                val newRequest = searchRepository
                    .get(collectionId, mapOf("after" to afterCursor!!, "collectionId" to collectionId))
                    .subscribeOn(schedulersProvider.highPriorityScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { Timber.e(it, "Failed to fetch collection %s", collectionId) }
                    .doOnNext{
                        // The next request uses the cursor from this page; a page with 20 results
                        // keeps hasMore true, while a page with 0 results sets it false.
                        afterCursor = it.cursors.after
                        hasMore = it.results.isNotEmpty()
                    }
                    .doOnTerminate { currentRequest = null }
                    .map(SearchResult::results)
                currentRequest = newRequest
                newRequest
            }
        }
        return thisRequest
    }



    override fun fetchScreen(): Observable<out Screen<*>> {

        // Each call returns the next page rather than the first, because it shares the cursor with
        // fetchMore.
        return this.fetchMore().map {
            val result = CollectionScreen<CollectionScreenMetadata>()
            result.frames = FrameList(it.toMutableList())
            result
        }
    }

}
