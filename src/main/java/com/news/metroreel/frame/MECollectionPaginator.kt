/*
 * Loads further pages of a theater's screens by cursor. Each fetchMore asks the repository with
 * params from the injected builder, takes only the first screen's frames as the page, and reads
 * the next cursor from that screen's last frame. hasMore and currentRequest are updated as the
 * chain delivers.
 */
package com.news.metroreel.frame

import android.content.Context

import com.news.metroreel.MEApp
import com.news.metroreel.util.MERequestParamsBuilderImpl
import com.news.screens.frames.Paginator
import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.Theater
import com.news.screens.repository.Repository

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class MECollectionPaginator(private val theaterRepository: Repository<Theater<*, *>>,
                            private val theaterId: String,
                            private var cursor: String,
                            context: Context,
                            private var requestType: String) : Paginator {

    @Inject
    lateinit var requestParamsBuilder: MERequestParamsBuilderImpl

    private var currentRequest: Observable<List<FrameParams>>? = null
    private var hasMore = true

    /**
     * Injection runs at construction, so requestParamsBuilder is ready before any fetchMore; a
     * non-MEApp application context throws ClassCastException here.
     */
    init {
        (context.applicationContext as MEApp).component.inject(this)
    }

    private fun getParams(cursor: String) = requestParamsBuilder
        .buildParams(theaterId, listOf(cursor))

    override fun hasMore(): Boolean = hasMore

    /**
     * A held request counts as in flight. fetchMore sets it when it builds a request and clears it
     * when a page arrives or the request fails.
     */
    override fun isFetching(): Boolean = currentRequest != null

    override fun fetchMore(): Observable<List<FrameParams>> {
        // Once hasMore is false, the call returns an empty page without contacting the repository.
        val cursor = if (hasMore) this.cursor else null

        if (cursor == null) {
            currentRequest = null
            hasMore = false
            return Observable.just(emptyList())
        }

        // currentRequest is set by also as soon as the chain is built, before anyone subscribes.
        return theaterRepository.get(cursor, getParams(cursor))
            .subscribeOn(Schedulers.io())
            .doOnError { currentRequest = null }
            .doOnNext { hasMore = it?.screens?.isNotEmpty() ?: false }
            .map { it.screens.orEmpty().take(1) }
            .doOnNext {
                // Example: if the cursor is "a" and the last frame carries "b", the cursor becomes
                // "b" and hasMore stays true. If it carries "a" or is not a loader frame, the
                // cursor becomes empty and paging stops.
                val params = it.firstOrNull()?.frames?.lastOrNull()
                // Keep the next cursor only when it differs from the current one
                this.cursor =
                        (params as? MEPaginationLoaderFrameParams)?.cursor?.takeIf { it != this.cursor }
                            .orEmpty()
                hasMore = this.cursor.isNotBlank()
                currentRequest = null
            }
            .map { it.firstOrNull()?.frames.orEmpty() }
            .also { currentRequest = it }
    }
}
