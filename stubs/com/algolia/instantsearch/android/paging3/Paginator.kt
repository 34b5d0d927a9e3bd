// Stand-in for Algolia InstantSearch 3.x's com.algolia.instantsearch.android.paging3.Paginator (3.x is not served
// by any registry): pages the searcher's hits for its current query into androidx Paging data.
package com.algolia.instantsearch.android.paging3

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.algolia.instantsearch.searcher.hits.HitsSearcher
import com.algolia.search.model.response.ResponseSearch
import kotlinx.coroutines.flow.Flow

class Paginator<T : Any>(
    val searcher: HitsSearcher,
    val pagingConfig: PagingConfig = PagingConfig(pageSize = 10),
    val transformer: (ResponseSearch.Hit) -> T,
) {
    private var pagingSource: PagingSource<Int, T>? = null

    val flow: Flow<PagingData<T>> = Pager(pagingConfig) {
        SearcherPagingSource(searcher, transformer).also { pagingSource = it }
    }.flow

    /** Drops the loaded pages: the next collection starts again from the first page of the current query. */
    fun invalidate() {
        pagingSource?.invalidate()
    }
}

private class SearcherPagingSource<T : Any>(
    private val searcher: HitsSearcher,
    private val transformer: (ResponseSearch.Hit) -> T,
) : PagingSource<Int, T>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: 0
        return try {
            if (!searcher.triggerSearchFor.trigger(searcher.query.query)) {
                return LoadResult.Page(emptyList(), prevKey = null, nextKey = null)
            }
            val query = searcher.query.copy(page = page, hitsPerPage = params.loadSize)
            val response = searcher.client.initIndex(searcher.indexName).search(query)
            val nbPages = response.nbPagesOrNull ?: 0
            LoadResult.Page(
                data = response.hits.map(transformer),
                prevKey = if (page > 0) page - 1 else null,
                nextKey = if (page + 1 < nbPages) page + 1 else null,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null
}
